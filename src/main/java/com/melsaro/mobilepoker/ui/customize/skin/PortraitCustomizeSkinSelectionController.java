/*
 * Portrait variant of the skin selection controller, which supplies four rows instead of three.
 */
package com.melsaro.mobilepoker.ui.customize.skin;

class PortraitCustomizeSkinSelectionController extends CustomizeSkinSelectionController {
    private static final int NUM_ROWS = 4;

    @Override
    protected int getNumberOfRows() {
        return NUM_ROWS;
    }
}
