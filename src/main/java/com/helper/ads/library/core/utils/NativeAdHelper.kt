/*
 * Builds the element-and-loader pairs that launchOnActivity and launchOnFragment consume. Each
 * element class has its own Key, so relaunching one kind cancels only the running load of that
 * same kind in the scope. Each loader calls AdShowFacade with the receiver layout as the
 * container.
 */
package com.helper.ads.library.core.utils

import android.app.Activity
import android.widget.LinearLayout
import app.ads2.AdTypes
import kotlin.coroutines.CoroutineContext

abstract class NativeAdHelper {

    companion object {
        /**
         * Every instance of a class shares its companion Key, so any two TopBannerElement objects
         * match the same lookup; the same holds for the other three.
         */
        class TopBannerElement : CoroutineContext.Element {
            companion object Key : CoroutineContext.Key<TopBannerElement>
            override val key: CoroutineContext.Key<*> = Key
        }

        class LargeNativeElement : CoroutineContext.Element {
            companion object Key : CoroutineContext.Key<LargeNativeElement>
            override val key: CoroutineContext.Key<*> = Key
        }

        class LargeBannerElement : CoroutineContext.Element {
            companion object Key : CoroutineContext.Key<LargeBannerElement>
            override val key: CoroutineContext.Key<*> = Key
        }

        class NativeBannerElement : CoroutineContext.Element {
            companion object Key : CoroutineContext.Key<NativeBannerElement>
            override val key: CoroutineContext.Key<*> = Key
        }


        fun LinearLayout.createNativeAd(type: AdTypes.AdType, key: String?, observer: ((Boolean) -> Unit)? = null): Pair<CoroutineContext.Element, (Activity) -> Unit> {
            // With no else branch, a new AdType value needs its own element here.
            // NATIVE_BANNER_LARGE and NATIVE_LARGE map to different keys and so can load side by
            // side.
            val element: CoroutineContext.Element = when (type){
                AdTypes.AdType.NATIVE_BANNER -> NativeBannerElement()
                AdTypes.AdType.NATIVE_BANNER_LARGE -> LargeBannerElement()
                AdTypes.AdType.NATIVE_LARGE -> LargeNativeElement()
            }
            // The loader captures this layout and is called on every resume, so the layout lives
            // as long as the job.
            return element to { activity: Activity ->
                AdShowFacade.loadNativeAd(activity, this, type, key, observer)
            }
        }

        /**
         * Loads the banner-sized (MREC) ad of the key into the container at once.
         */
        fun loadAd(activity: Activity, container: LinearLayout, key: String?) {
            AdShowFacade.loadBanner(activity, container, key, null)
        }

        fun LinearLayout.createTopBanner(key: String?, observer: ((Boolean) -> Unit)? = null): Pair<CoroutineContext.Element, (Activity) -> Unit> {
            val element: CoroutineContext.Element = TopBannerElement()
            return element to { activity: Activity ->
                AdShowFacade.loadTopBanner(activity, this, key, observer)
            }
        }
    }
}
