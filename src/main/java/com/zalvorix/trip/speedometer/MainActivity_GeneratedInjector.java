/*
 * Hilt_MainActivity casts its generated component to this type and injects MainActivity once.
 */
package com.zalvorix.trip.speedometer;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
