package com.melsaro.mobilepoker.ui.stockUI;

/**
 * Screen orientations that screens and drawers are built for. ANY fits every orientation and
 * ANY_PORTRAIT every portrait one; the REGULAR values are what ScreenOrientationController reports.
 */
public enum ScreenOrientation {
    ANY,
    ANY_PORTRAIT,
    REGULAR_PORTRAIT,
    REGULAR_LANDSCAPE;

    public boolean isAnyPortrait() {
        return this == ANY_PORTRAIT || this == REGULAR_PORTRAIT;
    }

    public boolean isAnyLandscape() {
        return this == REGULAR_LANDSCAPE;
    }

    public boolean isRegularPortrait() {
        return this == REGULAR_PORTRAIT;
    }

    public boolean isRegularLandscape() {
        return this == REGULAR_LANDSCAPE;
    }
}
