package com.zalvorix.trip.speedometer.ui.fragments;

/**
 * Hilt_HomeFragment casts its generated component to this type and injects once.
 */
public interface HomeFragment_GeneratedInjector {

    void injectHomeFragment(HomeFragment homeFragment);
}
