package com.module.locationfinder.ui.home.pagers;

/**
 * Hilt_OverviewFragment casts its generated component to this type and injects once.
 */
public interface OverviewFragment_GeneratedInjector {
    void injectOverviewFragment(OverviewFragment fragment);
}
