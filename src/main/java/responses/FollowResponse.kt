package responses

import androidx.annotation.Keep

/**
 * Answer of /per/new: the permission created for the request and the user it goes to.
 */
@Keep
data class FollowResponse(
    val permissionId: String?,
    val userId: String?,
    val error: String?,
)
