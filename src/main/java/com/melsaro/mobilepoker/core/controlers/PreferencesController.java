/*
 * Pushes note and run-it-twice updates to the active table's view, combining each event with that
 * table's summary flags and id. With no active table, nothing is sent.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalRun2TimesData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfilePreferencesMessageData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class PreferencesController extends DefaultController<PreferencesCallback> {

    private final PokerData pokerData;

    public PreferencesController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleMemberPreferences(MemberProfilePreferencesMessageData data) {
        // Notes and colors are keyed by integer id; the anonymous flag comes from the table
        // summary, not from the preferences message.
        TableData table = pokerData.getActiveTable();
        if (table != null) {
            dispatchData(callback -> callback.onNotesUpdated(data.getPlayerNotes(), data.getPlayerColors(),
                    table.getTableSummariesData().isAnonymous(), table.getTableInformation().getId()));
        }
    }

    @Override
    protected void handleLocalRun2Times(LocalRun2TimesData data) {
        // The state comes from the local request, while the enabled and always-on flags come from
        // the active table's summary.
        TableData table = pokerData.getActiveTable();
        if (table != null) {
            dispatchData(callback -> callback.onR2TimesChanged(data.getState(), table.getTableSummariesData().isEnabledR2T(),
                    table.getTableSummariesData().isR2TAlwaysON(), table.getTableInformation().getId()));
        }
    }
}
