/*
 * Models an ad's lifecycle as a closed set of states, each giving a short label: loading, failed
 * with its error, or ready holding the ad.
 */
package app.ads3

sealed interface AdState {

    val label: String

    data class Failed<T>(val th: Throwable) : AdState {

        override val label: String
            get() = "fail"
    }

    object Loading : AdState {

        override val label: String
            get() = "loading"
    }

    data class Ready<T : Any>(val ad: T) : AdState {

        override val label: String
            get() = "ready"

        /** Creation time; cleared by [consumeTimestamp] so it is returned only once. */
        private var timestamp: Long? = System.currentTimeMillis()

        /**
         * Returns the creation time on the first call and null on every later call, because the
         * field is nulled as it is read.
         */
        fun consumeTimestamp(): Long? = timestamp?.also { timestamp = null }
    }
}
