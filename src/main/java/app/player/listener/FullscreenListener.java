/*
 * Callbacks for entering fullscreen with a view and an exit callback, and for leaving fullscreen.
 */
package app.player.listener;

import android.view.View;

public interface FullscreenListener {
  void onEnterFullscreen(View view, kotlin.jvm.functions.Function0<kotlin.Unit> exitCallback);
  
  void onExitFullscreen();
}
