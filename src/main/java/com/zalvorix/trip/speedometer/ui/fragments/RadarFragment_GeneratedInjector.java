/*
 * Declares the one method that injects dependencies into a RadarFragment.
 */
package com.zalvorix.trip.speedometer.ui.fragments;

public interface RadarFragment_GeneratedInjector {
    void injectRadarFragment(RadarFragment radarFragment);
}
