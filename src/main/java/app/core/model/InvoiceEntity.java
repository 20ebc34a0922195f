/*
 * Abstract BaseEntity subclass with no members beyond a constructor calling super.
 */
package app.core.model;

public abstract class InvoiceEntity extends BaseEntity {
  public InvoiceEntity() {
    super();
  }
}
