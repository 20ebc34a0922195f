package navigation;

import lib.module.navigationmodule.presentation.NavigationModuleAddMoreMapDialogFragment;

public interface AddMoreMapFragmentInjector {
    /**
     * The object returned from generatedComponent() in AddMoreMapFragmentBase
     * is cast to this type on first attach.
     */
    void injectAddMoreMap(NavigationModuleAddMoreMapDialogFragment addMoreMapFragment);
}
