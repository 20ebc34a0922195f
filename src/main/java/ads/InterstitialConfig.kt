package ads

/**
 * The ad manager for the app's interstitial key, under the name onboarding screens use.
 */
typealias InterstitialConfig = adunit.AdManager
