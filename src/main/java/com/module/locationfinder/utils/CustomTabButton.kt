/*
 * A FrameLayout that inflates a label shown two ways, as a Button when checked and as a TextView
 * when unchecked, plus a badge text view. Construction inflates the layout first and then, only
 * for XML inflation, reads the label and the starting checked state from styled attributes. After
 * that, callers switch the look with setChecked and set the count with setBadgeText.
 */
package com.module.locationfinder.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.TextView
import locationfinder.support.CustomTabButtonStyleable
import locationfinder.support.LayoutIds
import locationfinder.support.ViewIds

class CustomTabButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), Checkable {

    lateinit var tabButtonActive: Button
    lateinit var tabButtonDeactive: TextView
    lateinit var badgeText: TextView
    /**
     * The field starts true without touching the views, so with no attributes the children keep
     * whatever visibility the layout file gives them until setChecked is called.
     */
    private var checked = true

    init {
        init(attrs)
    }

    private fun setText(text: CharSequence) {
        tabButtonActive.text = text
        tabButtonDeactive.text = text
    }
    fun init(attrs: AttributeSet?) {
        // Passing this as root attaches the layout's children here and returns this, so the
        // lookups below search this view; they must run before setText or isChecked, which read
        // the lateinit fields.
        val view = View.inflate(context, LayoutIds.custom_tab_button, this)
        view.run {
            tabButtonActive = this.findViewById(ViewIds.tab_button_active)
            tabButtonDeactive = this.findViewById(ViewIds.tab_button_deactive)
            badgeText = this.findViewById(ViewIds.badge_text)
        }
        // Text and checked state are only applied when inflated with XML attributes
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, CustomTabButtonStyleable.CustomTabButton)
            val text = typedArray.getString(CustomTabButtonStyleable.CustomTabButton_tabButtonText).orEmpty()
            // A missing attribute falls back to true, matching the field's starting value.
            val defaultChecked = typedArray.getBoolean(CustomTabButtonStyleable.CustomTabButton_defaultChecked, true)
            typedArray.recycle()
            setText(text)
            isChecked = defaultChecked
        }
    }
    override fun isChecked() = checked
    /**
     * Exactly one of the two views is visible at a time; GONE rather than INVISIBLE lets the
     * hidden one take no space.
     */
    override fun setChecked(checked: Boolean) {
        this.checked = checked
        if (this.checked){
            tabButtonActive.visibility = View.VISIBLE
            tabButtonDeactive.visibility = View.GONE
        } else {
            tabButtonActive.visibility = View.GONE
            tabButtonDeactive.visibility = View.VISIBLE
        }
    }
    override fun toggle() {}
    override fun onFinishInflate() = super.onFinishInflate()
    fun setBadgeText(text: String) {
        // For "5" the badge reads "5+" and is shown; for an empty string it reads "+" but is
        // hidden.
        badgeText.text = "$text+"
        badgeText.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
