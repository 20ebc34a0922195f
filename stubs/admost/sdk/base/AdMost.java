// Stand-in for AdMost's SDK entry point (com.admost.sdk:amr, which Maven Central does not serve).
// There is no ad server here: init completes at once on the calling thread (it fails only for a
// blank app id), no privacy regime applies (the consent listener gets "None" at once), and a
// purchase report goes nowhere but the log.
package admost.sdk.base;

import android.app.Activity;
import android.util.Log;

import admost.sdk.listener.AdMostInitListener;
import admost.sdk.listener.AdMostPrivacyConsentListener;

public class AdMost {
    /** Error code given to onInitFailed for a missing app id. */
    public static final int AD_ERROR_INVALID_APP_ID = 1;

    private static AdMost instance;

    private AdMostConfiguration configuration;
    private boolean canRequestAds;

    public static synchronized AdMost getInstance() {
        if (instance == null) instance = new AdMost();
        return instance;
    }

    public void init(AdMostConfiguration configuration, AdMostInitListener listener) {
        String appId = configuration.getAppId();
        if (appId == null || appId.trim().isEmpty()) {
            listener.onInitFailed(AD_ERROR_INVALID_APP_ID);
            return;
        }
        this.configuration = configuration;
        listener.onInitCompleted();
    }

    public void setCanRequestAds(boolean canRequestAds) {
        this.canRequestAds = canRequestAds;
    }

    public void setPrivacyConsentListener(Activity activity, AdMostPrivacyConsentListener listener) {
        listener.onConsentStatus("None");
    }

    public void onPurchased(String transactionId, String eventId, String currency, double price,
                            String originalJson, String signature) {
        Log.d("AdMost", "purchase " + eventId + " " + transactionId + ": " + price + " " + currency);
    }
}
