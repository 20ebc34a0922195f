/*
 * Declares the one method that injects dependencies into a MainRadarFragment.
 */
package com.zalvorix.trip.speedometer.ui.fragments;

public interface MainRadarFragment_GeneratedInjector {
    void injectMainRadarFragment(MainRadarFragment mainRadarFragment);
}
