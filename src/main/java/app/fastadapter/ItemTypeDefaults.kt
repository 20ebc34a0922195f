package app.fastadapter

import bi.Item

interface ItemTypeDefaults {
    companion object {
        /**
         * Exposed as a static field for Java callers; it returns each item unchanged.
         */
        @JvmField
        val identityMapper: (Item) -> Item = { it }
    }
}
