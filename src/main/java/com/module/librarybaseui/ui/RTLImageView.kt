/*
 * Image view that mirrors itself horizontally in a right-to-left layout direction, setting scaleX
 * to -1 when attached to a window and back to 1 otherwise.
 */
package com.module.librarybaseui.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class RTLImageView : AppCompatImageView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            scaleX = -1f
        } else {
            scaleX = 1f
        }
    }
}
