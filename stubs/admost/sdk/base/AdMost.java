// Stand-in for AdMost's SDK entry point (com.admost.sdk:amr, which Maven Central does not serve).
// There is no ad server here: no privacy regime applies (the consent listener gets "None" at once).
package admost.sdk.base;

import android.app.Activity;

import admost.sdk.listener.AdMostPrivacyConsentListener;

public class AdMost {
    private static AdMost instance;

    public static synchronized AdMost getInstance() {
        if (instance == null) instance = new AdMost();
        return instance;
    }

    public void setPrivacyConsentListener(Activity activity, AdMostPrivacyConsentListener listener) {
        listener.onConsentStatus("None");
    }
}
