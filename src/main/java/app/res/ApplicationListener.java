/*
 * Declares one callback that receives the RadarApplication; AppAggregateListener inherits it.
 */
package app.res;

import com.zalvorix.trip.speedometer.RadarApplication;

public interface ApplicationListener {
    void onApplicationCreate(RadarApplication radarApplication);
}
