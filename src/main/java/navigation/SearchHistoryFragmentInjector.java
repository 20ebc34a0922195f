package navigation;

import lib.module.navigationmodule.presentation.NavigationModuleSearchHistoryDialogFragment;

public interface SearchHistoryFragmentInjector {
    /**
     * The object returned from g() in SearchHistoryFragmentBase is cast to this type on first
     * attach.
     */
    void injectSearchHistory(NavigationModuleSearchHistoryDialogFragment searchHistoryFragment);
}
