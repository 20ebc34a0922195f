/*
 * Declares the call HiltHistorySummaryFragmentBase uses to inject its fragment.
 */
package app.ui;

import com.library.radar.ui.radar.fragments.HistorySummaryFragment;

public interface HistorySummaryEntryPoint {
    void injectHistorySummary(HistorySummaryFragment fragment);
}
