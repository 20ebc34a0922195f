/*
 * Supplies the three pages of a ViewPager2 hosted by a fragment: position 0 is the category grid,
 * 1 the explore screen and 2 the favorite cams. createFragment builds each page as a new instance,
 * and positions outside 0..2 throw.
 */
package app.ralnerio.nav

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ads.library.livecams.ui.category.CategoryFragment
import app.fragment2.FavoriteCamsFragment
import com.ads.library.ralnerio.ui.explore.ExploreFragment

class HomePagerAdapter(fr: Fragment) : FragmentStateAdapter(fr) {
    /**
     * This count must match the number of branches in createFragment, or the pager will ask for a
     * position that throws.
     */
    override fun getItemCount(): Int {
        return 3
    }

    private val categoryFragment by lazy { CategoryFragment() }
    private val exploreFragment by lazy { ExploreFragment() }
    private val favoriteFragment by lazy { FavoriteCamsFragment() }

    /**
     * FragmentStateAdapter calls this when a page is first needed or has to be rebuilt, so a fresh
     * fragment is returned each time.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CategoryFragment()
            1 -> ExploreFragment()
            2 -> FavoriteCamsFragment()
            else -> throw IllegalArgumentException("Invalid position")
        }
    }
}
