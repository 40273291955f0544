/*
 * Lists hand sessions in one of two modes chosen from the intent bundle. Without a bundle it shows
 * the last ten hands, requested once. With a bundle it shows the hands of one table session:
 * cached hands come from PokerData, otherwise the first 50 are requested. Every result arrives in
 * onHandSessions, which replaces the controller's data. fetchData, the controller's
 * FetchDataCallback, requests further pages of 50 in session mode. It is throttled by offset
 * change, total count and a two-second gap, and the controller's load timer follows onResume and
 * onPause.
 */
package com.melsaro.mobilepoker.ui.gamesessions.hand;

import android.os.Bundle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.hand.HandSession;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.hand.HandSessionsRequest;
import com.melsaro.mobilepoker.core.controlers.HandSessionsCallback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

import java.util.List;

public class HandSessionsActivity extends StockActivity implements
        HandSessionsCallback,
        HandSessionsViewController.FetchDataCallback {

    private static final String TAG = "HandSessionsActivity";
    /**
     * Minimum gap in milliseconds between two page requests from fetchData.
     */
    private static final long REQUEST_TIMEOUT = 2000;

    private static final String TITLE_ARG = TAG + "_TITLE_ARG";
    private static final String TABLE_SESSION_ID_ARG = TAG + "_TABLE_SESSION_ID_ARG";

    private static final int NO_SESSION_ID = -1;

    /**
     * Starts as a null-object controller, so onResume, onPause and onHandSessions can call it
     * safely until initControllers installs the real one.
     */
    private HandSessionsViewController handSessionsViewController = new NullHandSessionsViewController();
    private int sessionId;
    private String title;
    private String token;
    private long lastRequestMillis = 0;
    /**
     * Starts at 0, so fetchData never requests offset 0; the first page always comes from
     * initControllers.
     */
    private int previousOffset = 0;
    /**
     * Stays 0 until the first onHandSessions, so until then fetchData always returns early because
     * any offset is at least 0.
     */
    private int totalAmountOfHands;

    public static Bundle makeBundle(String title, int sessionId) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_ARG, title);
        bundle.putInt(TABLE_SESSION_ID_ARG, sessionId);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Mode and title are set before super.onCreate, so overridden methods such as
        // getPokerTitle and initControllers already see them if the base class calls them during
        // creation.
        Bundle bundle = getPokerIntentBundle();
        if (bundle == null) {
            sessionId = NO_SESSION_ID;
            title = getString(R.string.last_ten_hands);
        } else {
            // Bundle.getInt returns 0 when the key is missing.
            sessionId = bundle.getInt(TABLE_SESSION_ID_ARG);
            title = bundle.getString(TITLE_ARG);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        handSessionsViewController.startLoadTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handSessionsViewController.stopLoadTimer();
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_hand_sessions_portrait;
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData, PokerConnection pokerConnection) {
        super.initControllers(screenOrientation, pokerData, pokerConnection);
        handSessionsViewController = StockViewController.Factory.create(new HandSessionsViewController(), this);
        token = pokerConnection.getCredentials().getToken();
        if (sessionId == NO_SESSION_ID) {
            // Last-ten mode asks once for 10 hands; fetchData returns early in this mode, so no
            // further pages follow.
            sendRetrofitMessage(HandSessionsRequest.getInstance(token, 10));
        } else {
            List<HandSession> sessions = pokerData.getHandSessions(sessionId);
            // This local hides the field; the field itself is set only in onHandSessions.
            int totalAmountOfHands = pokerData.getTotalAmountOfHandSessions(sessionId);
            if (sessions.isEmpty()) {
                // Nothing cached: the first 50 hands from offset 0 are requested, and the return
                // skips onHandSessions until the response arrives.
                sendRetrofitMessage(HandSessionsRequest.getInstance(token, 0, 50, sessionId));
                return;
            }
            onHandSessions(sessions, totalAmountOfHands);
        }
    }

    @Override
    protected String getPokerTitle() {
        if (sessionId == NO_SESSION_ID) {
            return title;
        }
        // For example, title "Table" with session id 42 gives "Table (42)".
        return title + " (" + sessionId + ")";
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    public void onHandSessions(List<HandSession> handSessions, int totalAmountOfHands) {
        this.totalAmountOfHands = totalAmountOfHands;
        handSessionsViewController.updateData(HandSessionUIData.create(handSessions));
        // An empty result stops the load timer, ending further paging until the next onResume
        // restarts it.
        if (handSessions.isEmpty()) {
            handSessionsViewController.stopLoadTimer();
        }
    }

    @Override
    public void fetchData() {
        if (sessionId == NO_SESSION_ID) {
            return;
        }
        long now = System.currentTimeMillis();
        int offset = handSessionsViewController.getOffset();
        boolean newOffset = previousOffset != offset;
        // Three guards block a request: the offset reaches the total, the offset is unchanged, or
        // the last request is under 2000 ms old. Example: total 120, previous offset 0, current
        // offset 50, last request 3000 ms ago, so 50 hands are requested from offset 50. A
        // throttled call leaves previousOffset unchanged, so a later call can still send it.
        if (offset >= totalAmountOfHands || !newOffset || lastRequestMillis + REQUEST_TIMEOUT >= now) {
            return;
        }
        // Both are updated only when a request is actually sent.
        lastRequestMillis = now;
        previousOffset = offset;
        sendRetrofitMessage(HandSessionsRequest.getInstance(token, offset, 50, sessionId));
    }
}
