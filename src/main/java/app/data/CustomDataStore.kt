/*
 * Holds custom data entries keyed by a MIME type string, kept in insertion order, with a lookup
 * that fails loudly.
 */
package app.data

class CustomDataStore {
    val customData: MutableMap<String, CustomDataEntry?> = LinkedHashMap()

    val entries: Set<CustomDataEntry>
        get() = customData.values.mapNotNull { it }.toSet()

    /**
     * Throws when the key is absent or maps to null, so callers never receive null.
     */
    fun getEntry(mimeTypeValue: String): CustomDataEntry? {
        return customData[mimeTypeValue]
            ?: throw CustomDataException("Missing custom data entry for $mimeTypeValue")
    }

    interface CustomDataEntry
}
