/*
 * Immutable value pairing a display object with a shown flag. asShown returns a new instance with
 * the same display and shown set to true, and toString formats through NodeFormatter using both.
 */
package app.core.model;

public final class TaggedValue implements ValueNode, ModelNode {
  public final Object display;

  public final boolean shown;

  public TaggedValue(Object display, Marker marker, boolean show) {
    this.display = display;
    this.shown = show;
  }

  /**
   * The one-argument form builds a value whose shown flag is false.
   */
  public TaggedValue(Object display) {
    this(display, null, false);
  }

  public boolean isShown() {
    return this.shown;
  }

  @Override
  public TaggedValue asShown() {
    return new TaggedValue(this.display, null, true);
  }

  @Override
  public String toString() {
    return NodeFormatter.format(this.display, isShown());
  }

  public abstract static class Marker {
  }
}
