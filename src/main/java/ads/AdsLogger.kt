package ads

import android.util.Log

object AdsLogger {

    // Debug logging is switched off
    fun logDebug(tag: String?, msg: String) {
    }

    fun logError(tag: String?, msg: String) {
        // The tag is "ADS_CORE_" plus the given tag, or just "ADS_CORE" when it is null.
        Log.e("ADS_CORE" + (if (tag != null) "_$tag" else ""), msg)
    }

    // Warning logging is switched off
    fun logWarning(tag: String?, msg: String) {
    }
}
