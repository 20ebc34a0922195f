package app.res;

import locationfinder.support.PushNotificationInjector;

import lk.d_2;

import sk.a_2;

/**
 * Through the imports, d_2 is lk.d_2 and a_2 is sk.a_2.
 */
public abstract class SettingsFeatureContract implements
        PushNotificationInjector,
        d_2,
        a_2{
}
