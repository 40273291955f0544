/*
 * Drives the two table info buttons from TableData updates, so initView must run before
 * updateData, which reads the two views it looks up. On a tournament table both buttons are shown.
 * When tournament information is present, the primary button opens a TournamentInfoDialog for the
 * table, and the secondary one sends a local request to open details for the tournament and its
 * table type. On other tables the buttons and the dialog are cleared as described inline.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.os.Bundle;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.table.dialogs.tournamentinfo.TournamentInfoDialog;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class TournamentTableInfoViewController extends StockViewController<TableData> {
    private View tableInfoView;
    private View tableInfoSecondaryView;

    @Override
    protected void initView() {
        tableInfoView = rootView.findViewById(R.id.table_info_view);
        tableInfoSecondaryView = rootView.findViewById(R.id.table_info_secondary_view);
    }

    @Override
    public void updateData(TableData data) {
        // On a non-tournament table the secondary button is hidden and any open tournament info
        // dialog is closed, so nothing from a previous tournament stays on screen. The primary
        // button is left to RingTableInfoViewController on a ring table and hidden on any other.
        if (!data.isAnyTournament()) {
            if (!data.isRing()) {
                AndroidUtil.hideView(tableInfoView);
            }
            AndroidUtil.hideView(tableInfoSecondaryView);
            dismissDialogs();
            return;
        }

        // The buttons are shown even when tournament information is absent, and then any listeners
        // set by an earlier update stay attached.
        showButtons();

        // If a tournament table carries summaries of another type, this cast throws
        // ClassCastException.
        TournamentSummaries summaries = (TournamentSummaries) data.getTableSummariesData();

        if (summaries.getTournamentInformationData() != null) {
            // The table id, tournament id and type are captured by value in new listeners, so each
            // update replaces the previous listeners with ones that hold fresh values.
            setButtonListener(data.getTableInformation().getId(), summaries.getTournamentInformationData().getIdTournament(), TableType.getByValue(summaries.getType()));
        }
    }

    private void setButtonListener(int tableId, int tournamentId, TableType type) {
        tableInfoView.setOnClickListener(view -> displayTourneyDialog(tableId));
        // findViewById returns null when the secondary view is not in the layout, so its listener
        // is set only when the view was found.
        if (tableInfoSecondaryView != null) {
            tableInfoSecondaryView.setOnClickListener(view -> uiMessageSender.sendLocalMessage(LocalOpenTableDetailsRequest.create(tournamentId, type)));
        }
    }

    private void showButtons() {
        AndroidUtil.showView(tableInfoView);
        AndroidUtil.showView(tableInfoSecondaryView);
    }

    private void displayTourneyDialog(int tableId) {
        // No dialog is opened once the activity is finishing.
        if (isActivityFinishing()) {
            return;
        }
        Class<TournamentInfoDialog> clazz = TournamentInfoDialog.class;
        Bundle arguments = TournamentInfoDialog.makeBundle(tableId);
        showPokerDialog(clazz, arguments);
    }

    private void dismissDialogs() {
        // The dialog is found and closed by its class, so no reference to the shown instance is
        // kept here.
        dismissPokerDialog(TournamentInfoDialog.class);
    }
}
