package app.core

/** What made an API call fail, as the callers of ApiResult.ErrorResult tell it. */
enum class ErrorType { HTTP, TIMEOUT, NETWORK, UNKNOWN }
