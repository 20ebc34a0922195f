/*
 * Declares the call HiltStartRadarFragmentBase uses to inject a StartRadarFragment.
 */
package app.ui;

import com.library.radar.ui.radar.fragments.StartRadarFragment;

public interface StartRadarEntryPoint {
    void injectStartRadar(StartRadarFragment fragment);
}
