/*
 * Empty marker interface that declares no methods for implementers.
 */
package app.core.model;

public interface Tag {
}
