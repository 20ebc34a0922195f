package navigation;

import lib.module.navigationmodule.presentation.NavigationModuleSearchHistoryDialogFragment;

public interface SearchHistoryFragmentInjector {
    /**
     * The object returned from generatedComponent() in SearchHistoryFragmentBase
     * is cast to this type on first attach.
     */
    void injectSearchHistory(NavigationModuleSearchHistoryDialogFragment searchHistoryFragment);
}
