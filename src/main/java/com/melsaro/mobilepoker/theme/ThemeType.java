package com.melsaro.mobilepoker.theme;

/**
 * Whether a screen shows the poker toolbar as its action bar (StockActivity.setToolbar).
 */
public enum ThemeType {
    THEME_WITH_ACTION_BAR,
    THEME_NO_ACTION_BAR
}
