/*
 * Holds an AdViewIds binder and lazily builds a single value from it through the subclass's
 * createValue, reused on every later read of bound.
 */
package app.ads2

import adapi.AdViewIds

abstract class AdBinder(val binder: AdViewIds) {

    // Created from the binder on first access.
    private val boundValue = lazy {
        createValue(binder)
    }

    val bound: Any
        get() = boundValue.value

    fun matchesBinder(other: AdViewIds): Boolean {
        return this.binder.compareTo(other) == 0
    }

    abstract fun createValue(binder: AdViewIds): Any
}
