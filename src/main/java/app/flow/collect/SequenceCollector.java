package app.flow.collect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.Iterator;

public abstract class SequenceCollector {
  public final Object collect(ItemSequence sequence, Continuation continuation) {
    Object result = collectFrom(sequence.iterator(), continuation);
    // The result of collectFrom passes through only when it equals COROUTINE_SUSPENDED; any other
    // result becomes Unit.
    return (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? result : Unit.INSTANCE;
  }
  
  public abstract Object collectFrom(Iterator iterator, Continuation continuation);
  
  public abstract Object emit(Object value, Continuation continuation);
}
