/*
 * Runs SDK setup on a context. After a null check, the first start call marks the core
 * initialized, then hands the same context to the registry, binder, UI-mode detector, device info,
 * device environment, initializer and observer, in that order.
 */
package app.sdk;

import android.content.Context;

import components.ContextBinder;
import components.ContextInitializer;
import components.ContextObserver;
import components.ContextRegistry;

import device.DeviceEnvironment;
import device.DeviceInfo;
import device.Preconditions;
import device.UiModeDetector;

public class SdkCore {
    public boolean initialized;
    public String getVersion(){
        return "1.4.9-Unity3d";
    }
    public void start(Context context) {
        checkContext(context);
        // Later calls skip setup. The flag is set before the setup calls, so it stays true even if
        // one of them throws.
        if (!isInitialized()) {
            setInitialized(true);

            ContextRegistry fc = ContextRegistry.getInstance();
            fc.register(context);

            ContextBinder.getInstance().bind(context);
            UiModeDetector.initUiMode(context);
            DeviceInfo.initialize(context);
            DeviceEnvironment.initialize(context);
            ContextInitializer.getInstance().initialize(context);
            ContextObserver frba = ContextObserver.getInstance();
            frba.observe(context);
        }
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public final void checkContext(Context context) {
        Preconditions.checkNotNull(context, "Application Context cannot be null");
    }

    public boolean isInitialized() {
        return initialized;
    }
}
