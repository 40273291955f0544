/*
 * Hosts the true rakeback dashboard in a fixed portrait layout, with an action bar and a dashboard
 * title. It also receives the rakeback callbacks and passes the themes and theme summary to its
 * view controller. The controller starts as the do-nothing NullTrueRakebackViewController and is
 * replaced in initControllers by a real one, which is set up with the session token and the
 * cantobyte flag.
 */
package com.melsaro.mobilepoker.ui.trb;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themes.TrbTheme;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themesummary.TrbThemeSummaryResponse;
import com.melsaro.mobilepoker.core.controlers.TrbCallback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

import java.util.List;

public class TrueRakebackActivity extends StockActivity implements TrbCallback {

    /**
     * Starting with the null controller means callbacks that arrive before initControllers are
     * quietly ignored instead of failing on a null field.
     */
    private TrueRakebackViewController trueRakebackViewController = new NullTrueRakebackViewController();

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.activity_true_rakeback_portrait;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getString(R.string.true_rakeback_dashboard);
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, final PokerData pokerData,
            final PokerConnection pokerConnection) {
        // The base class is initialized first, before this screen's controller is created and set
        // up.
        super.initControllers(screenOrientation, pokerData, pokerConnection);

        // The real controller is created through the factory and only then given its token and
        // flag, in that order.
        trueRakebackViewController = StockViewController.Factory.create(new TrueRakebackViewController(), this);
        trueRakebackViewController.init(pokerConnection.getCredentials().getToken(),
                getResources().isCantobyte(pokerData.getSettings().isCantobyteLogin()));
    }

    @Override
    public void onTrbThemes(List<TrbTheme> trbThemes) {
        trueRakebackViewController.updateThemeList(trbThemes);
    }

    @Override
    public void onTrbThemeSummary(TrbThemeSummaryResponse trbThemeSummary) {
        trueRakebackViewController.updateTrbThemeSummary(trbThemeSummary);
    }
}
