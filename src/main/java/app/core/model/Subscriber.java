/*
 * A model node bound to a ServiceHost, with an Observer for subscriber changes and binding
 * changes, and a Binding node type.
 */
package app.core.model;

public interface Subscriber extends ModelNode {
  ServiceHost getHost();

  interface Observer {
    void onSubscriberChanged(Subscriber subscriber);

    void onBindingChanged(Subscriber subscriber, Subscriber.Binding binding);
  }

  interface Binding extends ModelNode {
  }
}
