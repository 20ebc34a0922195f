/*
 * Immutable rectangle of four int edges, exposed as public final fields and matching getters; the
 * constructor stores them unchecked, in left, top, right, bottom order.
 */
package app.util.bounds;

public final class RectBounds {
  public final int left;

  public final int top;

  public final int right;

  public final int bottom;

  public RectBounds(int l, int t, int r, int b) {
    this.left = l;
    this.top = t;
    this.right = r;
    this.bottom = b;
  }

  public final int getBottom() {
    return this.bottom;
  }

  public final int getLeft() {
    return this.left;
  }

  public final int getRight() {
    return this.right;
  }

  public final int getTop() {
    return this.top;
  }
}
