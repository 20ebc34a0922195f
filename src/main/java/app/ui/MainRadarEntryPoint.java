/*
 * Declares the call HiltMainRadarFragmentBase uses to inject a MainRadarFragment.
 */
package app.ui;

import com.library.radar.ui.radar.fragments.MainRadarFragment;

public interface MainRadarEntryPoint {
    void injectMainRadar(MainRadarFragment fragment);
}
