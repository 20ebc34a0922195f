package app.injection;

/**
 * Variant of {@link zk.a_2} for bound instances.
 */
public interface BoundProvider extends zk.a_2 {}
