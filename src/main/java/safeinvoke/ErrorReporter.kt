package safeinvoke

import android.util.Log

/**
 * Notes that an optional manager could not run because its classes are missing.
 */
object ErrorReporter {
    fun report() {
        Log.w("ManagerInvoker", "manager classes are missing at runtime; skipped")
    }
}
