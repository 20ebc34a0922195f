/*
 * Names the three native ad sizes: small, medium and large.
 */
package com.helper.ads.library.core.item

interface NativeAd {
    enum class Type { NATIVE_SMALL, NATIVE_MEDIUM, NATIVE_LARGE }
}
