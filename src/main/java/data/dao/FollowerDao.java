/*
 * Declares the operations on the followers table that FollowerDaoImpl carries out: suspending
 * inserts, deletes, updates, filtered list reads and a count, each taking a Continuation and
 * returning Object, plus two blocking single-row lookups. The static helper fills in a default
 * status before forwarding to getFollowers.
 */
package data.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import model.FollowStatus;

@SuppressWarnings("unused")
public interface FollowerDao {
    // Applies the default status to getFollowers when bit 2 of the mask is set.
    static Object getFollowers$default(FollowerDao dao, String followedId, int status,
            Continuation<? super List<Follows>> continuation, int mask, Object handler) {
        // A non-null handler marks a call through super, which this helper refuses with
        // UnsupportedOperationException before touching the DAO.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFollowers");
        }
        // Example: mask 2 with status 5 forwards the value of FOLLOWING instead of 5, while mask 0
        // forwards 5 unchanged.
        return dao.getFollowers(followedId, (mask & 2) != 0 ? FollowStatus.FOLLOWING.getValue() : status, continuation);
    }

    Object insertFollower(Follows follower, Continuation<? super Unit> continuation);

    Object deleteFollower(Follows follower, Continuation<? super Unit> continuation);

    Object updateFollower(Follows follower, Continuation<? super Unit> continuation);

    Object getFollowers(
            String followedId,
            int status,
            Continuation<? super List<Follows>> continuation);

    Object getFollowersByFollowerId(
            String followerId,
            int statusId,
            Continuation<? super List<Follows>> continuation);

    Object getFollowersByStatus(int status, Continuation<? super List<Follows>> continuation);

    Object countByStatus(int statusId, Continuation<? super Integer> continuation);

    Follows getFollowerByPermissionId(String requestId);

    /**
     * Not suspending, like getFollowerByPermissionId: the row whose followed user is userId, or
     * null.
     */
    Follows findByUserId(String userId);
}
