package app.core.model;

/**
 * Marker of the model's nodes: subscribers, their bindings and values.
 */
public interface ModelNode {
}
