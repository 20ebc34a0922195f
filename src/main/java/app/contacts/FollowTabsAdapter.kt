/*
 * Feeds ViewPager2 from a list of fragment factories, and createFragment calls the factory at the
 * given position to build a fresh fragment. Because the page count is the list size, every
 * addFragment call should happen before the pager reads the adapter.
 */
package app.contacts

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FollowTabsAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle):
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragmentBuilders = mutableListOf<() -> Fragment>()

    override fun createFragment(position: Int) = fragmentBuilders[position]()

    override fun getItemCount() = fragmentBuilders.size

    fun addFragment(fragmentBuilder: () -> Fragment) {
        fragmentBuilders.add(fragmentBuilder)
    }
}
