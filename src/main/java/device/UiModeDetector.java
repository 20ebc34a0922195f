/*
 * Classifies the device from the system UI mode, using a UiModeManager that initUiMode caches in a
 * static field.
 */
package device;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import measurement.DeviceType;

public abstract class UiModeDetector {

    public static UiModeManager uiModeManager;

    /**
     * Normal mode gives MOBILE and television gives CTV; any other mode, or no cached manager,
     * gives OTHER.
     */
    public static DeviceType getDeviceType() {
        if (uiModeManager != null) {
            switch (uiModeManager.getCurrentModeType()) {
                case Configuration.UI_MODE_TYPE_NORMAL:
                    return DeviceType.MOBILE;
                case Configuration.UI_MODE_TYPE_TELEVISION:
                    return DeviceType.CTV;
            }
        }
        return DeviceType.OTHER;
    }

    /**
     * A null context leaves any previously cached manager in place.
     */
    public static void initUiMode(Context context) {
        if (context != null) {
            uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        }
    }
}
