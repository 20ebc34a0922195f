/*
 * Hosts a tabbed pager of head-up display pages and holds the host activity in landscape while the
 * fragment is started. The binding is inflated in onCreateView, and onViewCreated then attaches a
 * new adapter and tab mediator. onDestroyView clears the adapter and releases the orientation
 * before the view is torn down.
 */
package com.library.hupd.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.helper.ads.library.core.utils.isActivityAlive
import com.library.hupd.ui.adapter.PagerAdapter
import app.ui.binding2.HudPagerBinding

class HeadUpDisplayPagerFragment : Fragment() {

    private companion object {
        private fun createAdapter(fragment: HeadUpDisplayPagerFragment) = PagerAdapter(fragment)

        // Tabs keep their default appearance.
        private fun configureTab(tab: TabLayout.Tab, position: Int) {
        }
    }

    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HudPagerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HudPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fresh pager adapter each time the view is created.
        binding.viewPager.adapter = createAdapter(this)
        // Keeps up to two pages on each side of the current one created offscreen.
        binding.viewPager.offscreenPageLimit = 2
        // The mediator makes one tab per adapter page and keeps the selected tab and the page
        // position in step.
        TabLayoutMediator(binding.intoTabLayout, binding.viewPager) { tab, position -> configureTab(tab, position) }.attach()
    }

    override fun onStart() {
        super.onStart()
        // Orientation changes only when an activity is attached and isActivityAlive accepts it.
        activity?.takeIf { it.isActivityAlive() }?.run {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    override fun onDestroyView() {
        binding.viewPager.adapter = null
        activity?.takeIf { it.isActivityAlive() }?.run {
            // UNSPECIFIED hands the orientation choice back to the system once this view is gone.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        super.onDestroyView()
    }
}
