/*
 * Declares the call HiltBottomSheetBase uses to inject a RadarSummaryFragment.
 */
package app.ui;

public interface BottomSheetEntryPoint {
    void injectBottomSheet(RadarSummaryFragment fragment);
}
