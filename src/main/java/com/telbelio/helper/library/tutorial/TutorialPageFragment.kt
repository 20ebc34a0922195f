/*
 * Shows one page of a ViewPager2 tutorial, with up to six option buttons that toggle between a
 * selected and an unselected look, three "next" buttons that move the pager forward, and a native
 * ad slot. onViewCreated reads the page index from the "position" argument and finds the
 * activity's pager. It registers a page callback on that pager, which onDestroyView removes again.
 * When scrolling stops on this page, the callback asks the host activity for an ad loader and
 * size. It then loads the ad into native_small_layout and sets the container's height to the ad's
 * height.
 */
package com.telbelio.helper.library.tutorial

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.telbelio.helper.library.rate.R
import com.helper.ads.library.core.item.NativeAdConfig
import com.helper.ads.library.core.item.AdLoader
import com.helper.ads.library.core.utils.AdUtils
import com.helper.ads.library.core.utils.RemoteConfig
import kotlin.math.roundToInt
import nativead.NativeAdSize

/**
 * Acts as the click listener for all nine buttons and tells them apart in onClick by their view
 * ids.
 */
class TutorialPageFragment : Fragment(), View.OnClickListener {

    private var btn1: Button? = null
    private var btn2: Button? = null
    private var btn3: Button? = null
    private var btn4: Button? = null
    private var btn5: Button? = null
    private var btn6: Button? = null
    private var btnNext: Button? = null
    private var btnNextCenter: Button? = null
    private var btnNextTop: Button? = null
    private var tempBtnSize: Float? = null
    /**
     * Stays null until onViewCreated runs, so page callbacks that arrive before then do nothing.
     */
    private var pageIndex: Int? = null
    /**
     * Assigned in onViewCreated. onClick and onDestroyView read it, so they need onViewCreated to
     * have run first or the lateinit access throws.
     */
    private lateinit var viewPager : ViewPager2

    /**
     * Registered on the activity's single pager, so the listener of every live page fragment hears
     * every scroll, and each one acts only when its own index is the current item.
     */
    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {

            // Acts only once a swipe has settled. An ad is then requested each time this page
            // becomes idle and current again, not only the first time.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                pageIndex?.let { index ->
                    if (index == viewPager.currentItem) {
                        view?.let { root ->
                            // this page is current

                            val activity = activity
                            val ad = root.findViewById<LinearLayout>(R.id.native_small_layout)
                            // Ads are requested only while an activity is attached and AdUtils
                            // allows ads for it.
                            if (activity != null && AdUtils.canShowAds(activity)) {
                                // If the host is some other activity, return@let leaves the view
                                // block and no ad is loaded.
                                val tutorialActivity =
                                    activity as? TutorialActivityTelbeLio ?: return@let
                                // A null pair means this page index has no ad. Otherwise first
                                // does the loading and second gives the size, whose height is used
                                // below.
                                val adInfoValue = tutorialActivity.nativeAdKey(index)
                                if (adInfoValue != null) {
                                    // The configuration block passed in styles the ad through the
                                    // builder it receives as this@loadNative.
                                    adInfoValue.first.loadNative(
                                        tutorialActivity,
                                        ad,
                                        adInfoValue.second,
                                        "tutorial_native_enabled"
                                    ) {
                                        this@loadNative.cornerRadius(0f)
                                        this@loadNative.titleTextSize(11f)
                                        this@loadNative.bodyTextSize(11f)
                                        // A remote color wins. Without one, the drawable from
                                        // getNativeButtonDrawable is used, and that drawable can
                                        // itself be null for an out-of-range code.
                                        val tutorialColor =
                                            AdUtils.getRemoteColor("tutorial_native_action_button_color")
                                        if (tutorialColor == null)
                                            this@loadNative.actionButtonDrawable(
                                                (this@TutorialPageFragment).getNativeButtonDrawable()
                                            )
                                        else
                                            this@loadNative.actionButtonColor(tutorialColor)
                                        this@loadNative.titleFontFamily(tutorialActivity.nativeTitleFontFamily())
                                        this@loadNative.bodyFontFamily(tutorialActivity.nativeBodyFontFamily())
                                    }
                                    // The layout must contain native_small_layout, or the !!
                                    // throws here.
                                    val layoutParams = ad!!.layoutParams
                                    // Converts the ad height from dp to pixels. For example, 120
                                    // dp at a display density of 2.0 gives 240 px.
                                    layoutParams.height =
                                        TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP,
                                            adInfoValue.second.height,
                                            resources.displayMetrics
                                        ).roundToInt()
                                    // Setting the params again makes the view take the new height.
                                    ad.layoutParams = layoutParams
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {}

        override fun onPageSelected(position: Int) {}
    }

    /**
     * These resources give the selected look in setButtonStyle. Only the unselected background is
     * read from a field; the unselected icon and text color are hard-coded there.
     */
    private var btnDrawableSelected: Int = R.drawable.telbelio_lar_bg_selected_blue
    private var btnDrawableUnSelected: Int = R.drawable.telbelio_lar_bg_unselected
    private var radioDrawableSelected: Int = R.drawable.telbelio_lar_ic_confirm
    private var btnTextSelectedColor = "#FFFFFF"
    private val maxLength = 12

    /**
     * Turns a remote code into one of the 16 button drawables in the list below.
     */
    private fun getNativeButtonDrawable(): Drawable? {
        val options = listOf(
            R.drawable.telbelio_lar_btn_black, R.drawable.telbelio_lar_btn_blue,
            R.drawable.telbelio_lar_btn_brown, R.drawable.telbelio_lar_btn_green,
            R.drawable.telbelio_lar_btn_grey, R.drawable.telbelio_lar_btn_orange,
            R.drawable.telbelio_lar_btn_pink, R.drawable.telbelio_lar_btn_purple,
            R.drawable.telbelio_lar_btn_red, R.drawable.telbelio_lar_btn_turquoise,
            R.drawable.telbelio_lar_btn_yellow, R.drawable.telbelio_lar_btn_lightblue,
            R.drawable.telbelio_lar_btn_lightgreen, R.drawable.telbelio_lar_btn_navyblue,
            R.drawable.telbelio_lar_btn_navybrown, R.drawable.telbelio_lar_btn_navypurple,
        )

        // codes are 1-based; an unset button code falls back to the background design code
        var value = RemoteConfig.getLong("tutorial_btn_next_background_code")
        // Example: the button code is 0 and the design code is 3, so value becomes 2 and the brown
        // drawable is chosen.
        if (value == 0L) {
            value = RemoteConfig.getLong("tutorial_background_design_code") - 1
        } else {
            value -= 1
        }
        // Codes below 1 or above 16 fall outside the list and give null.
        return if (value >= 0 && options.size > value) {
            ResourcesCompat.getDrawable(resources, options[value.toInt()], null)
        } else {
            null
        }
    }

    /**
     * The view tag records the state. Any tag other than "selected", including no tag on first
     * use, leads to the selected branch.
     */
    private fun setButtonStyle(button: Button?) {
        if (button?.tag == "selected") {
            // The unselected branch changes only the icon, background and text color. The padding
            // and the cleared tint set by the selected branch stay in place.
            button.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(),
                    R.drawable.telbelio_lar_ic_notconfirm
                ), null,
                null,
                null
            )
            button.setBackgroundResource(btnDrawableUnSelected)
            button.setTextColor(Color.parseColor("#727272"))
            button.tag = "unselected"
        } else {
            // With a null button this branch still reads the dimensions, but every safe call on
            // the button does nothing.
            val paddingDrawable =
                resources.getDimensionPixelSize(R.dimen.padding_drawable)
            val paddingStart =
                resources.getDimensionPixelSize(R.dimen.padding_start)
            val paddingEnd =
                resources.getDimensionPixelSize(R.dimen.padding_end)

            button?.setPaddingRelative(paddingStart, 0, paddingEnd, 0)
            button?.compoundDrawablePadding = paddingDrawable
            // Clearing the tint lets the selected background drawable show in its own colors.
            button?.backgroundTintList = null
            val topDrawable =
                ContextCompat.getDrawable(requireContext(), radioDrawableSelected)
            button?.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null)
            button?.setBackgroundResource(btnDrawableSelected)
            button?.setTextColor(Color.parseColor(btnTextSelectedColor))
            button?.tag = "selected"
        }
    }

    private fun setText(button: Button?, text: String) {
        button?.text = text
        if (text.length > maxLength) {
            button?.textSize = 10f
        } else {
            button?.textSize = 14f
        }
    }

    /**
     * Each option button toggles only its own style, so several options can be selected at once.
     */
    override fun onClick(v: View?) {
        var viewId = v?.id
        when (viewId) {
            btn1?.id -> {
                setButtonStyle(btn1)

            }

            btn2?.id -> {
                setButtonStyle(btn2)
            }

            btn3?.id -> {
                setButtonStyle(btn3)
            }

            btn4?.id -> {
                setButtonStyle(btn4)
            }

            btn5?.id -> {
                setButtonStyle(btn5)
            }

            btn6?.id -> {
                setButtonStyle(btn6)
            }

            // All three next buttons share one branch, which moves to the following page with a
            // smooth scroll.
            btnNext?.id, btnNextCenter?.id, btnNextTop?.id -> {
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.telbelio_fragment_tutor_page, container, false)
    }

    /**
     * The pager belongs to the activity and outlives this view, so the callback must be removed
     * here. Otherwise it would keep firing for a fragment with no view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewPager.unregisterOnPageChangeCallback(pageListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or a missing key both give index 0.
        pageIndex = arguments?.getInt("position", 0) ?: 0

        // The pager is looked up in the activity's layout, not the fragment's own view.
        viewPager = requireActivity().findViewById(R.id.view_pager)
        viewPager.registerOnPageChangeCallback(pageListener)

        btn1 = view.findViewById(R.id.btn_tutorial_page_1_1)
        btn2 = view.findViewById(R.id.btn_tutorial_page_1_2)
        btn3 = view.findViewById(R.id.btn_tutorial_page_1_3)
        btn4 = view.findViewById(R.id.btn_tutorial_page_1_4)
        btn5 = view.findViewById(R.id.btn_tutorial_page_1_5)
        btn6 = view.findViewById(R.id.btn_tutorial_page_1_6)
        btnNext = view.findViewById(R.id.btn_next)
        btnNextCenter = view.findViewById(R.id.btn_next_center)
        btnNextTop = view.findViewById(R.id.btn_next_top)
        // Null buttons are skipped, so a layout may leave out some of them.
        listOf(btn1, btn2, btn3, btn4, btn5, btn6, btnNext, btnNextCenter, btnNextTop)
            .forEach { it?.setOnClickListener(this) }

        val icon = view.findViewById<ImageView>(R.id.img_tutorial_1_icon)
        val title = view.findViewById<TextView>(R.id.txt_tutorial_page_1_title)

        tempBtnSize = btn1?.textSize

        // This is a hard cast, so hosting the fragment in another activity throws here, unlike the
        // safe cast in the page callback.
        val tutorialActivity = requireActivity() as TutorialActivityTelbeLio
        tutorialActivity.tutorialPages()
    }

    companion object {
        private fun TutorialPageFragment.configureNativeAd(centric: TutorialActivityTelbeLio, config: NativeAdConfig.NativeAdConfigBuilder) {
            config.cornerRadius(0f)
            config.titleTextSize(11f)
            config.bodyTextSize(12f)
            val value = AdUtils.getRemoteColor("tutorial_native_action_button_color")
            if (value == null)
                config.actionButtonDrawable(getNativeButtonDrawable())
            else
                config.actionButtonColor(value)
            config.titleFontFamily(centric.nativeTitleFontFamily())
            config.bodyFontFamily(centric.nativeBodyFontFamily())
        }

    }
}
