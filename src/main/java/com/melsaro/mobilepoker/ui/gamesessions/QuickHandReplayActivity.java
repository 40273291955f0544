/*
 * Hosts the quick hand replay screen and acts as the callback for its view controller, so each
 * choice the user makes there comes back here as a navigation step or a server message. A session
 * count or a date range for cash or tournament games opens TableSessionsActivity with a bundle
 * built from those values. A typed hand id is sent to the server as a hand replay request. The
 * last-hands button opens HandSessionsActivity without a bundle.
 */
package com.melsaro.mobilepoker.ui.gamesessions;

import android.os.Bundle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.HandReplayRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table.TableSessionType;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.gamesessions.hand.HandSessionsActivity;
import com.melsaro.mobilepoker.ui.gamesessions.table.TableSessionsActivity;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class QuickHandReplayActivity extends StockActivity implements QuickHandReplayViewController.OpenHandReplayCallback {

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_quick_hand_replay_portrait;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getString(R.string.quick_hand_replay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The last-hands and hand-id submit listeners are attached only in initListeners, so
        // without this call those two controls would do nothing; the show-games button also
        // reaches this activity through the callback stored there.
        StockViewController.Factory.create(new QuickHandReplayViewController(), this).initListeners(this);
    }

    @Override
    public void openTableSessions(TableSessionType tableSessionType, String fromDate, String toDate) {
        startPokerActivity(PokerActivityCreator.create(this, TableSessionsActivity.class,
                TableSessionsActivity.makeBundle(tableSessionType, fromDate, toDate)));
    }

    @Override
    public void openTableSessions(TableSessionType tableSessionType, int sessionAmount) {
        startPokerActivity(PokerActivityCreator.create(this, TableSessionsActivity.class,
                TableSessionsActivity.makeBundle(tableSessionType, sessionAmount)));
    }

    @Override
    public void openHandWithId(long handId) {
        // The replay screen is not opened here; only the request is sent. The keyboard is hidden
        // because the id was typed into a text field.
        sendMessage(HandReplayRequest.create(handId));
        AndroidUtil.hideSoftKeyboard(this);
    }

    @Override
    public void openLast10Hands() {
        // No bundle is passed, which HandSessionsActivity reads as its last-ten-hands mode.
        startPokerActivity(PokerActivityCreator.create(this, HandSessionsActivity.class));
    }
}
