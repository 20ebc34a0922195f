package app.fastadapter

import android.util.SparseArray

import bi.TypeInstance
import bi.TypeInstanceRegistry

class TypeRegistry : TypeInstanceRegistry {
    private val typeInstances = SparseArray<TypeInstance>()

    override fun contains(type: Int): Boolean {
        return typeInstances.indexOfKey(type) >= 0
    }

    /**
     * The first registration wins; a later one for the same type is ignored and returns false.
     */
    override fun register(type: Int, typeInstance: TypeInstance): Boolean {
        return when (typeInstances.indexOfKey(type) < 0) {
            true -> {
                typeInstances.put(type, typeInstance)
                true
            }
            else -> false
        }
    }

    override fun get(type: Int): TypeInstance {
        return typeInstances[type]
    }
}
