package app.navigation.overlay;

import lib.module.navigationmodule.NavigationMainActivity;

/**
 * One method, inject, which receives a NavigationMainActivity to fill in.
 */
public interface OverlayActivityInjector {

    void inject(NavigationMainActivity activity);
}
