/*
 * Assigns identifiers to FastAdapter items. Every check method routes items through checkId, which
 * calls the subclass's nextId only for items still at -1. It returns the same list or array it
 * received, changed in place.
 */
package app.fastadapter

import com.mikepenz.fastadapter.IIdDistributor
import com.mikepenz.fastadapter.IIdentifyable as Identifiable

abstract class IdentifierAssigner : IIdDistributor<Identifiable> {

    override fun checkIds(identifiables: List<Identifiable>): List<Identifiable> {
        val size: Int = identifiables.size
        var i = 0
        while (i < size) {
            checkId(identifiables[i])
            i++
        }
        return identifiables
    }

    // Only items still carrying the unset marker (-1) get a new identifier
    override fun checkId(identifiable: Identifiable): Identifiable {
        if (identifiable.identifier == -1L) {
            identifiable.identifier = nextId(identifiable)
        }
        return identifiable
    }

    override fun checkIds(vararg identifiables: Identifiable): Array<out Identifiable> {
        identifiables.forEach { checkId(it) }
        return identifiables
    }
}
