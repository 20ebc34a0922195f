package registry;

/**
 * The app's one registry of outside services; EventLogger.of(ServiceRegistry.INSTANCE) logs through it.
 */
public enum ServiceRegistry {
    INSTANCE
}
