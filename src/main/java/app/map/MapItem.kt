/*
 * Immutable record pairing an icon resource id with a name and package id.
 */
package app.map

data class MapItem(
    val iconResId: Int,
    val name: String,
    val packageId: String
)
