package com.helper.ads.library.core.utils

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import core.isActivityAlive
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 利用 coroutineContext.Element 防止 lifecycleScope 同时加载两份同一广告
 */

fun ComponentActivity.launchOnActivity(block: NativeAdHelper.Companion.() -> Pair<CoroutineContext.Element, (Activity) -> Unit>): Job {
    val pair = block.invoke(NativeAdHelper)

    // Cancel before launching so that only one coroutine remains per element key. Cancelling
    // afterwards would also stop the new one.
    lifecycleScope.coroutineContext.cancelMatchingChildren(pair.first.key)

    return lifecycleScope.launch(pair.first) {
        // The block runs again on every resume, so the ad is requested each time the screen comes
        // back.
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            pair.second(this@launchOnActivity)
        }
    }
}

fun Fragment.launchOnFragment(block: NativeAdHelper.Companion.() -> Pair<CoroutineContext.Element, (Activity) -> Unit>): Job {
    val pair = block.invoke(NativeAdHelper)

    viewLifecycleOwner.lifecycleScope.coroutineContext.cancelMatchingChildren(pair.first.key)

    return viewLifecycleOwner.lifecycleScope.launch(pair.first) {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val activity = activity
            // The view can be resumed while the activity is gone or finishing. In that case
            // nothing is loaded.
            if (activity != null && activity.isActivityAlive()) {
                pair.second(activity)
            }
        }
    }
}

// Cancels the active child coroutines of this context's job that carry an element with the given key.
fun CoroutineContext.cancelMatchingChildren(key: CoroutineContext.Key<*>) {
    // A context without a Job cancels nothing.
    this[Job]?.children?.forEach { child ->
        if (child is CoroutineScope && child.coroutineContext[key] != null && child.isActive) {
            child.cancel()
        }
    }
}

fun ComponentActivity.showInterstitialOnActivity(adKey: String?, tag: String?, onClose: Runnable?) {
    AdShowFacade.showInterstitial(this, this, adKey, tag, onClose)
}

fun ComponentActivity.showPreloadedInterstitialOnActivity(adKey: String?, tag: String?, onClose: Runnable?) {
    AdShowFacade.showPreloadedInterstitial(this, this, adKey, tag, onClose)
}

fun Fragment.showPreloadedInterstitialOnFragment(adKey: String?, tag: String?, onClose: Runnable?) {
    val activity = activity
    if (activity != null && activity.isActivityAlive()) {
        AdShowFacade.showPreloadedInterstitial(activity, viewLifecycleOwner, adKey, tag, onClose)
    }
}
