/*
 * Shows a full-screen dialog whose pages sit in a ViewPager2 that the user cannot swipe, so every
 * page change is an animated scroll started in code. Page 0 moves on to page 1 by itself after two
 * seconds. The adapter asks for later pages through handlePageRequest, which can show an
 * interstitial before scrolling to page 2 or closing the dialog. Styling travels through the
 * fragment arguments as a nested bundle. The dialog can be cancelled only on pages 0 and 1, and
 * touches on the pager are blocked while a scroll runs.
 */
package app.loading

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.get
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.R
import app.databinding.UpdateDialogBinding
import com.helper.ads.library.core.utils.showInterstitialOnFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

class UpdateDialogFragment : DialogFragment() {

    /**
     * Colors and resource ids for the dialog. A Config is passed as a Bundle, and toBundle and
     * fromBundle must use the same keys or a value is lost on the way.
     */
    data class Config(
        @ColorInt val backgroundColor: Int = 0xFF1C1C1C.toInt(),
        @ColorInt val tint: Int = 0xFF24FFD7.toInt(),
        @ColorInt val unSelectedTint: Int = 0xFFFFF8ED.toInt(),
        @ColorInt val textColor: Int = 0xFFFFF8ED.toInt(),
        @DrawableRes val buttonDrawable: Int = R.drawable.telbelio_update_dialog_button,
        @ColorInt val buttonTextColor: Int = 0xFFFFFFFF.toInt(),

        @StringRes val loadingTitle: Int = R.string.telbelio_app_update_loading_title,
        @StringRes val loadingSubTitle: Int = R.string.telbelio_app_update_loading_subtitle,

        @StringRes val hasUpdateTitle: Int = R.string.telbelio_app_update_has_update_title,
        @DrawableRes val hasUpdateDrawable: Int = R.drawable.telbelio_vc_has_update,
        @StringRes val hasUpdateButtonText: Int = R.string.telbelio_app_update_has_update_button,

        @StringRes val updatingTitle: Int = R.string.telbelio_app_update_updating_title,

        @StringRes val upToDateTitle: Int = R.string.telbelio_app_update_up_to_date_title,
        @DrawableRes val upToDateDrawable: Int = R.drawable.telbelio_vc_up_to_date,
        @StringRes val upToDateButtonText: Int = R.string.telbelio_app_update_up_to_date_button
    ) {
        fun toBundle(): Bundle = bundleOf(
            "app_update_dialog_bg" to backgroundColor,
            "app_update_tint" to tint,
            "app_update_un_selected_tint" to unSelectedTint,
            "app_update_text_color" to textColor,
            "app_update_button_drawable" to buttonDrawable,
            "app_update_button_text_color" to buttonTextColor,
            "app_update_loadingTitle" to loadingTitle,
            "app_update_loadingSubTitle" to loadingSubTitle,
            "app_update_hasUpdateTitle" to hasUpdateTitle,
            "app_update_hasUpdateDrawable" to hasUpdateDrawable,
            "app_update_hasUpdateButtonText" to hasUpdateButtonText,
            "app_update_updatingTitle" to updatingTitle,
            "app_update_upToDateTitle" to upToDateTitle,
            "app_update_upToDateDrawable" to upToDateDrawable,
            "app_update_upToDateButtonText" to upToDateButtonText
        )

        companion object {
            // Bundle.getInt returns 0 for a missing key, so a bundle without a key gives 0 for
            // that field instead of the constructor default.
            fun fromBundle(bundle: Bundle) = Config(
                backgroundColor = bundle.getInt("app_update_dialog_bg"),
                tint = bundle.getInt("app_update_tint"),
                unSelectedTint = bundle.getInt("app_update_un_selected_tint"),
                textColor = bundle.getInt("app_update_text_color"),
                buttonDrawable = bundle.getInt("app_update_button_drawable"),
                buttonTextColor = bundle.getInt("app_update_button_text_color"),
                loadingTitle = bundle.getInt("app_update_loadingTitle"),
                loadingSubTitle = bundle.getInt("app_update_loadingSubTitle"),
                hasUpdateTitle = bundle.getInt("app_update_hasUpdateTitle"),
                hasUpdateDrawable = bundle.getInt("app_update_hasUpdateDrawable"),
                hasUpdateButtonText = bundle.getInt("app_update_hasUpdateButtonText"),
                updatingTitle = bundle.getInt("app_update_updatingTitle"),
                upToDateTitle = bundle.getInt("app_update_upToDateTitle"),
                upToDateDrawable = bundle.getInt("app_update_upToDateDrawable"),
                upToDateButtonText = bundle.getInt("app_update_upToDateButtonText")
            )
        }
    }


    /**
     * Holds a value only from onCreateView until onDestroyView, so every access goes through the
     * nullable binding with safe calls.
     */
    private var _binding: UpdateDialogBinding? = null
    private val binding get() = _binding
    /**
     * The touch blocker installed by the running smoothScrollToPage, kept so the next call can
     * remove it.
     */
    private var itemTouchListener: RecyclerView.OnItemTouchListener? = null

    /**
     * Null when the arguments carry no config bundle; in that case the adapter gets null and no
     * background tint is applied.
     */
    private val config by lazy {
        arguments?.getBundle("app_update_config")?.let { Config.fromBundle(it) }
    }

    /**
     * The has-update flag is false when the argument is missing, and the adapter requests page
     * changes through handlePageRequest.
     */
    private val adapter by lazy {
        LoadingAdapter(
            arguments?.getBoolean("app_update_dialog_has_update") == true,
            config,
            ::handlePageRequest
        )
    }

    /**
     * Chooses the route from the requested position: 4 or higher shows an interstitial and then
     * dismisses, 2 shows an interstitial and then scrolls to page 2, and 0, 1 and 3 scroll
     * straight there.
     */
    private fun handlePageRequest(pos: Int) {
        val inter = arguments?.getString("app_update_dialog_inters")
        when {
            pos > 3 -> showInterstitialOnFragment(
                this,
                inter,
                "app_update_up_to_date"
            ) { dismissDialog() }

            pos == 2 -> showInterstitialOnFragment(
                this,
                inter,
                "app_update_update"
            ) { scrollToUpdatePage() }

            else -> binding?.pager?.smoothScrollToPage(pos)
        }
    }

    private fun dismissDialog() = dismiss()


    /**
     * Runs after the interstitial, so if the view has already been destroyed it returns without
     * scrolling.
     */
    private fun scrollToUpdatePage() {
        val pager = binding?.pager ?: return
        pager.smoothScrollToPage(2)
    }

    override fun getTheme(): Int = R.style.CoreLib_FullScreenDialog

    /**
     * Inflates without attaching to the container and keeps the binding until onDestroyView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, s: Bundle?) =
        UpdateDialogBinding.inflate(inflater, container, false).also { _binding = it }.root

    /**
     * The adapter and page callback are detached before _binding is cleared, because once it is
     * null binding?.pager no longer reaches the pager.
     */
    override fun onDestroyView() {
        binding?.pager?.apply {
            adapter = null
            unregisterOnPageChangeCallback(pageChangeCallback)
        }
        _binding = null
        super.onDestroyView()
    }

    /**
     * Swiping is disabled, so only smoothScrollToPage moves the pager; the callback registered
     * here drives the automatic steps.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            config?.let { pager.backgroundTintList = ColorStateList.valueOf(it.backgroundColor) }
            pager.isUserInputEnabled = false
            pager.adapter = adapter
            pager.setPageTransformer(StackPageTransformer())
            pager.registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Back press and outside taps close the dialog on pages 0 and 1, but not from page 2
            // onward.
            isCancelable = position < 2
            // Acts only if the pager is idle when the page is selected; otherwise nothing is done
            // for this selection.
            binding?.pager?.takeIf { it.scrollState == ViewPager2.SCROLL_STATE_IDLE }
                ?.apply {
                    when (position) {
                        // Runs on the view lifecycle scope, so the delay is cancelled if the view
                        // is destroyed. After 2000 ms it checks again that the pager is still idle
                        // on page 0 before moving to page 1.
                        0 -> viewLifecycleOwner.lifecycleScope.launch {
                            delay(2000)
                            binding?.pager?.takeIf { it.currentItem == 0 && it.scrollState == ViewPager2.SCROLL_STATE_IDLE }
                                ?.smoothScrollToPage(1)
                        }

                        // Index 0 is the RecyclerView inside ViewPager2. The animation starts only
                        // if the holder for position 2 is already bound and is a
                        // ProgressViewHolder.
                        2 -> {
                            (this[0] as? RecyclerView)
                                ?.findViewHolderForAdapterPosition(2)?.let { holder ->
                                    (holder as? LoadingAdapter.ProgressViewHolder)?.startProgressAnimation()
                                }
                        }
                    }
                }
        }
    }

    /**
     * position is the page's offset from the centre, where 0 is fully shown. translationX =
     * -position * width cancels the sideways slide, so pages stack in place and move vertically.
     * For example, at 0.5 with height 800 a page gets alpha 0.5, translationY 200, and its
     * children get alpha sqrt(0.5) ≈ 0.71.
     */
    class StackPageTransformer : ViewPager2.PageTransformer {
        override fun transformPage(page: View, position: Float) {

            val height = page.height.toFloat()

            when {
                position < -1f -> page.alpha = 0f

                // For a page leaving upward, at -0.5 with height 800 translationY is 800/2 * -0.5
                // / 2 = -100.
                position <= 0f -> { // [-1, 0]

                    page.alpha = 1 + position
                    page.translationY = height / 2 * position / 2
                    page.translationX = -position * page.width
                    (page as? ViewGroup)?.children?.forEach {
                        // Each child is shifted by its own current y scaled by position, so lower
                        // children move farther.
                        it.translationY = it.y * position
                        // When the page has at least one child, this replaces the alpha set above,
                        // so at -0.5 the page ends at 0.25 instead of 0.5.
                        page.alpha = (1 + position).pow(2)
                    }
                }

                position <= 1f -> { // (0, 1]

                    page.alpha = 1 - position
                    page.translationY = height * position / 2
                    page.translationX = -position * page.width
                    (page as? ViewGroup)?.children?.forEach {

                        it.translationY = it.y * position
                        it.alpha = sqrt(1 - position)
                    }
                }

                else -> page.alpha = 0f
            }
        }
    }

    /**
     * Assumes the pager's first child is a RecyclerView with a LinearLayoutManager; the casts
     * throw otherwise. It stops any running scroll, swaps in a new touch blocker and starts a
     * scroller whose timing is set by duration.
     */
    fun ViewPager2.smoothScrollToPage(
        page: Int, duration: Int = 300, interpolator: Interpolator = DecelerateInterpolator()
    ) {
        val pager = this
        val recyclerView = pager.getChildAt(0) as RecyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.stopScroll()
        itemTouchListener?.let { recyclerView.removeOnItemTouchListener(it) }
        // Blocks touch input on the pager while the programmatic scroll runs
        val scrolling = Ref.BooleanRef().apply { element = true }
        val touchInterceptor = object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = scrolling.element
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }.also { itemTouchListener = it }
        recyclerView.addOnItemTouchListener(touchInterceptor)
        val smoothScroller = object : LinearSmoothScroller(pager.context) {
            // Returns milliseconds per pixel, so the whole scroll takes about duration ms whatever
            // the distance. With duration 300 and width 1080, moving two pages gives 300 / 2160 ≈
            // 0.139 ms per pixel over 2160 px. maxOf(…, 1) avoids dividing by zero when the target
            // is the current page.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = duration.toFloat() / (
                layoutManager.width * maxOf(
                    abs(
                        page - pager.currentItem
                    ), 1
                ))

            // Runs when the scroll ends or is stopped, including by stopScroll in the next call.
            // It lets touches through again and clears the shared reference.
            override fun onStop() {
                super.onStop()
                scrolling.element = false
                recyclerView.removeOnItemTouchListener(touchInterceptor)
                itemTouchListener = null
            }
        }
        smoothScroller.targetPosition = page
        layoutManager.startSmoothScroll(smoothScroller)
    }

    companion object {
        /**
         * Uses the parent fragment manager of the given fragment.
         */
        fun show(
            fragment: Fragment, interstitialId: String?, config: Config = Config()
        ) = showDialog(fragment.parentFragmentManager, interstitialId, config)

        // Every third dialog shown starts with the "has update" flow
        private var showCount = 0

        /**
         * The modulo is checked before the increment in also, so the first call sees 0.
         */
        fun showDialog(fm: FragmentManager, interstitialId: String?, config: Config) = UpdateDialogFragment().apply {
            arguments = bundleOf(
                "app_update_dialog_inters" to interstitialId,
                "app_update_config" to config.toBundle(),
                "app_update_dialog_has_update" to (showCount % 3 == 0)
            )
        }.show(fm, "app_update_dialog").also { showCount++ }
    }
}
