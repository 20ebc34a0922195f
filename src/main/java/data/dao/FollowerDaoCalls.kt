package data.dao

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import model.FollowStatus

// Suspend forms of FollowerDao's methods for Kotlin callers; each hands its continuation to the
// DAO method, which suspends or returns the result directly.

suspend fun FollowerDao.insertFollower(follower: Follows): Unit =
    suspendCoroutineUninterceptedOrReturn { insertFollower(follower, it) }

suspend fun FollowerDao.deleteFollower(follower: Follows): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteFollower(follower, it) }

suspend fun FollowerDao.updateFollower(follower: Follows): Unit =
    suspendCoroutineUninterceptedOrReturn { updateFollower(follower, it) }

suspend fun FollowerDao.getFollowers(followedId: String?, status: Int = FollowStatus.FOLLOWING.value): List<Follows> =
    suspendCoroutineUninterceptedOrReturn { getFollowers(followedId, status, it) }

suspend fun FollowerDao.getFollowersByFollowerId(followerId: String, statusId: Int): List<Follows> =
    suspendCoroutineUninterceptedOrReturn { getFollowersByFollowerId(followerId, statusId, it) }

suspend fun FollowerDao.getFollowersByStatus(status: Int): List<Follows> =
    suspendCoroutineUninterceptedOrReturn { getFollowersByStatus(status, it) }

suspend fun FollowerDao.countByStatus(statusId: Int): Int =
    suspendCoroutineUninterceptedOrReturn { countByStatus(statusId, it) }
