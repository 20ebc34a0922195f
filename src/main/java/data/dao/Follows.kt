/*
 * Plain record of a follow relation between two users, with a status and request time.
 */
package data.dao

data class Follows(
    val id: Long? = null,
    var permissionId: String? = null,
    val firstName: String,
    val phoneNumber: String,
    val followerId: String,
    val followedId: String,
    var statusId: Int,
    val requestTime: Long,
)
