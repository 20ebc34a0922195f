package com.library.baseradar.viewmodel;

/**
 * Value of com.library.baseradar.viewmodel.RadarViewModel in the view-model key set: always true.
 */
public final class RadarViewModelKeyProvider {
    private RadarViewModelKeyProvider() {
    }

    public static boolean provide() {
        return true;
    }
}
