/*
 * Exception for custom data failures, passing message and optional cause to BaseException.
 */
package app.data

import app.core.model.BaseException

open class CustomDataException(message: String, cause: Throwable? = null) :
    BaseException(message, cause)
