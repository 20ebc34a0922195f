/*
 * Declares the call HiltBottomNavPermissionSheet uses to inject its fragment.
 */
package app.ui;

import com.library.radar.ui.radar.fragments.BottomNavPermissionFragment;

public interface BottomNavPermissionEntryPoint {
    void injectBottomNavPermission(BottomNavPermissionFragment fragment);
}
