package navigation;

import lib.module.navigationmodule.presentation.NavigationModuleTripSummaryFragment;

public interface TripSummaryFragmentInjector {
    /**
     * The object returned from generatedComponent() in TripSummaryFragmentBase
     * is cast to this type on first attach.
     */
    void injectTripSummary(NavigationModuleTripSummaryFragment tripSummaryFragment);
}
