package listener

/**
 * Hears that the consent dialog has closed (or was not needed).
 */
interface DismissListener {
    fun onDismiss()
}
