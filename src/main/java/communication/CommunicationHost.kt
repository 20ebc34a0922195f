package communication

/**
 * An activity that hands service and permission news to one listener (a radar screen).
 */
interface CommunicationHost {
    fun setCommunicationListener(communicationListener: CommunicationListener)
}
