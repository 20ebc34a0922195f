/*
 * Single-method interface that reports whether the gate is currently open.
 */
package app.core.model;

public interface Gate {
  boolean isOpen();
}
