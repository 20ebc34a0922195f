package adapi

/** An interstitial ad. */
interface InterstitialContract : AdLoader
