/*
 * Gives empty load and load-failure callbacks for MaxAdListener, so a subclass overrides only what
 * it needs.
 */
package app.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

abstract class MaxAdLoadAdapter : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) { }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) { }
}
