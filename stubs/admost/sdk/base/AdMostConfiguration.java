// Stand-in for AdMost's configuration (com.admost.sdk:amr, which Maven Central does not serve): the
// app id and the user's consent, kept as given.
package admost.sdk.base;

import android.app.Activity;

public class AdMostConfiguration {
    private final String appId;
    private final Boolean userConsent;

    private AdMostConfiguration(Builder b) {
        appId = b.appId;
        userConsent = b.userConsent;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final String appId;
        private Boolean userConsent;

        public Builder(Activity activity, String appId) {
            this.appId = appId;
        }

        public Builder setUserConsent(boolean consent) {
            userConsent = consent;
            return this;
        }

        public AdMostConfiguration build() {
            return new AdMostConfiguration(this);
        }
    }
}
