package navigation;

import lib.module.navigationmodule.presentation.NavigationModuleNavigationFragment;

public interface NavigationFragmentInjector {
    /**
     * The object returned from generatedComponent() in NavigationFragmentBase
     * is cast to this type on first attach.
     */
    void injectNavigationFragment(NavigationModuleNavigationFragment navigationFragment);
}
