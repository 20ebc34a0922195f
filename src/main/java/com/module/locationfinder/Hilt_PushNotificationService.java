/*
 * Base Firebase messaging service that injects dependencies into PushNotificationService through
 * Hilt. The component comes from a ServiceComponentManager built lazily with double-checked
 * locking, and the injected flag limits injection to one run.
 */
package com.module.locationfinder;

import com.helper.ads.library.core.notification.AdsFirebaseMessagingService;

import locationfinder.support.PushNotificationInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PushNotificationService extends AdsFirebaseMessagingService
        implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public void inject() {
    if (!injected) {
      injected = true;
      ((PushNotificationInjector) generatedComponent()).inject((PushNotificationService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection happens before super.onCreate, so the injected fields are already set when the
    // parent class's onCreate runs.
    inject();
    super.onCreate();
  }

  public final ServiceComponentManager componentManager() {
    // The unlocked check comes first, and the second check under the lock keeps concurrent callers
    // from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }
}
