package com.module.locationfinder.data.model

import androidx.annotation.Keep

/**
 * One permission as /per/query lists it: who asked (userId), who is followed (followedId), the
 * other side's "name+phone" (phoneNumber) and the permission state ("PENDING", "APPROVED").
 */
@Keep
data class Contact(
    val permissionId: String?,
    val userId: String?,
    val followedId: String?,
    val phoneNumber: String?,
    val status: String?,
)
