/*
 * Supplies empty bodies for the four display-related MaxAdListener callbacks, so a subclass
 * overrides only the ones it uses.
 */
package app.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

abstract class MaxAdDisplayAdapter : MaxAdListener {

    override fun onAdDisplayed(ad: MaxAd) { }

    override fun onAdHidden(ad: MaxAd) { }

    override fun onAdClicked(ad: MaxAd) { }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) { }
}
