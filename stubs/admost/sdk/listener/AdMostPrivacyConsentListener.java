// Stand-in for AdMost's privacy consent callback (com.admost.sdk:amr, which Maven Central does not
// serve): receives the privacy regime that applies to the user ("None" when none does).
package admost.sdk.listener;

public interface AdMostPrivacyConsentListener {
    void onConsentStatus(String status);
}
