/*
 * Wraps an initializer in a Lazy that uses no locking on first access.
 */
package phone

fun <T> lazyNone(initializer: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE, initializer)
