package app.injection;

/** A provider for a bound instance. */
public final class InstanceFactory implements BoundProvider, ce.a_2 {
  /**
   * get() on EMPTY returns null, and the public constructor accepts null as well.
   */
  public static final InstanceFactory EMPTY = new InstanceFactory(null);

  public final Object instance;

  public InstanceFactory(Object instance) {
    this.instance = instance;
  }

  public static BoundProvider of(Object instance) {
    return new InstanceFactory(d_2.c(instance, "instance cannot be null"));
  }

  @Override
  public Object get() {
    return instance;
  }
}
