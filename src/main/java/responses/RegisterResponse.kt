package responses

import androidx.annotation.Keep

/**
 * Answer of /auth/register: the new user's id and the X-Token for later calls.
 */
@Keep
data class RegisterResponse(
    val userId: String?,
    val token: String?,
    val error: String?,
)
