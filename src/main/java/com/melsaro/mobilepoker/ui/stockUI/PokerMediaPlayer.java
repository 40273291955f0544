/*
 * Contract for playing background music and sound effects. Volumes are given in percent. Each
 * playSound overload adds options: looping, continuing while paused, and overriding a sound that
 * is already playing.
 */
package com.melsaro.mobilepoker.ui.stockUI;

public interface PokerMediaPlayer {
  void playBackgroundMusic(String resourceName, int resourceId);

  void playSound(String resourceName);

  void playSound(String resourceName, int resourceId);

  void playSound(String resourceName, int resourceId, boolean repeat);

  void playSound(String resourceName, int resourceId, boolean repeat, boolean keepRunningOnPause, boolean overrideSameSound);

  void setBackgroundMusicVolume(int percent);

  void setSoundsVolume(int percent);
}
