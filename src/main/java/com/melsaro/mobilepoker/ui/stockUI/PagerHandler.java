package com.melsaro.mobilepoker.ui.stockUI;

public interface PagerHandler {
  void setActivePage(int position);

  /**
   * Same as setActivePage(position), but with a caller-chosen speed.
   */
  void setActivePage(int position, int speed);
}
