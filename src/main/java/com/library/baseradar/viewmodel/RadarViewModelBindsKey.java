package com.library.baseradar.viewmodel;

/**
 * Lazy class key of com.library.baseradar.viewmodel.RadarViewModel in the view-model provider map.
 */
public final class RadarViewModelBindsKey {
    public static String key = "com.library.baseradar.viewmodel.RadarViewModel";

    private RadarViewModelBindsKey() {
    }
}
