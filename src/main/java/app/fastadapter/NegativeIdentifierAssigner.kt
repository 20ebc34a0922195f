package app.fastadapter

import com.mikepenz.fastadapter.IIdentifyable as Identifiable

import java.util.concurrent.atomic.AtomicLong

// Hands out decreasing negative identifiers, starting below the unset marker
class NegativeIdentifierAssigner : IdentifierAssigner() {
    /**
     * The first value handed out is -3, because decrementAndGet decrements before returning.
     */
    val counter = AtomicLong(-2L)

    override fun nextId(identifiable: Identifiable): Long = counter.decrementAndGet()
}
