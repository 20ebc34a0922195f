package navigation;

import lib.module.navigationmodule.presentation.NavigationModuleMeanSelectionMapDialogFragment;

public interface MeanSelectionMapFragmentInjector {
    /**
     * The object returned from generatedComponent() in Hilt_NavigationModuleMeanSelectionMapDialogFragment
     * is cast to this type on first attach.
     */
    void injectMeanSelectionMap(NavigationModuleMeanSelectionMapDialogFragment meanSelectionMapFragment);
}
