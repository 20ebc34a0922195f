/*
 * A Subscriber that exposes a handle which is at once a List, a Subscriber binding and a Kotlin
 * collection marker.
 */
package app.core.model;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ObservableList extends Subscriber {
  ListHandle getHandle();

  interface ListHandle extends List, Subscriber.Binding, KMappedMarker {
  }
}
