package com.zalvorix.trip.speedometer.ui.fragments;

/**
 * Hilt_SettingsFragment casts its generated component to this type and injects once.
 */
public interface SettingsFragmentInjector {

    void injectSettingsFragment(SettingsFragment settingsFragment);
}
