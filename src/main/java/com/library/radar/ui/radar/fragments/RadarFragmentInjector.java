/*
 * Hilt_RadarFragment casts its component to this type to inject a RadarFragment once.
 */
package com.library.radar.ui.radar.fragments;

public interface RadarFragmentInjector {
    void injectRadarFragment(RadarFragment radarFragment);
}
