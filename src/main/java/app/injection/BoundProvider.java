package app.injection;

import javax.inject.Provider;

/**
 * Variant of {@link Provider} for bound instances.
 */
public interface BoundProvider extends Provider {}
