/*
 * Caches one view-holder factory per item view type in a SparseArray. Registration keeps the first
 * factory for a type and returns false for later attempts, leaving the stored one in place.
 */
package app.fastadapter

import android.util.SparseArray

import com.mikepenz.fastadapter.IItemVHFactory
import com.mikepenz.fastadapter.IItemVHFactoryCache

class TypeRegistry : IItemVHFactoryCache<IItemVHFactory<*>> {
    private val typeInstances = SparseArray<IItemVHFactory<*>>()

    override fun contains(type: Int): Boolean {
        return typeInstances.indexOfKey(type) >= 0
    }

    override fun register(type: Int, typeInstance: IItemVHFactory<*>): Boolean {
        return when (typeInstances.indexOfKey(type) < 0) {
            true -> {
                typeInstances.put(type, typeInstance)
                true
            }
            else -> false
        }
    }

    override fun get(type: Int): IItemVHFactory<*> {
        // An unregistered type is absent from the array, so the SparseArray lookup yields null.
        return typeInstances[type]
    }

    override fun clear() = typeInstances.clear()
}
