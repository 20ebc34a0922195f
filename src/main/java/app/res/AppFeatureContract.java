package app.res;

import activityinjection.ActivityInjector;
import activitysupport.ActivitySupportInjector;

import app.navigation.overlay.OverlayActivityInjector;

import locationfinder.support.MainLocationInjector;
import locationfinder.support.TabLocationFinderInjector;

import lk.a_2;

/**
 * An empty abstract class that only joins these interfaces. A concrete subclass owes every
 * abstract method of all of them, including onMainActivityCreate.
 */
public abstract class AppFeatureContract implements
        ActivityInjector,
        ActivitySupportInjector,
        MainLocationInjector,
        TabLocationFinderInjector,
        PagerCallback,
        MainActivityListener,
        a_2,
        pk.a_2.a_3,
        qk.f_2.a_2,
        sk.a_2,
        OverlayActivityInjector
        {
}
