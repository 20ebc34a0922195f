// Stand-in for UMP's ConsentForm (user-messaging-platform, which Maven Central does not serve).
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onDismissed);

    interface OnConsentFormDismissedListener {
        /** error is null when the form closed normally. */
        void onConsentFormDismissed(FormError error);
    }
}
