/*
 * Converts server TableSession records into display-ready rows for the table sessions list. The
 * constructor formats every field once, so binding only copies strings. create filters and caps a
 * server list before converting it. Rows are equal when their ids match.
 */
package com.melsaro.mobilepoker.ui.gamesessions.table;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table.TableSession;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table.TableSessionType;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TableSessionUIData extends RecyclerData {

    final String startedAt;
    final int resultAmount;
    final String sessionResult;
    final String tableName;
    final String handsPlayed;
    final String gameType;

    public TableSessionUIData(Context context, @NonNull TableSession tableSessionData) {
        super(tableSessionData.getId());
        final CurrencyData currencyData = tableSessionData.getCurrencyData();
        startedAt = DateUtil.dateToTransactionString(DateUtil.parseDate(tableSessionData.getStartedAt()));
        // Net result is cash out minus cash in, e.g. in 100 and out 40 gives -60, which the
        // controller shows in red.
        resultAmount = tableSessionData.getOutAmount() - tableSessionData.getInAmount();
        sessionResult = currencyData.getUserFriendlyValueWitRespectToTournament(resultAmount);
        tableName = tableSessionData.getTableName();
        handsPlayed = String.valueOf(tableSessionData.getHandsPlayed());
        // Game type starts as the limit title and the variant name from string resources,
        // separated by a space.
        String gameType = context.getString(tableSessionData.getLimit().getTitleResId()) +
                " " + context.getString(tableSessionData.getVariant().getResId());
        // Ring games also show the small/big blind
        if (tableSessionData.getSessionType() == TableSessionType.RING.getId()) {
            // The big blind is taken as twice the stored blind; 2L makes the product a long.
            gameType = gameType + " " + currencyData.getUserFriendlyValue(tableSessionData.getBlind()) + "/" +
                    currencyData.getUserFriendlyValue(tableSessionData.getBlind() * 2L);
        }
        this.gameType = gameType;
    }

    public static List<TableSessionUIData> create(Context context, @NonNull List<TableSession> tableSessionsData,
                                                  int amountToShow) {
        List<TableSessionUIData> uiData = new ArrayList<>();
        // i counts scanned entries, not kept ones, so skipped entries still use up amountToShow. 0
        // yields an empty list, while Integer.MAX_VALUE or a negative value never matches and lets
        // the whole list through.
        for (int i = 0; i < tableSessionsData.size() && i != amountToShow; i++) {
            TableSession currentTableSessionData = tableSessionsData.get(i);
            // Sessions without currency data are dropped because the constructor needs it for
            // every amount.
            if (currentTableSessionData.getCurrencyData() != null) {
                uiData.add(new TableSessionUIData(context, currentTableSessionData));
            }
        }

        return uiData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TableSessionUIData that = (TableSessionUIData) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
