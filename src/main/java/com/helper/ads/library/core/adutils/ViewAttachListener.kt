/*
 * One-shot attach listener: on first attachment it unregisters itself, then triggers the holder's
 * ad load.
 */
package com.helper.ads.library.core.adutils

import android.view.View

class ViewAttachListener(
    private val view: View,
    private val holder: MRecViewHolder<*>
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        holder.loadAd()
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
