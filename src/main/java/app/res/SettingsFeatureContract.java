package app.res;

import locationfinder.support.PushNotificationInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The service component: PushNotificationService's injector joined with Hilt's types.
 */
public abstract class SettingsFeatureContract implements
        PushNotificationInjector,
        ServiceComponent,
        GeneratedComponent{
}
