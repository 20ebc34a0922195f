/*
 * Declares the call HiltBottomNavStartSheet uses to inject its fragment.
 */
package app.ui;

import com.library.radar.ui.radar.fragments.BottomNavStartFragment;

public interface BottomNavStartEntryPoint {
    void injectBottomNavStart(BottomNavStartFragment fragment);
}
