package tracking

/**
 * Units the radar settings store; key is the stored text.
 */
enum class SettingsUnit(val key: String) {
    KM("KM"),
    MILE("MILE"),
    LITER("LITER"),
    UK("UK"),
    USA("USA");

    override fun toString(): String = key
}
