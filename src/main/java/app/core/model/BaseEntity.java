package app.core.model;

/**
 * Common base of the model's entities (CachedEntity, InvoiceEntity, OfferEntity, PendingEntity,
 * QuoteEntity); it declares no state of its own.
 */
public abstract class BaseEntity {
  public BaseEntity() {
  }
}
