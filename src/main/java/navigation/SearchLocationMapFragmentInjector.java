package navigation;

import lib.module.navigationmodule.presentation.NavigationModuleSearchLocationMapDialogFragment;

public interface SearchLocationMapFragmentInjector {
    /**
     * The object returned from generatedComponent() in SearchLocationMapFragmentBase
     * is cast to this type on first attach.
     */
    void injectSearchLocationMap(NavigationModuleSearchLocationMapDialogFragment searchLocationMapFragment);
}
