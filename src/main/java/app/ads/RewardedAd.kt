package app.ads

import adapi.AdLoader

/** A rewarded ad. */
interface RewardedAd : AdLoader
