/*
 * Shows the categories in a two-column grid, and on a tap runs the host activity's interstitial
 * step before navigating to that category. The adapter is created lazily once per fragment and
 * reused. The grid's layout manager is kept in a field so that a recreated view reuses it.
 * onDestroyView detaches both from the RecyclerView so the old view can go while the fragment
 * keeps them. A window-insets listener sets the grid's bottom padding from the system bars.
 */
package com.ads.library.livecams.ui.category

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.ads.library.livecams.R
import com.ads.library.livecams.base.RalneRioBaseFragment
import com.ads.library.livecams.data.model.Category
import app.ralnerio.databinding.RalneRioFragmentCategoryBinding
import com.ads.library.livecams.ui.category.adapter.CategoryAdapter
import com.ads.library.ralnerio.ui.main.RalneRioActivity
import com.helper.ads.library.core.utils.AdUtils
import com.helper.ads.library.core.utils.InterstitialHelper
import directions.CategoryFragmentDirections

class CategoryFragment :
    RalneRioBaseFragment<RalneRioFragmentCategoryBinding>(RalneRioFragmentCategoryBinding::inflate) {
    /**
     * Outlives the view, so the same GridLayoutManager is attached to each new RecyclerView this
     * fragment creates.
     */
    private var layoutManager: GridLayoutManager? = null
    private val adapter: CategoryAdapter by lazy {
        CategoryAdapter { category ->
            val fragmentActivity = activity
            // A tap that arrives while the activity is missing, or not valid per AdUtils, is
            // dropped.
            if (!AdUtils.isActivityValid(fragmentActivity)) return@CategoryAdapter
            // Only a RalneRioActivity host runs the interstitial, and with any other host the tap
            // does nothing.
            val activity = fragmentActivity as? RalneRioActivity
            activity?.run {
                // The category opens only once the interstitial step has finished
                InterstitialHelper.showInterstitial(
                    this,
                    keys?.interstitialEnableKey,
                    "live_cams_category"
                ) {
                    val controller = findNavController()
                    // Navigates only while the home pager is still the current destination, so a
                    // late callback or a second tap doesn't fire the action from another screen.
                    if (controller.currentDestination?.id == R.id.live_cams_homepagerfragment) {
                        // Passes the category id, with null as the second argument.
                        controller.navigate(CategoryFragmentDirections.actionOpenCategory(category.id, null))
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        binding?.apply {
            // A layout manager can be attached to only one RecyclerView at a time, so it is
            // detached here before the kept instance is given to the next view.
            categories.adapter = null
            categories.layoutManager = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            ViewCompat.setOnApplyWindowInsetsListener(root) { view1, windowInsets ->
                windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or
                            WindowInsetsCompat.Type.tappableElement()
                ).apply {
                    // Keep the last items clear of the system bars plus 104dp
                    val bottomPadding = bottom + dp(104)
                    // Only the bottom padding changes; left, top and right keep their current
                    // values.
                    categories.run {
                        setPadding(
                            paddingLeft, paddingTop, paddingRight, bottomPadding
                        )
                    }
                }
                // Returning CONSUMED stops these insets from being passed on to child views.
                WindowInsetsCompat.CONSUMED
            }
            categories.apply {
                // The first view builds a 2-span GridLayoutManager and stores it, and later views
                // take the stored one.
                layoutManager = this@CategoryFragment.layoutManager ?: GridLayoutManager(context, 2).also {
                    this@CategoryFragment.layoutManager = it
                }
                adapter = this@CategoryFragment.adapter
            }
            // Hands the whole list from Category.getCategories to the ListAdapter, which diffs it
            // against any list already shown.
            adapter.submitList(Category.getCategories())
        }
    }
}
