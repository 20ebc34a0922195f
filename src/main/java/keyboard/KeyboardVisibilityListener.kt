package keyboard

/**
 * Told when the soft keyboard opens or closes.
 */
interface KeyboardVisibilityListener {
    fun onVisibilityChanged(isOpen: Boolean)
}
