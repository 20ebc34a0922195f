package com.module.locationfinder.ui.home;

/**
 * Hilt_MapFragment casts its generated component to this type and injects once.
 */
public interface MapFragment_GeneratedInjector {
    void injectMapFragment(MapFragment fragment);
}
