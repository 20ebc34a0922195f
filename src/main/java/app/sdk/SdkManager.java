/*
 * Static facade over one shared SdkCore, exposing start, enabled state and version.
 */
package app.sdk;

import android.content.Context;

public abstract class SdkManager {
    public static SdkCore core = new SdkCore();
    public static void init(Context ctx) {
        // Passes the application context, not ctx itself.
        core.start(ctx.getApplicationContext());
    }
    public static boolean isEnabled() {
        return core.isInitialized();
    }
    public static String getVersion(){
        return core.getVersion();
    }
}
