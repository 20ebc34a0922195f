package app.core.model;

/**
 * The configuration a ServiceHost hands out through getConfig.
 */
public interface ServiceConfig {
}
