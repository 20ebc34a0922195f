/*
 * Opens the navigation screen and gathers its inputs: ad config keys, a destination point and a
 * navigation-only flag. The keys and flag come from intent extras. The point comes from extras or
 * from a map link sent with ACTION_VIEW. onCreate stores the config keys in the view model before
 * loading the location and before the native banner ad reads nativeEnableKey back from that model.
 * The point is read from the extras first and then from the link, so a link that parses replaces a
 * point taken from the extras. Callers read the results through getLocation and
 * isJustForNavigation, and the companion helpers build launch intents that use the same extra
 * keys.
 */
package lib.module.navigationmodule

import app.ads2.AdTypes.AdType
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.os.BundleCompat
import app.core.hasFineLocationPermission
import app.navigation2.isValid
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.attachAd
import common.ConfigKeysProvider
import dagger.hilt.android.AndroidEntryPoint
import host.NavigationHost
import lib.module.navigationmodule.databinding.NavigationModuleNavigationMainActivityBinding
import navigation.NavigationViewModel
import org.osmdroid.util.GeoPoint
import startup.initializeAds

@AndroidEntryPoint
class NavigationMainActivity :
    NavigationModuleBaseActivity<NavigationModuleNavigationMainActivityBinding>(NavigationModuleNavigationMainActivityBinding::inflate),
    ConfigKeysProvider, NavigationHost {
    private val viewModel: NavigationViewModel by viewModels()
    /**
     * Read lazily from the intent on first use, and false when the extra is absent.
     */
    private val justForNavigation: Boolean by lazy { intent.getBooleanExtra("KEY_JUST_USE_FOR_NAVIGATION", false) }
    /**
     * Stays null until an extra or a link yields coordinates, and a later source overwrites an
     * earlier one.
     */
    private var location: GeoPoint? = null

    override fun configKeys(): ConfigKeys? = viewModel.getConfigKeys()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        initializeAds()
        // Must run before attachAd, because the ad block reads nativeEnableKey from the view
        // model. The keys are null when the intent carries no extras.
        viewModel.setConfigKeys(
            intent.extras?.let { BundleCompat.getParcelable(it, ConfigKeys.CREATOR.extraKey(), ConfigKeys::class.java) }
        )
        loadLocation()
        attachAd {
            binding.layoutAds.createNativeAd(AdType.NATIVE_BANNER, viewModel.getConfigKeys()?.nativeEnableKey)
        }
    }

    fun loadLocation() {
        // The order matters here: parseIntentUri runs second, so coordinates from a link win over
        // the extras.
        readLocationExtra()
        parseIntentUri()
    }

    fun readLocationExtra() {
        // Missing extras default to 0.0, which gives the point (0, 0). isValid alone decides
        // whether that point is kept.
        val extraGeopoint = GeoPoint(intent.getDoubleExtra("KEY_LATITUDE", 0.0), intent.getDoubleExtra("KEY_LONGITUDE", 0.0))
        if (extraGeopoint.isValid()) location = extraGeopoint
    }

    // Reads coordinates from geo:, OpenStreetMap and Google Maps view intents
    fun parseIntentUri() {
        if (intent?.action == Intent.ACTION_VIEW) {
            val data = intent?.dataString?.toUri()
            val host = data?.host
            val scheme = data?.scheme
            val lat: Double?
            val lon: Double?

            // A geo: URI is opaque ("geo:lat,lon?q=..."), so it is read from its scheme-specific part.
            if (data != null && (data.isHierarchical || scheme == "geo")) {
                val (extraLat, extraLon) = when {
                    scheme == "geo" -> {
                        // For example, geo:0,0?q=48.85,2.35 gives the q value "48.85,2.35", which
                        // becomes (48.85, 2.35). A q part is preferred over the leading
                        // coordinates.
                        val queryParam = data.schemeSpecificPart.substringAfter("q=", "").ifEmpty { null }
                        if (queryParam != null) {
                            queryParam.split(",").takeIf { it.size >= 2 }?.let { it[0].toDoubleOrNull() to it[1].toDoubleOrNull() }
                        } else {
                            // For example, geo:48.85,2.35 keeps the text before '?' and splits it
                            // into "48.85" and "2.35". Any further comma-separated parts are
                            // ignored.
                            data.schemeSpecificPart.substringBefore('?').split(",").takeIf { it.size >= 2 }?.let { it[0].toDoubleOrNull() to it[1].toDoubleOrNull() }
                        }
                    }

                    "www.openstreetmap.org" == host -> {
                        // OpenStreetMap links carry the marker position in mlat and mlon. If
                        // either is missing or not a number, it becomes null and no location is
                        // set.
                        val latStr = data.getQueryParameter("mlat")
                        val lonStr = data.getQueryParameter("mlon")
                        latStr?.toDoubleOrNull() to lonStr?.toDoubleOrNull()
                    }

                    "maps.google.com" == host -> {
                        val queryParam = data.getQueryParameter("q")
                        if (queryParam != null) {
                            queryParam.split(",").takeIf { it.size >= 2 }?.let { it[0].toDoubleOrNull() to it[1].toDoubleOrNull() }
                        } else {
                            // Used only when the Google link has no q parameter, splitting the
                            // path on commas instead.
                            data.path?.split(",")?.takeIf { it.size >= 2 }?.let { it[0].toDoubleOrNull() to it[1].toDoubleOrNull() }
                        }
                    }

                    else -> {
                        null
                    }
                } ?: (null to null)

                lat = extraLat
                lon = extraLon

                if (lat != null && lon != null) {
                    location = GeoPoint(lat, lon)
                }

            }
        }
    }

    fun getLocation(): GeoPoint? = location
    fun isJustForNavigation(): Boolean = justForNavigation

    fun returnLocationPermission() {
        setResult(
            RESULT_OK,
            Intent().apply { putExtra("KEY_RESULT_LOCATION_PERMISSION", this@NavigationMainActivity.hasFineLocationPermission()) }
        )
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context. No coordinates are
         * passed, so readLocationExtra sees only its (0, 0) defaults.
         */
        fun start(context: Context, configKeys: ConfigKeys?) {
            context.startActivity(
                Intent(context, NavigationMainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(ConfigKeys.CREATOR.extraKey(), configKeys)
            )
        }

        /** Same as start, from any context (MainFragment). */
        fun startFromContext(context: Context, configKeys: ConfigKeys?) = start(context, configKeys)

        /** Opens navigation towards geoPoint (saved places' Go). */
        fun launch(activity: Activity, configKeys: ConfigKeys?, geoPoint: GeoPoint, justForNavigation: Boolean) =
            startNavigation(activity, configKeys, geoPoint, justForNavigation)

        fun startNavigation(activity: Activity, configKeys: ConfigKeys?, geoPoint: GeoPoint, justForNavigation: Boolean) {
            activity.startActivity(createNavigationIntent(activity, configKeys, geoPoint, justForNavigation))
        }

        /**
         * The extra keys must match the ones read by readLocationExtra and justForNavigation.
         */
        fun createNavigationIntent(activity: Activity, configKeys: ConfigKeys?, geoPoint: GeoPoint, justForNavigation: Boolean): Intent =
            Intent(activity, NavigationMainActivity::class.java)
                .putExtra(ConfigKeys.CREATOR.extraKey(), configKeys)
                .putExtra("KEY_LONGITUDE", geoPoint.longitude)
                .putExtra("KEY_LATITUDE", geoPoint.latitude)
                .putExtra("KEY_JUST_USE_FOR_NAVIGATION", justForNavigation)
    }
}
