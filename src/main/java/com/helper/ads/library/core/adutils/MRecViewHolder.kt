/*
 * Shows or hides an ad row in a list based on a remote-config flag, then asks NativeAdHelper to
 * fill the row's ad layout. The load starts at construction if the root view is already attached
 * to a window. Otherwise a ViewAttachListener defers it until the first attachment. findActivity
 * walks the context chain to reach an activity of the given type, and enableKey turns that
 * activity into the config key.
 */
package com.helper.ads.library.core.adutils

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.helper.ads.library.core.databinding.ListItemMRecAdBinding
import com.helper.ads.library.core.utils.NativeAdHelper
import com.helper.ads.library.core.utils.RemoteConfig

class MRecViewHolder<T : ComponentActivity>(
    private val type: Class<T>,
    private val enableKey: (T) -> String?,
    private val binding: ListItemMRecAdBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        with(binding.root) {
            // Loading waits for attachment so the lookup runs on the view's live context; the
            // listener fires once and then removes itself.
            if (isAttachedToWindow) {
                loadAd()
            } else {
                addOnAttachStateChangeListener(
                    ViewAttachListener(
                        this,
                        this@MRecViewHolder
                    )
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun findActivity(): T? {
        return try {
            var context = binding.root.context
            // Unwraps baseContext step by step; reaching a context that is not a wrapper ends the
            // walk with null, and any exception also gives null.
            while (context is ContextWrapper) {
                // Checking both Activity and type makes the unchecked cast to T on the next line
                // hold.
                if (context is Activity && type.isInstance(context)) {
                    return context as T
                }
                context = context.baseContext
            }
            null
        } catch (_: Exception) {
            null
        }

    }

    fun loadAd() {
        // Without a matching activity the row's visibility and content stay untouched.
        val ctx = findActivity() ?: return
        val enableKey = enableKey.invoke(ctx)
        // A null key and a false config value both give false, which hides the row.
        // NativeAdHelper.loadAd is still called, with the key possibly null.
        val enable = enableKey?.let { RemoteConfig.getBoolean(it) } == true
        binding.root.visibility = if (enable) View.VISIBLE else View.GONE
        NativeAdHelper.loadAd(ctx, binding.adLayout, enableKey)
    }

    companion object
}
