/*
 * Ties ad loading to a screen's lifecycle and routes interstitial requests to AdShowFacade.
 * launchOnActivity and launchOnFragment take a block that returns an element marking the ad kind
 * plus a loader. They cancel any earlier coroutine in the same scope carrying an element with that
 * key, then launch one that reruns the loader on each resume. The many show and attach overloads,
 * and the two objects, are other call forms ending in showOnFragment or in an AdShowFacade
 * interstitial call. Fragment variants act only when the fragment has an activity that
 * isActivityAlive.
 */
package com.helper.ads.library.core.utils

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 利用 coroutineContext.Element 防止 lifecycleScope 同时加载两份同一广告
 */

fun ComponentActivity.launchOnActivity(block: NativeAdHelper.Companion.() -> Pair<CoroutineContext.Element, (Activity) -> Unit>): Job {
    // The block runs with the NativeAdHelper companion as receiver, so createNativeAd and
    // createTopBanner are callable inside it unqualified.
    val pair = block.invoke(NativeAdHelper)

    // Cancelling before the launch keeps the new job out of the cancelled set. Calling this twice
    // with createTopBanner leaves only the second job, since both carry TopBannerElement.Key. A
    // native-banner job in the same scope keeps running.
    lifecycleScope.coroutineContext.cancelMatchingChildren(pair.first.key)

    return lifecycleScope.launch(pair.first) {
        // The loader runs each time the screen reaches RESUMED and its block is cancelled when it
        // drops below, so the ad loads again after every return to the screen.
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            pair.second(this@launchOnActivity)
        }
    }
}

fun Fragment.launchOnFragment(block: NativeAdHelper.Companion.() -> Pair<CoroutineContext.Element, (Activity) -> Unit>): Job {
    val pair = block.invoke(NativeAdHelper)

    // viewLifecycleOwner throws when the fragment has no view, so this needs to be called between
    // onCreateView and onDestroyView; the job then ends with the view.
    viewLifecycleOwner.lifecycleScope.coroutineContext.cancelMatchingChildren(pair.first.key)

    return viewLifecycleOwner.lifecycleScope.launch(pair.first) {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // The activity is read again on each resume, as the fragment may have been detached
            // since the launch.
            val activity = activity
            if (activity != null && activity.isActivityAlive()) {
                pair.second(activity)
            }
        }
    }
}

// Cancels the active child coroutines of this context's job that carry an element with the given key.
fun CoroutineContext.cancelMatchingChildren(key: CoroutineContext.Key<*>) {
    // Only direct children are checked; with no Job in the context nothing is cancelled.
    this[Job]?.children?.forEach { child ->
        if (child is CoroutineScope && child.coroutineContext[key] != null && child.isActive) {
            child.cancel()
        }
    }
}

fun ComponentActivity.showInterstitialOnActivity(adKey: String?, tag: String?, onClose: Runnable?) {
    // The activity serves both as the ad's Activity and as its lifecycle owner.
    AdShowFacade.showInterstitial(this, this, adKey, tag, onClose)
}

fun ComponentActivity.showPreloadedInterstitialOnActivity(adKey: String?, tag: String?, onClose: Runnable?) {
    AdShowFacade.showPreloadedInterstitial(this, this, adKey, tag, onClose)
}

/**
 * Without a living activity this does nothing, not even onClose; unlike showOnFragment it always
 * uses viewLifecycleOwner, so the fragment needs a view.
 */
fun Fragment.showPreloadedInterstitialOnFragment(adKey: String?, tag: String?, onClose: Runnable?) {
    val activity = activity
    if (activity != null && activity.isActivityAlive()) {
        AdShowFacade.showPreloadedInterstitial(activity, viewLifecycleOwner, adKey, tag, onClose)
    }
}

/**
 * Shows an interstitial for the fragment's screen; onClose runs when it closes or when none is
 * shown. Nothing runs once the fragment has no living activity.
 */
private fun showOnFragment(fragment: Fragment, adKey: String?, tag: String?, onClose: Runnable?) {
    val activity = fragment.activity
    if (activity != null && activity.isActivityAlive()) {
        // The fragment itself is the owner when there is no view, because viewLifecycleOwner would
        // throw.
        val owner = if (fragment.view != null) fragment.viewLifecycleOwner else fragment
        AdShowFacade.showInterstitial(activity, owner, adKey, tag, onClose)
    }
}

fun showInterstitialOnFragment(fragment: Fragment, adKey: String?, tag: String?, onClose: Runnable?) =
    showOnFragment(fragment, adKey, tag, onClose)

/**
 * The JvmName keeps this apart from the top-level showInterstitialOnFragment, since both compile
 * to a static method taking (Fragment, String, String, Runnable).
 */
@JvmName("showInterstitialOnThisFragment")
fun Fragment.showInterstitialOnFragment(adKey: String?, tag: String?, onClose: Runnable?) =
    showOnFragment(this, adKey, tag, onClose)

fun showInterstitial(fragment: Fragment, adKey: String?, tag: String?, onClose: Runnable?) =
    showOnFragment(fragment, adKey, tag, onClose)

@JvmName("showInterstitialOnThis")
fun Fragment.showInterstitial(adKey: String?, tag: String?, onClose: Runnable?) =
    showOnFragment(this, adKey, tag, onClose)

fun Fragment.showInterstitialAd(adKey: String?, tag: String?, onClose: Runnable?) =
    showOnFragment(this, adKey, tag, onClose)

/**
 * Loads the ad the block describes into the screen each time it resumes (see launchOnActivity).
 */
fun ComponentActivity.attachAd(block: NativeAdHelper.Companion.() -> Pair<CoroutineContext.Element, (Activity) -> Unit>): Job =
    launchOnActivity(block)

/**
 * Fragment.attachAd and attachAd(fragment, block) compile to the same JVM signature, as does the
 * ComponentActivity pair, so these names keep them apart.
 */
@JvmName("attachAdToFragment")
fun Fragment.attachAd(block: NativeAdHelper.Companion.() -> Pair<CoroutineContext.Element, (Activity) -> Unit>): Job =
    launchOnFragment(block)

@JvmName("attachAdOnActivity")
fun attachAd(activity: ComponentActivity, block: NativeAdHelper.Companion.() -> Pair<CoroutineContext.Element, (Activity) -> Unit>): Job =
    activity.launchOnActivity(block)

@JvmName("attachAdOnFragment")
fun attachAd(fragment: Fragment, block: NativeAdHelper.Companion.() -> Pair<CoroutineContext.Element, (Activity) -> Unit>): Job =
    fragment.launchOnFragment(block)

/**
 * The same helpers called as LifecycleAdUtils.x(activity or fragment, ...).
 */
object LifecycleAdUtils {
    fun launchOnActivity(activity: ComponentActivity, block: NativeAdHelper.Companion.() -> Pair<CoroutineContext.Element, (Activity) -> Unit>): Job =
        activity.launchOnActivity(block)

    fun launchOnFragment(fragment: Fragment, block: NativeAdHelper.Companion.() -> Pair<CoroutineContext.Element, (Activity) -> Unit>): Job =
        fragment.launchOnFragment(block)

    fun showInterstitialOnActivity(activity: ComponentActivity, adKey: String?, tag: String?, onClose: Runnable?) =
        activity.showInterstitialOnActivity(adKey, tag, onClose)

    fun showPreloadedInterstitialOnActivity(activity: ComponentActivity, adKey: String?, tag: String?, onClose: Runnable?) =
        activity.showPreloadedInterstitialOnActivity(adKey, tag, onClose)

    fun showPreloadedInterstitialOnFragment(fragment: Fragment, adKey: String?, tag: String?, onClose: Runnable?) =
        fragment.showPreloadedInterstitialOnFragment(adKey, tag, onClose)

    fun showInterstitialOnFragment(fragment: Fragment, adKey: String?, tag: String?, onClose: Runnable?) =
        showOnFragment(fragment, adKey, tag, onClose)

    fun showInterstitial(fragment: Fragment, adKey: String?, tag: String?, onClose: Runnable?) =
        showOnFragment(fragment, adKey, tag, onClose)
}

/**
 * Interstitials asked for with an activity that may be gone; nothing runs when it is.
 */
object InterstitialHelper {
    fun showInterstitial(activity: Activity?, adKey: String?, tag: String?, onClose: Runnable?) {
        // A null activity, a plain Activity or one no longer alive is skipped, and onClose is not
        // run then.
        if (activity is ComponentActivity && activity.isActivityAlive()) {
            activity.showInterstitialOnActivity(adKey, tag, onClose)
        }
    }
}
