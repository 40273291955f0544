/*
 * Portrait table controller whose one override is the table background: it asks the theme for the
 * poker-table background of the regular portrait orientation and sets that drawable on the
 * tableBackground image.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;
import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

public class PortraitTableViewController extends TableViewController {

    @Override
    protected void setTableBackgroundImage(View rootView, ThemeManager themeManager) {
        ImageView imageView = rootView.findViewById(R.id.tableBackground);
        imageView.setImageDrawable(themeManager.getDrawable(themeManager.getPokerTableBackground(
                ScreenOrientation.REGULAR_PORTRAIT
        )));
    }
}
