/*
 * Names the two outcomes, loaded or failed, of an ad load.
 */
package com.helper.ads.library.core.item

interface AdLoad {
    sealed class Result {
        object Loaded : Result()
        object Failed : Result()
    }
}
