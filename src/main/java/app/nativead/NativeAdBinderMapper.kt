/*
 * Turns a NativeViewBinder's view ids into an AppLovin MaxNativeAdViewBinder through the
 * createValue hook that AdBinder requires.
 */
package app.nativead

import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import nativebinder.NativeViewBinder
import app.ads2.AdBinder

class NativeAdBinderMapper(binder: NativeViewBinder) : AdBinder<MaxNativeAdViewBinder>(binder) {
    override fun createValue(binder: NativeViewBinder): MaxNativeAdViewBinder {
        return MaxNativeAdViewBinder.Builder(binder.layoutResId).apply {
            setTitleTextViewId(binder.titleTextViewId)
            // Body, media and options ids may be null, and a null id skips its setter, leaving
            // that view unset on the builder.
            binder.bodyTextViewId?.let { setBodyTextViewId(it) }
            binder.mediaContentViewGroupId?.let {
                setMediaContentViewGroupId(
                    it
                )
            }
            binder.optionsContentViewGroupId?.let {
                setOptionsContentViewGroupId(
                    it
                )
            }
            // Icon and call-to-action ids, like the title, are set unconditionally.
            setIconImageViewId(binder.iconImageViewId)
            setCallToActionButtonId(binder.callToActionButtonId)
        }.build()
    }
}
