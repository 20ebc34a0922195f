/*
 * ItemSequence that also offers skip and limit, each returning an ItemSequence.
 */
package app.flow.collect;

public interface LimitableSequence extends ItemSequence {
  ItemSequence skip(int count);

  ItemSequence limit(int count);
}
