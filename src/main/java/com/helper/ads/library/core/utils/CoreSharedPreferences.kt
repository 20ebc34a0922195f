package com.helper.ads.library.core.utils

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.TimeUnit

/**
 * The library's one preference file: purchase state, app-open and first-session counters, the
 * stored rate and the count of full-screen ads shown. Callers read it as properties
 * (pref, purchaseIsActive, isFirstSession) and as getters (getPref(), getPurchaseIsActive(),
 * getIsFirstSession()); both forms read the same value.
 */
object CoreSharedPreferences {
    private const val PREF_NAME = "core_library_preferences"
    private const val KEY_PURCHASE_ACTIVE = "purchase_is_active"
    private const val KEY_APP_OPEN_COUNT = "app_open_count"
    private const val KEY_FIRST_SESSION = "is_first_session"
    private const val KEY_MAIN_SHOWN = "first_session_main_shown"
    private const val KEY_RATE_COUNT = "rate_count"
    private const val KEY_RATE_LAST_OPEN_DAY = "rate_last_open_day"
    private const val KEY_FULLSCREEN_SHOW_COUNT = "fullscreen_item_show_count"

    /**
     * Null until tryInit or init has run with a context.
     */
    @get:JvmName("prefOrNull")
    var pref: SharedPreferences? = null
        private set

    private val fullscreenItemShowListeners = mutableListOf<(Int) -> Unit>()

    fun getPref(): SharedPreferences? = pref

    /**
     * Opens the preference file once; later calls keep the first one.
     */
    fun tryInit(context: Context) {
        if (pref == null) init(context)
    }

    fun init(context: Context): SharedPreferences {
        val prefs = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        pref = prefs
        return prefs
    }

    /**
     * Nothing in the app sets this, so it stays false.
     */
    @get:JvmName("purchaseIsActiveValue")
    val purchaseIsActive: Boolean
        get() = pref?.getBoolean(KEY_PURCHASE_ACTIVE, false) ?: false

    fun getPurchaseIsActive(): Boolean = purchaseIsActive

    val appOpenCount: Int
        get() = pref?.getInt(KEY_APP_OPEN_COUNT, 0) ?: 0

    fun incrementAppOpenCount() {
        pref?.edit()?.putInt(KEY_APP_OPEN_COUNT, appOpenCount + 1)?.apply()
    }

    /**
     * True until a session in which the main screen was shown has ended: the splash of the next
     * start clears it.
     */
    @get:JvmName("isFirstSessionValue")
    val isFirstSession: Boolean
        get() = pref?.getBoolean(KEY_FIRST_SESSION, true) ?: true

    fun getIsFirstSession(): Boolean = isFirstSession

    fun updateFirstSessionInSplash() {
        val mainShown = pref?.getBoolean(KEY_MAIN_SHOWN, false) ?: false
        pref?.edit()?.putBoolean(KEY_FIRST_SESSION, !mainShown)?.apply()
    }

    fun updateFirstSessionShowMain() {
        pref?.edit()?.putBoolean(KEY_MAIN_SHOWN, true)?.apply()
    }

    fun getRateCount(): Int = pref?.getInt(KEY_RATE_COUNT, 0) ?: 0

    fun setRateCount(rate: Int) {
        pref?.edit()?.putInt(KEY_RATE_COUNT, rate)?.apply()
    }

    /**
     * Days since the epoch on which the rate dialog was last finished.
     */
    fun getRateLastOpenDay(): Long = pref?.getLong(KEY_RATE_LAST_OPEN_DAY, 0L) ?: 0L

    fun updateRateLastOpenDay() {
        val today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
        pref?.edit()?.putLong(KEY_RATE_LAST_OPEN_DAY, today)?.apply()
    }

    val fullscreenItemShowCount: Int
        get() = pref?.getInt(KEY_FULLSCREEN_SHOW_COUNT, 0) ?: 0

    /**
     * The listener hears the new total each time a full-screen ad is shown.
     */
    fun addFullscreenItemShowListener(listener: (Int) -> Unit) {
        fullscreenItemShowListeners.add(listener)
    }

    fun incrementFullscreenItemShowCount() {
        val count = fullscreenItemShowCount + 1
        pref?.edit()?.putInt(KEY_FULLSCREEN_SHOW_COUNT, count)?.apply()
        fullscreenItemShowListeners.toList().forEach { it(count) }
    }
}
