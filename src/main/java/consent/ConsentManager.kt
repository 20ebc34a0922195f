/*
 * Runs the Google consent (UMP) flow and applies its outcome to ad requests and Firebase Analytics
 * consent. requestConsentInfo only reports whether a consent form applies, and it returns false at
 * once when the remote config flag is off. gatherConsent refreshes consent info when forced or
 * when ads cannot yet be requested, and then either loads and shows the form or finishes straight
 * away. Every way that gatherConsent ends sets AdsHolder's canRequestAds, updates analytics
 * consent and calls the callback with false. The force flag makes the form load whatever the
 * status, shows an error toast on failure and skips the consent_done event when the form is
 * dismissed.
 */
package consent

import ads.AdsHolder
import ads.AdsLogger
import android.app.Activity
import android.widget.Toast
import androidx.core.os.bundleOf
import app.analytics2.getAnalytics
import app.core.ConsentStore
import app.core.RemoteConfigHelper
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.Firebase
import com.google.firebase.analytics.ConsentBuilder
import com.google.firebase.analytics.FirebaseAnalytics

object ConsentManager {

    /**
     * Status OBTAINED counts as required too, so a user who already consented still reads as being
     * in a consent region; NOT_REQUIRED and UNKNOWN give false.
     */
    private fun onConsentInfoUpdated(require: (Boolean) -> Unit, consentInformation: ConsentInformation) {
        val isConsentRequired =
            consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
                    || consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED

        require.invoke(isConsentRequired)
    }

    /**
     * Any update failure is reported as not required, and the error itself is not used.
     */
    private fun reportUpdateFailure(require: (Boolean) -> Unit, formError: FormError) {
        require.invoke(false)
    }

    private fun showConsentFormIfRequired(
        consentInfo: ConsentInformation,
        force: Boolean,
        activity: Activity,
        onResult: (Boolean) -> Unit
    ) {

        // UNKNOWN is only logged here; without force it falls into the not-required branch below
        // and gets full consent.
        if (consentInfo.consentStatus == ConsentInformation.ConsentStatus.UNKNOWN) {
            Firebase.getAnalytics().logEvent("consent_unknown", null)
        }

        // With force the form loads even when the status is OBTAINED or NOT_REQUIRED, so the user
        // can change an earlier choice.
        if (force || consentInfo.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            UserMessagingPlatform.loadConsentForm(
                activity,
                { form -> onConsentFormLoaded(activity, force, onResult, form) },
                { formError -> onConsentFormLoadFailed(force, activity, onResult, formError) }
            )
        } else {

            AdsLogger.logDebug("CONSENT", "not required to show")
            Firebase.getAnalytics().logEvent("consent_done", null)
            // No form is needed, so ads and analytics are both granted.
            AdsHolder.getInstance().canRequestAds(true)
            updateAnalyticsConsent(true)
            onResult.invoke(false)
        }
    }

    private fun onConsentFormLoaded(
        activity: Activity,
        force: Boolean,
        onResult: (Boolean) -> Unit,
        form: ConsentForm
    ) {

        AdsLogger.logDebug("CONSENT", "Consent dialog is showing")
        Firebase.getAnalytics().logEvent("consent_seen", null)

        // The callback runs when the form closes, and a null formError means it closed without
        // error.
        form.show(activity) { formError ->
            onConsentFormDismissed(force, activity, onResult, formError)
        }
    }

    private fun onConsentFormDismissed(
        force: Boolean,
        activity: Activity,
        onResult: (Boolean) -> Unit,
        formError: FormError?
    ) {

        if (!force) {
            Firebase.getAnalytics().logEvent("consent_done", null)
        }
        // The stored consent flag is set to true even when the form reported an error.
        ConsentStore(activity).setConsent(true)

        // Ads and analytics are granted only when the form closed without error.
        AdsHolder.getInstance().canRequestAds(formError == null)
        updateAnalyticsConsent(formError == null)

        if (formError != null && force) {
            showErrorToast(activity)
        }

        onResult.invoke(false)
    }

    private fun onConsentFormLoadFailed(
        force: Boolean,
        activity: Activity,
        onResult: (Boolean) -> Unit,
        formError: FormError
    ) {


        // Unlike a dismissal, a failed load leaves ConsentStore unchanged and denies both ads and
        // analytics.
        AdsLogger.logError("CONSENT", "Failed ${formError.errorCode}/${formError.message}")

        Firebase.getAnalytics().logEvent("consent_done", null)
        AdsHolder.getInstance().canRequestAds(false)
        updateAnalyticsConsent(false)

        if (force) {
            showErrorToast(activity)
        }
        onResult.invoke(false)
    }

    private fun onConsentUpdateFailed(
        activity: Activity,
        force: Boolean,
        onResult: (Boolean) -> Unit,
        formError: FormError
    ) {

        val consentStore = ConsentStore(activity)
        // Without force the flag becomes true; with force it keeps a stored true and otherwise
        // becomes false (stored false or null with force true gives false).
        consentStore.setConsent(consentStore.getConsent() == true || force.not())

        AdsLogger.logError("CONSENT", "Failed ${formError.errorCode}/${formError.message}")

        Firebase.getAnalytics().logEvent("consent_done", null)
        Firebase.getAnalytics()
            .logEvent(
                "consent_fail",
                bundleOf(
                    "message" to formError.message,
                    "error_code" to formError.errorCode,
                )
            )
        AdsHolder.getInstance().canRequestAds(false)
        updateAnalyticsConsent(false)

        if (force) {
            showErrorToast(activity)
        }
        onResult.invoke(false)
    }

    fun requestConsentInfo(activity: Activity, require: (Boolean) -> Unit) {
        // With the remote flag off, no UMP request is made at all.
        if (RemoteConfigHelper.getBoolean("google_consent_dialog").not()) {
            require.invoke(false);return
        }

        // The debug settings put the listed test device in the EEA geography, so it always sees a
        // consent region.
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("4CD1EAE7964537B608723D963A1093B9")
            .build()

        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()

        val consentInformation: ConsentInformation =
            UserMessagingPlatform.getConsentInformation(activity)
        // The request is asynchronous, and require is called from one of the two callbacks only.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            { onConsentInfoUpdated(require, consentInformation) },
            { formError -> reportUpdateFailure(require, formError) })
    }

    fun gatherConsent(activity: Activity, force: Boolean, onCompleted: (Boolean) -> Unit) {

        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("4CD1EAE7964537B608723D963A1093B9")
            .build()

        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()

        // Analytics consent is denied before the check. The completion paths later set it as decided.
        updateAnalyticsConsent(false)

        val consentInformation: ConsentInformation =
            UserMessagingPlatform.getConsentInformation(activity)

        // When ads can already be requested and the call is not forced, the refresh and the form
        // are both skipped.
        if (force || consentInformation.canRequestAds().not()) {
            consentInformation.requestConsentInfoUpdate(
                activity, params, {
                    showConsentFormIfRequired(
                        consentInformation,
                        force,
                        activity,
                        onCompleted
                    )
                },
                { formError ->
                    onConsentUpdateFailed(
                        activity,
                        force,
                        onCompleted,
                        formError
                    )
                }
            )
        } else {
            Firebase.getAnalytics().logEvent("consent_done", null)
            AdsLogger.logDebug("CONSENT", "Consent flow completed because canRequestAds or not force")
            AdsHolder.getInstance().canRequestAds(true)

            updateAnalyticsConsent(true)
            onCompleted.invoke(false)
        }
    }

    /**
     * Shows a long toast with a fixed string resource; it is used only on forced paths that fail.
     */
    fun showErrorToast(activity: Activity) {
        Toast.makeText(
            activity,
            activity.getString(R.string.houston_have_a_problem),
            Toast.LENGTH_LONG
        )
            .show()
    }

    /**
     * true maps to GRANTED and false to DENIED, and Firebase Analytics gets the result in a single
     * setConsent call.
     */
    fun updateAnalyticsConsent(canRequest: Boolean) {
        val consent = if (canRequest) FirebaseAnalytics.ConsentStatus.GRANTED
        else FirebaseAnalytics.ConsentStatus.DENIED

        // The same status is applied to all four consent types
        Firebase.getAnalytics()
            .setConsent(
                ConsentBuilder().apply {
                    adStorage = consent
                    analyticsStorage = consent
                    adUserData = consent
                    adPersonalization = consent
                }.asMap()
            )


    }
}
