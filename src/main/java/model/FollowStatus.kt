package model

/**
 * State of a follow row (followers.status_id): FOLLOWING once approved, PENDING while my request
 * waits, NEW for a request another user sent me, FOLLOWERS for the followers tab.
 */
enum class FollowStatus(val value: Int) {
    FOLLOWING(1),
    PENDING(2),
    NEW(3),
    FOLLOWERS(4),
}
