package safeinvoke

import android.content.Context

object ManagerInvoker {
    // Returns null when the manager's classes are missing at runtime.
    fun invokeSafely(context: Context, tag: String, manager: (Context) -> Any?): Any? {
        // Only NoClassDefFoundError is caught; any other failure from manager propagates.
        return try {
            manager.invoke(context)
        } catch (e: NoClassDefFoundError) {
            ErrorReporter.report()
            null
        }
    }
}
