/*
 * Supplies a two-page ViewPager2: position 0 creates HeadUpDisplayFragment, position 1 creates
 * HeadUpDisplayAlternativeFragment, and any other position throws IllegalArgumentException.
 */
package com.library.hupd.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.library.hupd.ui.HeadUpDisplayAlternativeFragment
import com.library.hupd.ui.HeadUpDisplayFragment

class PagerAdapter(fr: Fragment) : FragmentStateAdapter(fr) {
    /**
     * Must match the positions handled in createFragment.
     */
    override fun getItemCount(): Int = 2
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> HeadUpDisplayFragment()
            1 -> HeadUpDisplayAlternativeFragment()
            else -> throw IllegalArgumentException()
        }
    }
}
