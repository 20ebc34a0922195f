package app.flow.collect;

import bl.k0_2;

import gl.f_2;
import hl.c_2;

import java.util.Iterator;

public abstract class SequenceCollector {
  public final Object collect(ItemSequence sequence, f_2 continuation) {
    Object result = collectFrom(sequence.iterator(), continuation);
    // The result of collectFrom passes through only when it equals c_2.f(); any other result
    // becomes k0_2.a.
    return (result == c_2.f()) ? result : k0_2.a;
  }
  
  public abstract Object collectFrom(Iterator iterator, f_2 continuation);
  
  public abstract Object emit(Object value, f_2 continuation);
}
