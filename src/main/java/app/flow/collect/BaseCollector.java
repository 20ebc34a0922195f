/*
 * Abstract AbstractCollector subclass with an empty public constructor and no members.
 */
package app.flow.collect;

public abstract class BaseCollector extends AbstractCollector {
  public BaseCollector() {
  }
}
