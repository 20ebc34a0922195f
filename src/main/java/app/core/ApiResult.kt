package app.core

sealed interface ApiResult<out T> {
    data class ErrorResult(val type: ErrorType, val message: String? = null) : ApiResult<Nothing>

    data class SuccessWithoutBodyResult(val code: Int) : ApiResult<Nothing>

    /**
     * code may be null here. SuccessWithoutBodyResult always carries a status code.
     */
    data class SuccessResult<T>(val data: T, val code: Int?) : ApiResult<T>
}
