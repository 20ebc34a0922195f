/*
 * Hosts a swipeable two-page pager whose pages are two head-up display fragments, with a tab strip
 * kept in step with the pager. onCreate installs the lifecycle helper and sets the layout. It then
 * gives the pager its adapter and only after that attaches the TabLayoutMediator, which needs the
 * pager to already have an adapter to build one tab per page.
 */
package com.zalvorix.trip.speedometer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.res.LayoutRes
import app.res.ViewIdRes
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.library.hupd.ui.HeadUpDisplayFragment
import dagger.hilt.android.AndroidEntryPoint
import com.library.hupd.ui.HeadUpDisplayAlternativeFragment
import util.LifecycleHelper

@AndroidEntryPoint
class DisplayPagerActivity : Hilt_DisplayPagerActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LifecycleHelper.install(this)
        setContentView(LayoutRes.activity_display_pager)

        // Initialize ViewPager2 and TabLayout
        val viewPager: ViewPager2 = findViewById(ViewIdRes.view_pager)
        val tabLayout: TabLayout = findViewById(ViewIdRes.into_tab_layout)

        // Set up the adapter for the ViewPager2
        val pagerAdapter = PagerAdapter(supportFragmentManager, lifecycle)
        viewPager.adapter = pagerAdapter

        // Set offscreen page limit
        viewPager.offscreenPageLimit = 2

        // Attach the TabLayout with the ViewPager2
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            // Tabs are left without text or icon
        }.attach()
    }


    /**
     * Custom FragmentStateAdapter for handling two fragments.
     */
    class PagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            // Must match the positions handled in createFragment.
            return 2 // Number of fragments
        }

        override fun createFragment(position: Int): Fragment {
            // Positions outside 0 and 1 throw; the pager never asks for them while getItemCount
            // returns 2.
            return when (position) {
                0 -> {
                    HeadUpDisplayFragment()
                }
                1 -> {
                    HeadUpDisplayAlternativeFragment()
                }
                else -> throw IllegalArgumentException("Invalid page number")
            }
        }
    }
}
