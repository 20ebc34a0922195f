/*
 * A single shared empty sequence: skip and limit return the same EMPTY instance whatever count is
 * passed, and iterator hands out Kotlin's EmptyIterator, so iteration yields no items.
 */
package app.flow.collect;

import kotlin.collections.EmptyIterator;

import java.util.Iterator;

public final class EmptySequence implements ItemSequence, LimitableSequence {
  public static final EmptySequence EMPTY = new EmptySequence();
  
  @Override
  public EmptySequence skip(int count) {
    return EMPTY;
  }
  
  @Override
  public EmptySequence limit(int count) {
    return EMPTY;
  }
  
  @Override
  public Iterator iterator() {
    return EmptyIterator.INSTANCE;
  }
}
