/*
 * Abstract BaseEntity subclass with only a constructor that calls super.
 */
package app.core.model;

public abstract class QuoteEntity extends BaseEntity {
  public QuoteEntity() {
    super();
  }
}
