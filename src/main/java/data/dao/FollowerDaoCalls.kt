package data.dao

import model.FollowStatus

/**
 * getFollowers with its status left out, as getFollowers$default fills it in: FOLLOWING.
 */
suspend fun FollowerDao.getFollowers(followedId: String?): List<Follows> =
    getFollowers(followedId, FollowStatus.FOLLOWING.value)
