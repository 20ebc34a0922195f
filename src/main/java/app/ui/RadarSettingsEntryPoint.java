/*
 * Declares the call HiltRadarSettingsFragmentBase uses to inject its fragment.
 */
package app.ui;

import com.library.radar.ui.radar.fragments.RadarSettingsFragment;

public interface RadarSettingsEntryPoint {
    void injectRadarSettings(RadarSettingsFragment fragment);
}
