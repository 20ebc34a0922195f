package adapi

/**
 * The view ids inside a native ad layout that styling reaches; ids that a layout lacks are null.
 * Two ids sets compare equal when they name the same views.
 */
interface AdViewIds : Comparable<AdViewIds> {
    fun marginViewId(): Int?
    fun backgroundViewId(): Int
    fun titleViewId(): Int
    fun bodyViewId(): Int?
}
