/*
 * Shows two buttons that lead to the osmdroid map or to the offline map list, each behind an
 * interstitial ad opportunity. onClick checks that the host activity is alive and is an
 * OfflineMapActivity. It then passes showPreloadedInterstitialOnActivity one of two Runnables, and
 * that Runnable performs the navigation. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package module.offlinemap.osmdroid.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.core.isActivityAlive
import com.helper.ads.library.core.utils.showPreloadedInterstitialOnActivity
import databinding.OfflineMapSelectionBinding
import module.offlinemap.osmdroid.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import module.offlinemap.osmdroid.OfflineMapActivity

class OfflineMapSelectionFragment : Fragment(), View.OnClickListener {

    /**
     * Null before onCreateView and after onDestroyView.
     */
    private var binding: OfflineMapSelectionBinding? = null

    /**
     * Throws IllegalStateException when called while binding is null, such as outside the view's
     * lifetime.
     */
    private fun getBinding() = checkNotNull(binding)

    /**
     * Created once per fragment and handed to the ad call as the continuation that runs after any
     * interstitial.
     */
    private val mapSearchAction = Runnable {
        this.navigateToOsmdroid()
    }

    private val mapListAction = Runnable {
        this.navigateToMapList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = OfflineMapSelectionBinding.inflate(inflater, container, false)


        getBinding().mapSearchButton.setOnClickListener(this)
        getBinding().mapListButton.setOnClickListener(this)

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The first branch handles the map list button, and the else branch handles the search button.
     * A null view or any other id does nothing.
     */
    override fun onClick(view: View?) {
        val viewId = view?.id
        val mapSearchButtonId = getBinding().mapSearchButton.id
        if (viewId == null || viewId != mapSearchButtonId) {
            val mapListButtonId = getBinding().mapListButton.id
            if (viewId != null && viewId == mapListButtonId) {

                val activity = activity
                // A dead activity or a host of another type ignores the click, so no ad and no
                // navigation.
                if (isActivityAlive(activity) && activity is OfflineMapActivity) {

                    activity.showPreloadedInterstitialOnActivity(
                        activity.keys?.interstitialEnableKey,
                        "OfflineMapListButtonClick",
                        mapListAction
                    )

                }
            }
        } else {

            val activity = activity
            if (isActivityAlive(activity) && activity is OfflineMapActivity) {
                activity.showPreloadedInterstitialOnActivity(
                    activity.keys?.interstitialEnableKey,
                    "MapLocationSearch",
                    mapSearchAction
                )
            }
        }
    }

    private fun navigateToOsmdroid() {
        // Posted on the main dispatcher within the view lifecycle scope, so it is cancelled if the
        // view is destroyed before it runs.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            findNavController().navigate(R.id.osmdroidFragment)
        }
    }

    private fun navigateToMapList() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            findNavController().navigate(R.id.navigation_offline_map_list)
        }
    }
}
