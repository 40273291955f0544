/*
 * Shows the self-exclusion screen: initControllers attaches a SelfExcludeViewController built
 * through the stock factory, which collects the password and sends the request. When the server
 * confirms through onSelfExclude, the player sees a short toast and is then logged out.
 */
package com.melsaro.mobilepoker.ui.selfExclude;

import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.core.controlers.SelfExclusionCallback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;

public class SelfExcludeActivity extends StockActivity implements SelfExclusionCallback {

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_self_exclude;
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData, PokerConnection pokerConnection) {
        super.initControllers(screenOrientation, pokerData, pokerConnection);

        // The factory binds the controller to this activity, which supplies the root view and the
        // message sender the controller uses to send its request.
        StockViewController.Factory.create(new SelfExcludeViewController(), this);
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.self_exclude);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    public void onSelfExclude() {
        // The toast is shown before onLogout so the confirmation is triggered while this activity
        // is still active.
        PokerToast.showToast(this, "You have been successfully self excluded.", Toast.LENGTH_SHORT);
        onLogout();
    }
}
