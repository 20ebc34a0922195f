package app.remote

import app.extensions.Analytics
import app.storage.KeyValueStore

/**
 * Ignores the receiver and returns whatever KeyValueStore.getInstance() gives.
 */
fun Analytics.getInstance2(): KeyValueStore {
    return KeyValueStore.getInstance()
}
