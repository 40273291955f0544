/*
 * Screen listing the player's table sessions for one session type. Callers build its bundle with
 * makeBundle, giving either a row count or a date range. On first creation initControllers sends a
 * retrofit request, and the answer arrives through onTableSessions. After recreation it rebuilds
 * the list from the sessions already held in PokerData instead. The view controller's load timer
 * is started in onResume and stopped in onPause.
 */
package com.melsaro.mobilepoker.ui.gamesessions.table;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table.TableSession;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table.TableSessionType;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table.TableSessionsRequest;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.cashier.TableSessionsCallback;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

import java.util.List;
import java.util.Objects;

public class TableSessionsActivity extends StockActivity implements TableSessionsCallback {

    private static final String TAG = "TableSessionsActivity";
    /**
     * Bundle keys carry the class tag as a prefix, keeping them distinct from other extras in the
     * same bundle.
     */
    private static final String TABLE_SESSION_TAB_TYPE = TAG + "_TABLE_SESSION_TAB_TYPE";
    private static final String TABLE_SESSION_AMOUNT_TO_SHOW = TAG + "_TABLE_SESSION_AMOUNT_TO_SHOW";
    private static final String TABLE_SESSION_FROM_DATE = TAG + "_TABLE_SESSION_FROM_DATE";
    private static final String TABLE_SESSION_TO_DATE = TAG + "_TABLE_SESSION_TO_DATE";
    private int amountToShow;
    /**
     * Starts as the inert placeholder and is replaced in initControllers by the real controller
     * created through the factory.
     */
    private TableSessionsViewController tableSessionsViewController = new NullTableSessionsViewController();
    private boolean justStarted = false;

    public static Bundle makeBundle(TableSessionType tab, String fromDate, String toDate) {
        Bundle bundle = new Bundle();
        bundle.putInt(TABLE_SESSION_TAB_TYPE, tab.getId());
        bundle.putString(TABLE_SESSION_FROM_DATE, fromDate);
        bundle.putString(TABLE_SESSION_TO_DATE, toDate);
        return bundle;
    }

    public static Bundle makeBundle(TableSessionType tab, int amountToShow) {
        Bundle bundle = new Bundle();
        bundle.putInt(TABLE_SESSION_TAB_TYPE, tab.getId());
        bundle.putInt(TABLE_SESSION_AMOUNT_TO_SHOW, amountToShow);
        return bundle;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // True only for a fresh start, false when restoring from saved state.
        justStarted = savedInstanceState == null;
    }

    @Override
    public void onResume() {
        super.onResume();
        tableSessionsViewController.startLoadTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        tableSessionsViewController.stopLoadTimer();
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData, PokerConnection pokerConnection) {
        super.initControllers(screenOrientation, pokerData, pokerConnection);

        final Bundle bundle = Objects.requireNonNull(getPokerIntentBundle());
        // A missing count defaults to Integer.MAX_VALUE, which also lets TableSessionUIData.create
        // pass every session through.
        amountToShow = bundle.getInt(TABLE_SESSION_AMOUNT_TO_SHOW, Integer.MAX_VALUE);
        String fromDate = bundle.getString(TABLE_SESSION_FROM_DATE, null);
        String toDate = bundle.getString(TABLE_SESSION_TO_DATE, null);
        TableSessionType tableSessionType = TableSessionType.getById(bundle.getInt(TABLE_SESSION_TAB_TYPE));
        tableSessionsViewController = StockViewController.Factory.create(new TableSessionsViewController(), this);

        if (justStarted) {
            String token = pokerConnection.getCredentials().getToken();
            // The count request is used when a count was supplied or either date is missing; only
            // a full date range with no count triggers the date request.
            if (amountToShow != Integer.MAX_VALUE || TextUtils.isEmpty(fromDate) || TextUtils.isEmpty(toDate)) {
                sendRetrofitMessage(TableSessionsRequest.getInstance(token, tableSessionType.getId(), amountToShow));
            } else {
                sendRetrofitMessage(TableSessionsRequest.getInstance(token, tableSessionType.getId(), fromDate, toDate));
            }
        } else {
            // Recreated activities reuse the cached sessions rather than requesting them again.
            onTableSessions(pokerData.getTableSessions(tableSessionType));
        }
    }

    @Override
    protected int getLayout(ScreenOrientation type) {
        return R.layout.activity_table_sessions_layout;
    }

    @Override
    public void onTableSessions(List<TableSession> tableSessions) {
        // amountToShow is applied again here, so the list is capped even when the server returns
        // more sessions.
        tableSessionsViewController.updateData(TableSessionUIData.create(this, tableSessions, amountToShow));
        // With no sessions returned there is nothing left to load, so the timer is stopped rather
        // than left running.
        if (tableSessions.isEmpty()) {
            tableSessionsViewController.stopLoadTimer();
        }
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.game_sessions);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }
}
