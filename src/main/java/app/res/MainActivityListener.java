/*
 * Declares one callback for a RadarMainActivity; AppFeatureContract inherits it.
 */
package app.res;

import com.zalvorix.trip.speedometer.RadarMainActivity;

public interface MainActivityListener {
    void onMainActivityCreate(RadarMainActivity radarMainActivity);
}
