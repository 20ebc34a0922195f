package device;

import android.text.TextUtils;
import android.util.Log;

import app.sdk.SdkFlags;

public abstract class OmidLogger {

    public static void logDebug(final String message) {
        if (SdkFlags.defaultEnabled) {
            // Nothing is written at debug level; only the message is checked.
            TextUtils.isEmpty(message);
        }
    }

    /**
     * A non-null exception is always logged, even with verification off. Without one, a non-empty
     * message also needs the flag.
     */
    public static void logError(final String message, final Exception exception) {
        if ((SdkFlags.defaultEnabled && !TextUtils.isEmpty(message)) || exception != null) {
            Log.e("OMIDLIB", message, exception);
        }
    }
}
