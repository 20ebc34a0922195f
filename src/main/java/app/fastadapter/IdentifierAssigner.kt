package app.fastadapter

import bi.Identifiable
import bi.IdentifierDistributor

abstract class IdentifierAssigner : IdentifierDistributor {

    /**
     * Assigns in place and returns the same list; items that already have an identifier keep it.
     */
    override fun assignIdentifiers(identifiables: List<Identifiable>): List<Identifiable> {
        val size: Int = identifiables.size
        var i = 0
        while (i < size) {
            assignIdentifier(identifiables[i])
            i++
        }
        return identifiables
    }

    // Only items still carrying the unset marker (-1) get a new identifier
    open fun assignIdentifier(identifiable: Identifiable): Identifiable {
        if (identifiable.identifier == -1L) {
            identifiable.identifier = nextIdentifier(identifiable)
        }
        return identifiable
    }
}
