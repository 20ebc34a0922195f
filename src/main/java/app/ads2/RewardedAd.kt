/*
 * A rewarded presenter with a 15-second timeout that does not show on load, plus a reward flag
 * that callers can set.
 */
package app.ads2

abstract class RewardedAd(adUnitId: String) : AdPresenter(adUnitId), app.ads.RewardedAd {
    private var reward = false
    override val timeoutSeconds = 15L
    override val format: InjectorTarget = InjectorTarget.REWARDED

    init {
        setShowAfterLoad(false)
    }

    fun setReward(reward: Boolean) {
        this.reward = reward
    }
}
