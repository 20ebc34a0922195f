package com.module.locationfinder;

import com.helper.ads.library.core.notification.AdsFirebaseMessagingService;

import locationfinder.support.PushNotificationInjector;

import qk.h_2;

import sk.c_2;
import sk.e_2;

public abstract class Hilt_PushNotificationService extends AdsFirebaseMessagingService
        implements c_2 {
  public volatile h_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public void inject() {
    // The flag makes injection run only once for this service instance.
    if (!injected) {
      injected = true;
      ((PushNotificationInjector) g()).inject((PushNotificationService) e_2.a(this));
    }
  }

  @Override
  public final Object g() {
    return getComponentManager().g();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so injected fields are already set when the base
    // service's own start-up code runs.
    inject();
    super.onCreate();
  }

  public final h_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public h_2 createComponentManager() {
    return new h_2(this);
  }
}
