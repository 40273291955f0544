/*
 * Landscape variant of the skin selection controller, laying the options out in three rows.
 */
package com.melsaro.mobilepoker.ui.customize.skin;

public class LandscapeCustomizeSkinSelectionController extends CustomizeSkinSelectionController {
    private static final int NUM_ROWS = 3;

    @Override
    protected int getNumberOfRows() {
        return NUM_ROWS;
    }
}
