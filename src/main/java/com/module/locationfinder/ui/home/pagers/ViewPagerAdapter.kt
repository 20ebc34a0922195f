/*
 * Backs a ViewPager2 with a list of fragment builder lambdas; the page count equals the list size,
 * and each page's fragment is built only when createFragment asks for it.
 */
package com.module.locationfinder.ui.home.pagers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragmentBuilders = ArrayList<() -> Fragment>()

    fun add(fragmentBuilder: () -> Fragment) {
        fragmentBuilders.add(fragmentBuilder)
    }

    override fun getItemCount(): Int {
        return fragmentBuilders.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentBuilders[position].invoke()
    }
    /**
     * Swaps the builder at an existing index; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    fun set(position: Int, fragmentBuilder: () -> Fragment) {
        fragmentBuilders[position] = fragmentBuilder
    }
}
