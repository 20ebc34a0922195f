/*
 * Abstract Throwable base for ad errors; subclasses supply the finished message.
 */
package ads.error

abstract class AdException(message: String) : Throwable(message)
