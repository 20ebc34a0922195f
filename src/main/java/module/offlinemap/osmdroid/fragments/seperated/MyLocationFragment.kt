/*
 * Shows the base map screen as a display-only view with a top banner ad. It reuses the base
 * binding and hides the toolbar, zoom, search and location controls. Once the view exists, it adds
 * a banner only when the hosting activity is alive and supplies config keys.
 */
package module.offlinemap.osmdroid.fragments.seperated

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.helper.ads.library.core.utils.ActivityUtils
import com.helper.ads.library.core.utils.LifecycleAdUtils
import module.offlinemap.osmdroid.databinding.FragmentOsmdroidBinding

class MyLocationFragment : BaseMapFragment() {
    override fun getMapType(): MapType = MapType.MY_LOCATION

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        // The banner enable key comes from the activity's keys, which may be null.
        if (ActivityUtils.isAlive(activity) && activity is Activity && activity is ConfigKeysProvider) {
            binding?.layoutAds?.let { container ->
                LifecycleAdUtils.launchOnFragment(this@MyLocationFragment) {
                    container.createTopBanner(activity.keys?.bannerEnableKey)
                }
            }
        }
    }

    override fun setupViews(): FragmentOsmdroidBinding? {
        // When the base returns null, nothing is hidden and null is passed on.
        return super.setupViews()?.apply {
            layoutToolbar.visibility = View.GONE
            circleLayout2.visibility = View.GONE
            btnZoomIn.visibility = View.GONE
            btnZoomOut.visibility = View.GONE
            edittextMapSearch.visibility = View.GONE
            imgMapLocation.visibility = View.GONE
            // The map is display-only here, so all touches are consumed
            mapview.setOnTouchListener { _, _ -> true }

        }
    }
}
