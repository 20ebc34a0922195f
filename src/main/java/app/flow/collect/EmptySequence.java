package app.flow.collect;

import cl.e0_2;

import java.util.Iterator;

/**
 * Shared empty instance; skip and limit return EMPTY for every count, including zero and
 * negatives.
 */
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
    return e0_2.a;
  }
}
