package app.player.listener;

import yi.b_2;
import yi.c_2;
import yi.d_2;
import yi.e_2;
import yi.a_2;

/**
 * Every callback takes the sending player as its first argument, so one listener can tell several
 * players apart.
 */
public interface PlayerEventListener {
  public abstract void onTimeChange(e_2 player, float time);
  
  public abstract void onBufferChange(e_2 player, float buffer);
  
  public abstract void onTextChange(e_2 player, String text);
  
  public abstract void onQualityChange(e_2 player, b_2 quality);
  
  public abstract void onMetadataChange(e_2 player, d_2 metadata);
  
  public abstract void onStatusChange(e_2 player, c_2 status);
  
  public abstract void onVolumeChange(e_2 player, float volume);
  
  public abstract void onPlayerEvent(e_2 player);
  
  public abstract void onPlayerUpdate(e_2 player);
  
  public abstract void onError(e_2 player, a_2 error);
}
