package com.melsaro.mobilepoker.ui.table.controllers;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChangePlayerStatusRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerCallTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.customViews.ImBackFlashingAnimationDrawable;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.dialogs.leavetable.LeaveTableDialog;

public class SitOutViewController extends StockViewController<Void> {

    private AppCompatTextView tableSeatOutIAmBack;

    @Override
    protected void initView() {
        tableSeatOutIAmBack = rootView.findViewById(R.id.table_seat_out_i_am_back);
        tableSeatOutIAmBack.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.leave_table_sitout_iam_back, theme));

        // The animated drawable becomes the button background and starts at once, so the button
        // flashes whenever it is visible.
        AnimationDrawable ringImBackAnimation = new ImBackFlashingAnimationDrawable(resources);
        tableSeatOutIAmBack.setBackgroundDrawable(ringImBackAnimation);
        ringImBackAnimation.start();
    }

    public void updateState(TableData tableData, PlayerData currentPlayerData, boolean isCanto) {
        // The listener is replaced on each update and reads the captured TableData and PlayerData
        // at tap time; with no current player the tap does nothing.
        tableSeatOutIAmBack.setOnClickListener(v -> {
            if (currentPlayerData == null) {
                return;
            }
            boolean isHandReplay = tableData.isHandReplay();
            boolean isPlayerReady = currentPlayerData.getStatus() == PlayerStatus.READY.getValue();
            // The dialog path needs all three: no replay, the player already READY, and
            // shouldShowLeaveDialog true; any other case just asks the server to set READY.
            if (!isHandReplay && isPlayerReady && shouldShowLeaveDialog(tableData, currentPlayerData)) {
                showPokerDialog(LeaveTableDialog.class, LeaveTableDialog.makeBundle(resources.isCantobyte(isCanto)));
            } else {
                uiMessageSender.sendMessage(ChangePlayerStatusRequest
                        .create(tableData.getTableInformation().getId(), PlayerStatus.READY.getValue()));
            }
        });

        if (!tableData.isHandReplay() && currentPlayerData != null) {
            boolean isPlayerReady = currentPlayerData.getStatus() == PlayerStatus.READY.getValue();
            boolean isPlayerLeaving = currentPlayerData.getStatus() == PlayerStatus.LEAVE_SEAT.getValue();
            // For example a player whose status is READY or LEAVE_SEAT does not see the button,
            // while any other status shows it.
            if (!isPlayerReady && !isPlayerLeaving) {
                tableSeatOutIAmBack.setVisibility(View.VISIBLE);
            } else {
                tableSeatOutIAmBack.setVisibility(View.GONE);
            }
        } else {
            tableSeatOutIAmBack.setVisibility(View.GONE);
        }
    }

    private boolean shouldShowLeaveDialog(TableData tableData,
                                          PlayerData playerData) {
        // Tournament tables never get the dialog.
        if (tableData.isAnyTournament()) {
            return false;
        }

        PlayerCallTimeData playerCallTimeData = playerData.getPlayerCallTimeData();

        // Without call-time data the dialog is shown; with it, the dialog is shown only when the
        // data is for this table and says the player may not leave yet.
        return playerCallTimeData == null
                || (tableData.getTableSummariesData().getId() == playerCallTimeData.getTableId()
                && !playerCallTimeData.isCanLeaveTable());
    }
}
