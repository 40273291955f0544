/*
 * Contact screen that picks its layout by orientation and creates the contact list controller
 * during initControllers. When the game service connects, it pushes the contact list from settings
 * into that controller.
 */
package com.melsaro.mobilepoker.ui.contactUs;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

public class ContactUsActivity extends StockActivity {
    /**
     * Starts as a do-nothing controller, so a service connection that arrives before
     * initControllers updates nothing instead of failing. initControllers then replaces it with
     * the real controller.
     */
    ContactUsListViewController contactUsListViewController = new NullContactUsListViewController();

    @Override
    protected boolean hasRecentBar(ScreenOrientation screenOrientation) {
        return true;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // The contacts are read from the settings held by pokerData, so pokerData and its settings
        // must be non-null here.
        contactUsListViewController.updateData(pokerData.getSettings().getContacts());
    }

    @Override
    public void initControllers(ScreenOrientation orientation, PokerData pokerData, PokerConnection connection) {
        super.initControllers(orientation, pokerData, connection);
        contactUsListViewController = StockViewController.Factory.create(new ContactUsListViewController(), this);
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        if (orientation.isAnyLandscape()) {
            return R.layout.landscape_contact_list_activity;
        }
        return R.layout.portrait_contact_list_activity;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.contact_us);
    }
}
