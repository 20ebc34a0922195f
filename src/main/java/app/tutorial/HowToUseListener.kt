package app.tutorial

/** Told how the how-to dialog was closed: skipped is true for the skip button, false for "how to". */
interface HowToUseListener {
    fun onClosed(skipped: Boolean)
}
