package app.injection;

import dagger.Lazy;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Caches the return value of {@link Provider#get} of a delegate provider. */
public final class ScopedProvider implements Provider, Lazy {

  /**
   * A threadsafe singleton used as our internal sentinel to differentiate between {@code null} as
   * an actual return and UNINITIALIZED
   */
  public static final Object UNINITIALIZED = new Object();

  /**
   * The reference that stores the instance returned from {@link #delegate}'s {@link
   * Provider#get()} method. The value starts as {@link #UNINITIALIZED} and
   * is changed to the result of {@link #delegate}'s {@link Provider#get()} method.
   */
  public volatile Object value = UNINITIALIZED;

  /**
   * The provider that is responsible for creating the instance the first time it is needed
   * and setting it to {@link #value}. This value will be {@code null} once {@link #get()}
   * has created the instance.
   */
  public volatile Provider delegate;

  public ScopedProvider(Provider delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns the provider itself if it already is a {@link Lazy}, otherwise wraps it in a
   * ScopedProvider.
   */
  public static Lazy ensureScoped(Provider delegate) {
    // Any Lazy is returned unchanged, so a provider that already caches is never wrapped a
    // second time.
    return (delegate instanceof Lazy)
        ? (Lazy) delegate
        : new ScopedProvider(Preconditions.checkNotNull(delegate));
  }

  /**
   * Wraps the provider to produce a ScopedProvider if it is not already.
   */
  public static Provider wrapScoped(Provider delegate) {
    Preconditions.checkNotNull(delegate);
    // Only an existing ScopedProvider is returned as is; any other provider, even one that is
    // already a Lazy, gets wrapped.
    return delegate instanceof ScopedProvider ? delegate : new ScopedProvider(delegate);
  }

  /**
   * Only the sentinel counts as unset, so a null from the delegate is cached like any other value
   * and the delegate is not called again.
   */
  private static Object checkResult(Object oldVal, Object newVal) {
    if (oldVal == UNINITIALIZED) {
      return newVal;
    }
    // Due to re-entrancy, the instance may already have been created within
    // delegate.get(), so guarantee that we always return the same value.
    if (oldVal != newVal) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + oldVal
              + " & "
              + newVal
              + ". This is likely due to a circular dependency.");
    }
    return newVal;
  }

  @Override
  public Object get() {
    Object result = value;
    // The volatile field is read once into a local, so after the first call the fast path takes no
    // lock.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Checked again under the lock because another thread may have set the value after the
        // first check.
        if (value == UNINITIALIZED) {
          result = delegate.get();
          // The monitor is reentrant, so delegate.get() may call back into get() on this thread
          // and set value first; checkResult then requires both results to be the same instance.
          value = checkResult(value, result);

          // The delegate is no longer needed once the value is set.
          delegate = null;
          return result;
        }

        // value was set but this thread lost the race, use it
        return value;
      }
    }
    return result;
  }
}
