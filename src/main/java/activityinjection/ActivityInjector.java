package activityinjection;

import com.library.radar.ui.radar.MainRadarActivity;

/**
 * One method, inject, which receives a MainRadarActivity to fill in.
 */
public interface ActivityInjector {

    void inject(MainRadarActivity activity);
}
