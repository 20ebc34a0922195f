/*
 * Declares the call HiltNewRadarFragmentBase uses to inject a NewRadarFragment.
 */
package app.ui;

import com.library.radar.ui.radar.fragments.NewRadarFragment;

public interface NewRadarEntryPoint {
    void injectNewRadar(NewRadarFragment fragment);
}
