package app.inject.scoped;

import javax.inject.Provider;

/**
 * Caches the first value from the wrapped provider and returns it on every later get.
 */
public final class DoubleCheck implements Provider {

    /**
     * Wraps the provider so that its value is created only once; an already wrapped provider is returned as is.
     */
    public static Provider wrap(Provider delegate) {
        Preconditions.requireNonNull(delegate);
        // Avoids wrapping a DoubleCheck again, which would add a second lock and a second cache.
        if (delegate instanceof DoubleCheck) {
            return delegate;
        }
        return new DoubleCheck((Provider) delegate);
    }

    /**
     * A private sentinel, not null, marks the empty state, so a provider that returns null is
     * cached too.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider delegate;
    /**
     * Volatile, so the unlocked read in get sees a value fully written by another thread.
     */
    public volatile Object value = UNINITIALIZED;

    public DoubleCheck(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        // Reads the volatile field once. If it is filled, the lock is skipped.
        Object result = value;
        return result == UNINITIALIZED ? resolve() : result;
    }

    public final synchronized Object resolve() {
        // Checks again under the lock, because another thread may have filled the value since get
        // looked.
        Object result = value;
        if (result == UNINITIALIZED) {
            result = delegate.get();
            // Passes the field, not the local. A reentrant get on the same thread inside
            // delegate.get may already have set it.
            value = checkReentrant(value, result);

            /* The delegate is not needed once the value is cached. */
            delegate = null;
        }
        return result;
    }

    /**
     * If the value is still empty, the new result is taken. Otherwise the two must be the same
     * instance, or this throws IllegalStateException.
     */
    private static Object checkReentrant(Object currentValue, Object newValue) {
        // Reentrant calls are allowed only if they return the same instance.
        if (currentValue == UNINITIALIZED) {
            return newValue;
        }
        if (currentValue != newValue) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + currentValue
                            + " & "
                            + newValue
                            + ". This is likely due to a circular dependency.");
        }
        return newValue;
    }
}
