/*
 * Declares the call HiltHistoryFragmentBase uses to inject a HistoryFragment.
 */
package app.ui;

import com.library.radar.ui.radar.fragments.HistoryFragment;

public interface HistoryEntryPoint {
    void injectHistory(HistoryFragment fragment);
}
