package com.melsaro.mobilepoker.ui.stockUI;

public interface PokerMediaPlayer {
  void playBackgroundMusic(String url, int delayMs);

  void playSound(String key);

  void playSound(String key, int delayMs);

  void playSound(String key, int delayMs, boolean repeat);

  /**
   * Only this overload exposes keepRunningOnPause and overrideSameSound.
   */
  void playSound(String key, int delayMs, boolean repeat, boolean keepRunningOnPause, boolean overrideSameSound);

  void setBackgroundMusicVolume(int percent);

  void setSoundsVolume(int percent);
}
