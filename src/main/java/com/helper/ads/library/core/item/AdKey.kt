/*
 * Contract for an ad unit identified by one string key.
 */
package com.helper.ads.library.core.item

interface AdKey {
    val key: String
}
