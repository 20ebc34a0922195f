/*
 * Host contract that supplies configuration, a data store, the Android context, a gate, an enabled
 * flag and an observable list.
 */
package app.core.model;

import android.content.Context;

import app.data.CustomDataStore;

public interface ServiceHost {
  ServiceConfig getConfig();

  CustomDataStore getDataStore();

  Context getContext();

  Gate getGate();

  boolean isEnabled();

  ObservableList getObservableList();
}
