/*
 * Declares nothing of its own: it joins eleven interfaces into one abstract type, so a concrete
 * subclass must supply each of their abstract methods, including onMainActivityCreate.
 */
package app.res;

import activityinjection.ActivityInjector;
import activitysupport.ActivitySupportInjector;

import app.navigation.overlay.OverlayActivityInjector;

import locationfinder.support.MainLocationInjector;
import locationfinder.support.TabLocationFinderInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * It is abstract, so it cannot be instantiated directly; if two joined interfaces share a
 * signature, one implementation serves both.
 */
public abstract class AppFeatureContract implements
        ActivityInjector,
        ActivitySupportInjector,
        MainLocationInjector,
        TabLocationFinderInjector,
        PagerCallback,
        MainActivityListener,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        OverlayActivityInjector
        {
}
