package app.navigation.overlay;

import lib.module.navigationmodule.NavigationMainActivity;

public interface OverlayActivityInjector {
    /**
     * The object returned from generatedComponent() in NavigationModuleBaseActivity is cast to this
     * type when the activity's context becomes available.
     */
    void inject(NavigationMainActivity activity);
}
