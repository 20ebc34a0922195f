/*
 * Provider and Lazy that returns one fixed object from get, with no computing or caching; of
 * rejects null, while the constructor and EMPTY hold null.
 */
package app.injection;

import dagger.Lazy;
import dagger.internal.Preconditions;

/** A provider for a bound instance. */
public final class InstanceFactory implements BoundProvider, Lazy {
  /**
   * Its get returns null.
   */
  public static final InstanceFactory EMPTY = new InstanceFactory(null);

  public final Object instance;

  public InstanceFactory(Object instance) {
    this.instance = instance;
  }

  public static BoundProvider of(Object instance) {
    return new InstanceFactory(Preconditions.checkNotNull(instance, "instance cannot be null"));
  }

  @Override
  public Object get() {
    return instance;
  }
}
