package app.core

sealed interface ApiResult {
    data class ErrorResult(val errorType: ErrorType, val message: String? = null) : ApiResult

    data class SuccessWithoutBodyResult(val code: Int) : ApiResult

    /**
     * Both data and code may be null here. SuccessWithoutBodyResult always carries a status code.
     */
    data class SuccessResult(val data: Any?, val code: Int?) : ApiResult
}
