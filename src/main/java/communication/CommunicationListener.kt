/*
 * Two callbacks: one for a closed service, one carrying whether location permission was granted.
 */
package communication

interface CommunicationListener {
    fun onServiceClosed()

    fun locationPermission(granted: Boolean)
}
