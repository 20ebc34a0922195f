/*
 * Abstract BaseEntity subclass adding no state; its constructor just calls super.
 */
package app.core.model;

public abstract class PendingEntity extends BaseEntity {
  public PendingEntity() {
    super();
  }
}
