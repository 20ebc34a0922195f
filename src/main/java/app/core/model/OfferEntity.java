/*
 * Abstract BaseEntity subclass; the no-argument constructor only delegates to super.
 */
package app.core.model;

public abstract class OfferEntity extends BaseEntity {
  public OfferEntity() {
    super();
  }
}
