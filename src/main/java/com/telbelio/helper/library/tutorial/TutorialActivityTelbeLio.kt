package com.telbelio.helper.library.tutorial

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.item.AdLoader
import com.helper.ads.library.core.ui.BaseTutorialActivity
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.telbelio.helper.library.rate.R
import com.zalvorix.trip.speedometer.RadarMainActivity
import nativead.NativeAdSize

/**
 * Host of the tutorial pages: a pager of TutorialPageFragment pages ending in the LastPageFragment,
 * each given its "position". The pages ask it for their ads and fonts, and the last page's button
 * leaves through gotoNextPage.
 */
open class TutorialActivityTelbeLio : BaseTutorialActivity() {

    private lateinit var pager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Firebase.analytics.logEvent("tutorial_start", null)
        setContentView(R.layout.telbelio_activity_tutorial)
        pager = findViewById(R.id.view_pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tutorialPages()

            override fun createFragment(position: Int): Fragment {
                val page = if (position == itemCount - 1) LastPageFragment() else TutorialPageFragment()
                page.arguments = bundleOf("position" to position)
                return page
            }
        }
    }

    /**
     * The number of pages, the last page included.
     */
    open fun tutorialPages(): Int = 2

    /**
     * The native ad of a page and its size; null when the page shows none.
     */
    open fun nativeAdKey(position: Int): Pair<AdLoader, NativeAdSize>? = null

    /**
     * The interstitial the last page shows before its button appears, as after the app's
     * onboarding (TutorialMainActivity).
     */
    open fun interstitialAdKey(): AdLoader? = AdLoader("applovin_interstitial_id")

    /**
     * Font resources of the native ads' title and body; null keeps the layout's fonts.
     */
    open fun nativeTitleFontFamily(): Int? = null

    open fun nativeBodyFontFamily(): Int? = null

    open fun getNextActivityClass(): Class<*> = RadarMainActivity::class.java

    /**
     * Scrolls to the next page, or with leave ends the tutorial and opens the next screen with
     * this activity's extras.
     */
    fun gotoNextPage(leave: Boolean) {
        if (!leave) {
            pager.setCurrentItem(pager.currentItem + 1, true)
            return
        }
        Firebase.analytics.logEvent("tutorial_end", null)
        CoreSharedPreferences.tryInit(this)
        CoreSharedPreferences.updateFirstSessionShowMain()
        val intent = Intent(this, getNextActivityClass())
        getIntent().extras?.let { intent.putExtras(it) }
        startActivity(intent)
        finish()
    }
}
