package app.ads2

/**
 * The ad formats; label names the format in logs and analytics.
 */
enum class InjectorTarget(val label: String) {
    APP_OPEN("app_open"),
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
    BANNER("banner"),
    M_REC("mrec"),
    NATIVE("native")
}
