/*
 * Hilt_SummaryFragment casts its component to this type to inject a SummaryFragment once.
 */
package com.library.radar.ui.radar;

public interface SummaryFragmentInjector {
    void injectSummaryFragment(SummaryFragment summaryFragment);
}
