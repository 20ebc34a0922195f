package com.library.baseradar.viewmodel;

/**
 * Lazy class key of com.library.baseradar.viewmodel.RadarViewModel in the activity's view-model key set.
 */
public final class RadarViewModelProvideKey {
    public static String key = "com.library.baseradar.viewmodel.RadarViewModel";

    private RadarViewModelProvideKey() {
    }
}
