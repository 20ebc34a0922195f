/*
 * Holds a contact's display name and phone number, both nullable.
 */
package app.contacts

data class ProcessedContact(
    val displayName: String?,
    val phoneNumber: String?
)
