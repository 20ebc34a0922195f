package app.core.model

/** Something that holds a list of items. */
interface ItemSource {
    val items: List<Any>
}
