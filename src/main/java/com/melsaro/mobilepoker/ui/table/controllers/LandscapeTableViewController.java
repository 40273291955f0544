/*
 * Differs from the base table view only in the background: it takes the theme's drawable for the
 * regular landscape orientation and sets it on the tableBackground image view.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;
import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

public class LandscapeTableViewController extends TableViewController{

    @Override
    protected void setTableBackgroundImage(View rootView, ThemeManager themeManager) {
        ((ImageView)rootView.findViewById(R.id.tableBackground))
                .setImageDrawable(themeManager.getDrawable(themeManager.getPokerTableBackground(ScreenOrientation.REGULAR_LANDSCAPE)));
    }
}
