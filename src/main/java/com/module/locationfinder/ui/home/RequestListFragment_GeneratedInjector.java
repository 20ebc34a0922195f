package com.module.locationfinder.ui.home;

/**
 * Hilt_RequestListFragment casts its generated component to this type and injects once.
 */
public interface RequestListFragment_GeneratedInjector {
    void injectRequestListFragment(RequestListFragment fragment);
}
