package app.core

/**
 * Why a server call failed: an HTTP error status, a timeout, no network, or anything else.
 */
enum class ErrorType {
    HTTP,
    TIMEOUT,
    NETWORK,
    UNKNOWN
}
