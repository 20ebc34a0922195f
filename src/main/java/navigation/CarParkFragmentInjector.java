package navigation;

import lib.module.navigationmodule.presentation.NavigationModuleCarParkDialogFragment;

public interface CarParkFragmentInjector {
    /**
     * The object returned from generatedComponent() in CarParkFragmentBase
     * is cast to this type on first attach.
     */
    void injectCarPark(NavigationModuleCarParkDialogFragment carParkFragment);
}
