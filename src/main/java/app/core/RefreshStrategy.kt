package app.core

/**
 * How long a test device id lasts: stored for good, one per process, or new on every request.
 */
enum class RefreshStrategy {
    NEVER,
    PER_SESSION,
    PER_OPERATION
}
