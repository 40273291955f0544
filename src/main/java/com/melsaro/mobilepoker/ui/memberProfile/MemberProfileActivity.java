/*
 * Hosts the member profile screen as a StockActivity, supplying the action-bar theme, the account
 * details string as title, and the same layout resource whatever the screen orientation.
 */
package com.melsaro.mobilepoker.ui.memberProfile;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class MemberProfileActivity extends StockActivity {

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getString(R.string.account_details);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_member_profile;
    }
}
