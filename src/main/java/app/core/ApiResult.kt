package app.core

sealed interface ApiResult {
    data class Error(val errorType: ErrorType, val message: String? = null) : ApiResult

    data class SuccessWithoutBody(val code: Int) : ApiResult

    /**
     * Both data and code may be null here. SuccessWithoutBody always carries a status code.
     */
    data class Success(val data: Any?, val code: Int?) : ApiResult
}
