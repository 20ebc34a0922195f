/*
 * Plain record of a user's name, username, optional phone and id.
 */
package data.dao

data class User(
    val id: Long? = null,
    val firstName: String,
    val userName: String,
    val phoneNumber: String?,
    val userId: String?,
)
