/*
 * Declares one callback method that takes a DisplayPagerActivity.
 */
package app.res;

import com.zalvorix.trip.speedometer.DisplayPagerActivity;

public interface PagerCallback {
    void onPagerCreated(DisplayPagerActivity pagerActivity);
}
