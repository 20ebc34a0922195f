/*
 * Shows the last tutorial page inside the host activity's ViewPager2. It picks background and
 * button drawables from remote config and shows the host's interstitial ad, revealing the
 * go-to-app button when that finishes. It also fills a native ad slot, both in onViewCreated and
 * whenever the pager settles on this page. The page-change callback that does this is registered
 * in onViewCreated and removed in onDestroyView. Each call into the activity first checks
 * AdUtils.isActivityValid and that the activity is a TutorialActivityTelbeLio.
 */
package com.telbelio.helper.library.tutorial

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.telbelio.helper.library.rate.R
import com.helper.ads.library.core.utils.AdUtils
import com.helper.ads.library.core.utils.RemoteConfig
import kotlin.math.roundToInt

class LastPageFragment : Fragment() {
    /**
     * Position of this page in the pager, from the "position" argument; while it is null the page
     * callback does nothing.
     */
    private var pageIndex: Int? = null
    /**
     * Assigned in onViewCreated; onDestroyView reads it, so it relies on onViewCreated having run
     * first.
     */
    private lateinit var viewPager: ViewPager2

    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {}

        // Acts only once scrolling has settled, so a native ad is requested once per settle and
        // not on every scroll frame.
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                pageIndex?.let { pageIndex ->
                    if (pageIndex == viewPager.currentItem) {
                        // Skipped when the fragment currently has no view.
                        view?.let { view ->
                            val llSmallLayout = view.findViewById<LinearLayout>(R.id.native_big_layout)

                            val baseSelf = activity
                            if (AdUtils.isActivityValid(baseSelf) && baseSelf is TutorialActivityTelbeLio) {
                                val nativeAd = baseSelf.nativeAdKey(pageIndex)
                                if (nativeAd != null) {
                                    // The remote code is 1-based; code 3 gives index 2, the brown
                                    // drawables, while code 0 gives -1, which matches no index.
                                    val design = RemoteConfig.getLong("tutorial_background_design_code").toInt() - 1
                                    nativeAd.first.loadNative(baseSelf, llSmallLayout, nativeAd.second, "tutorial_native_enabled") {
                                        setCornerRadius(12.0f)
                                        setElevation(12.0f)
                                        val color = AdUtils.getColor("tutorial_native_action_button_color")
                                        // The drawable is used only when no remote color is set
                                        // and the design index is valid; otherwise setButtonColor
                                        // gets the color, even when it is null.
                                        if (color == null && design in btnGoToAppDrawables.indices) {
                                            setButtonBackground(ResourcesCompat.getDrawable(baseSelf.resources, btnGoToAppDrawables[design], null))
                                        } else {
                                            setButtonColor(color)
                                        }
                                        setTitleFontFamily(baseSelf.nativeTitleFontFamily())
                                        setBodyFontFamily(baseSelf.nativeBodyFontFamily())
                                    }
                                    val layoutParams = llSmallLayout.layoutParams
                                    // The slot height is taken as dp and converted to pixels; for
                                    // example, 250 dp at a density of 2.0 becomes 500 px.
                                    layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, nativeAd.second.height.toFloat(), baseSelf.resources.displayMetrics).roundToInt()
                                    // Setting the params again makes the new height take effect.
                                    llSmallLayout.layoutParams = layoutParams
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.telbelio_fragment_third, container, false)
    }

    override fun onDestroyView() {
        // Stops the callback, which reads the view and the activity, from running after this view
        // is gone.
        viewPager.unregisterOnPageChangeCallback(pageListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument falls back to page 0.
        pageIndex = arguments?.getInt("position", 0) ?: 0

        val ivLauncher : ImageView = view.findViewById(R.id.img_launcher)
        val txtTitle : TextView = view.findViewById(R.id.txt_title)
        val txtSubTitle : TextView = view.findViewById(R.id.txt_subtitle)
        val txtAppName : TextView = view.findViewById(R.id.txt_app_name)
        val lottieAnimationView : LottieAnimationView = view.findViewById(R.id.animationView)
        val btnGotToApp : Button = view.findViewById(R.id.btn_go_to_app)
        val imgLineIn : ImageView = view.findViewById(R.id.img_1)

        // The pager is looked up in the activity's layout, so the host layout must contain a view
        // with id view_pager.
        viewPager = requireActivity().findViewById(R.id.view_pager)
        viewPager.registerOnPageChangeCallback(pageListener)

        btnGotToApp.setOnClickListener {
            // Clearing the listener and hiding the button keep repeated taps from calling
            // gotoNextPage more than once.
            btnGotToApp.setOnClickListener(null)
            it.visibility = View.GONE
            if (AdUtils.isActivityValid(activity)) {
                if (activity is TutorialActivityTelbeLio) {
                    (activity as TutorialActivityTelbeLio).gotoNextPage(true)
                }
            }
        }

        activity?.let {
            if (AdUtils.isActivityValid(it) && it is TutorialActivityTelbeLio) {
                // Reveal the go-to-app button once the interstitial is done, or right away without one
                val showButton = Runnable {
                    lottieAnimationView.cancelAnimation()
                    lottieAnimationView.visibility = View.INVISIBLE
                    btnGotToApp.visibility = View.VISIBLE
                }
                val interstitialAd = it.interstitialAdKey()
                // With no interstitial from the host, the button is shown right away.
                if (interstitialAd == null) {
                    showButton.run()
                } else {
                    // showButton is passed as the completion callback, so the button stays hidden
                    // until show invokes it.
                    interstitialAd.show(it, it, "tutorial_inters_enabled", showButton)
                }
            }
        }

        (requireActivity() as? TutorialActivityTelbeLio)?.tutorialPages()

        // Same 1-based design code as in the page callback, turned into a list index.
        val design = RemoteConfig.getLong("tutorial_background_design_code").toInt() - 1
        // Without a go-to-app button design, fall back to the next-button design, then to the background design
        var btnDesign = RemoteConfig.getLong("tutorial_go_to_app_button_code").toInt()
        if (btnDesign == 0) {
            btnDesign = RemoteConfig.getLong("tutorial_btn_next_background_code").toInt()
            if (btnDesign == 0) {
                btnDesign = RemoteConfig.getLong("tutorial_background_design_code").toInt()
            }
        }
        // Example: a go-to-app code of 0 and a next-button code of 5 give btnDesign 5 and index 4,
        // the grey button; if all three codes are 0, the index is -1 and nothing is applied.
        val btnDesignPos = btnDesign - 1

        if (design in bgDrawables.indices) {
            view.findViewById<ImageView>(R.id.img_tutorial_page_last_bg).setImageResource(bgDrawables[design])

            // Indexing the button list with a check on bgDrawables works because both lists hold
            // 16 entries.
            btnGotToApp.setBackgroundResource(btnGoToAppDrawables[design])
        }

        // Applied after the background-based choice, so a valid button code overrides it;
        // background code 2 with go-to-app code 9 gives a blue background and a red button.
        if (btnDesignPos in bgDrawables.indices) {
            btnGotToApp.setBackgroundResource(btnGoToAppDrawables[btnDesignPos])
        }

        val llSmallLayout = view.findViewById<LinearLayout>(R.id.native_big_layout)

        activity?.let { baseSelf ->
            if (AdUtils.isActivityValid(baseSelf) && baseSelf is TutorialActivityTelbeLio) {
                // Requests the native ad at view creation as well, without the current-item check
                // that the page callback applies.
                baseSelf.nativeAdKey(pageIndex ?: return@let )?.let { nativeAd ->
                    nativeAd.first.loadNative(baseSelf, llSmallLayout, nativeAd.second, "tutorial_native_enabled") {
                        setCornerRadius(12.0f)
                        setElevation(12.0f)
                        val color = AdUtils.getColor("tutorial_native_action_button_color")
                        if (color == null && design in btnGoToAppDrawables.indices) {
                            setButtonBackground(ResourcesCompat.getDrawable(baseSelf.resources, btnGoToAppDrawables[design], null))
                        } else {
                            setButtonColor(color)
                        }
                        setTitleFontFamily(baseSelf.nativeTitleFontFamily())
                        setBodyFontFamily(baseSelf.nativeBodyFontFamily())
                    }
                    val layoutParams = llSmallLayout.layoutParams
                    layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, nativeAd.second.height.toFloat(), baseSelf.resources.displayMetrics).roundToInt()
                    llSmallLayout.layoutParams = layoutParams
                }
            }
        }
    }

    companion object {

        /**
         * Sixteen page backgrounds, indexed by the background design code minus 1.
         */
        private val bgDrawables = listOf(
            R.drawable.telbelio_lar_bg_top_black_1,
            R.drawable.telbelio_lar_bg_top_blue_1,
            R.drawable.telbelio_lar_bg_top_brown_1,
            R.drawable.telbelio_lar_bg_top_green_1,
            R.drawable.telbelio_lar_bg_top_grey_1,
            R.drawable.telbelio_lar_bg_top_orange_1,
            R.drawable.telbelio_lar_bg_top_pink_1,
            R.drawable.telbelio_lar_bg_top_purple_1,
            R.drawable.telbelio_lar_bg_top_red_1,
            R.drawable.telbelio_lar_bg_top_turquoise_1,
            R.drawable.telbelio_lar_bg_top_yellow_1,
            R.drawable.telbelio_lar_bg_top_lightblue_1,
            R.drawable.telbelio_lar_bg_top_lightgreen_1,
            R.drawable.telbelio_lar_bg_top_navyblue_1,
            R.drawable.telbelio_lar_bg_top_navybrown_1,
            R.drawable.telbelio_lar_bg_top_navypurple_1
        )

        /**
         * Button drawables in the same color order as bgDrawables, so one design index picks
         * matching background and button colors.
         */
        private val btnGoToAppDrawables = listOf(
            R.drawable.telbelio_lar_btn_black,
            R.drawable.telbelio_lar_btn_blue,
            R.drawable.telbelio_lar_btn_brown,
            R.drawable.telbelio_lar_btn_green,
            R.drawable.telbelio_lar_btn_grey,
            R.drawable.telbelio_lar_btn_orange,
            R.drawable.telbelio_lar_btn_pink,
            R.drawable.telbelio_lar_btn_purple,
            R.drawable.telbelio_lar_btn_red,
            R.drawable.telbelio_lar_btn_turquoise,
            R.drawable.telbelio_lar_btn_yellow,
            R.drawable.telbelio_lar_btn_lightblue,
            R.drawable.telbelio_lar_btn_lightgreen,
            R.drawable.telbelio_lar_btn_navyblue,
            R.drawable.telbelio_lar_btn_navybrown,
            R.drawable.telbelio_lar_btn_navypurple
        )
    }
}
