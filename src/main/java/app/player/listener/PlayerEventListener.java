/*
 * Callback interface for events from the android-youtube-player library's player. Every method
 * receives the YouTubePlayer that raised the event; all except onPlayerEvent and onPlayerUpdate
 * also carry one value, either a float (time, buffer, volume), a String, or one of the library's
 * PlayerConstants enum values. Implementations must supply all ten methods, since none has a
 * default body.
 */
package app.player.listener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public interface PlayerEventListener {
  public abstract void onTimeChange(YouTubePlayer player, float time);
  
  public abstract void onBufferChange(YouTubePlayer player, float buffer);
  
  public abstract void onTextChange(YouTubePlayer player, String text);
  
  public abstract void onQualityChange(YouTubePlayer player, PlaybackQuality quality);
  
  public abstract void onMetadataChange(YouTubePlayer player, PlayerState metadata);
  
  public abstract void onStatusChange(YouTubePlayer player, PlayerError status);
  
  public abstract void onVolumeChange(YouTubePlayer player, float volume);
  
  public abstract void onPlayerEvent(YouTubePlayer player);
  
  public abstract void onPlayerUpdate(YouTubePlayer player);
  
  public abstract void onError(YouTubePlayer player, PlaybackRate error);
}
