package com.melsaro.mobilepoker.ui.customize.skin;

import android.os.Bundle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

/**
 * Customize table look (drawer CUSTOMIZE_TABLE): the selection lists and the live preview, each in
 * its own fragment. A pick is saved and sent as a local message, which the preview listens for.
 */
public class CustomizeSkinActivity extends StockActivity {

    @Override
    protected int getLayout(final ScreenOrientation screenOrientation) {
        return screenOrientation.isAnyLandscape() ? R.layout.activity_customize_skin_landscape :
                R.layout.activity_customize_skin_portrait;
    }

    @Override
    protected void initActivityViews(final ScreenOrientation screenOrientation,
                                     final Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);

        AndroidUtil.replaceFragment(getSupportFragmentManager(), CustomizeSkinSelectionFragment.newInstance(),
                R.id.contentContainer, CustomizeSkinSelectionFragment.TAG, false);
        AndroidUtil.replaceFragment(getSupportFragmentManager(), CustomizeSkinPreviewFragment.newInstance(),
                R.id.table_container, CustomizeSkinPreviewFragment.TAG, false);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.customize_table);
    }
}
