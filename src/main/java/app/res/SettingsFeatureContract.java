package app.res;

import locationfinder.support.PushNotificationInjector;

import di.ServiceComponent;

import dagger.hilt.internal.GeneratedComponent;

/**
 * The service component: the services' injectors joined with Hilt's types.
 */
public abstract class SettingsFeatureContract implements
        PushNotificationInjector,
        ServiceComponent,
        dagger.hilt.android.components.ServiceComponent,
        GeneratedComponent{
}
