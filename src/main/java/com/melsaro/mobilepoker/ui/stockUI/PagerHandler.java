package com.melsaro.mobilepoker.ui.stockUI;

public interface PagerHandler {
  void setActivePage(int pageId);

  /**
   * Same as setActivePage(pageId), then makes activePageId the active page of that page's fragment.
   */
  void setActivePage(int pageId, int activePageId);
}
