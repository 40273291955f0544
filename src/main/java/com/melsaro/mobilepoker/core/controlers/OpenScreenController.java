/*
 * Turns table, tournament and local UI events into navigation commands for the open screen. The
 * commands are: switch to a table, open or close the table view, open a password or tournament
 * dialog, show the leave dialog, or report an error. Each handler reads current state from the
 * shared PokerData and sends commands through dispatchData to the registered OpenScreenCallback.
 * Several handlers share getTableToJumpTo, which scans all known tables for the first one that
 * needs the player's attention. So an event on one table can move the user to a different table.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalJoinTableData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalOpenTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerAddOnData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MTTTableAssignedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.util.PokerUtil;

public class OpenScreenController extends DefaultController<OpenScreenCallback> {

    /**
     * Shared game state; every handler reads tables, profile and summaries from it when the event
     * arrives, not from the event payload alone.
     */
    private final PokerData pokerData;

    public OpenScreenController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * Switches to the rebuy table only when the local member's id is in the message's player list
     * and PokerUtil allows a jump. A missing table or a null list ends the method at once.
     */
    @Override
    protected void askPlayerReBuyData(AskPlayerRebuyData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null || data.getPlayerIdList() == null) return;
        for (Long id : data.getPlayerIdList()) {
            if (id == pokerData.getMemberProfile().getId()) {
                if (PokerUtil.shouldJumpToTable(tableData, pokerData)) {
                    dispatchData(callback -> callback.switchToTable(data.getIdTable()));
                }
                // Stops at the member's own id whether or not a switch was dispatched, since one
                // match is enough.
                break;
            }
        }
    }

    /**
     * Reacts only when the table already holds stored add-on data and the add-on is for this
     * client's player on that table.
     */
    @Override
    protected void handleAskPlayerAddOnData(AskPlayerAddOnData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null || tableData.getAskPlayerAddOnData() == null) {
            return;
        }
        if (data.getPlayerId() == tableData.getMyPlayerId()) {
            if (PokerUtil.shouldJumpToTable(tableData, pokerData)) {
                dispatchData(callback -> callback.switchToTable(data.getIdTable()));
            }
        }
    }

    /**
     * For a tournament table assigned to the local member, a known table is switched to and then
     * opened. Separately, if no active tables remain, the table view is closed. Both checks run,
     * so a known table with zero active tables dispatches open and then close, in that order.
     */
    @Override
    protected void handleMTTTableAssignedData(MTTTableAssignedData data) {
        if (data.getIdPlayer() == pokerData.getMemberProfile().getId()) {
            if (pokerData.getTableData(data.getIdTable()) != null) {
                dispatchData(callback -> callback.switchToTable(data.getIdTable()));
                dispatchData(OpenScreenCallback::openTable);
            }
            if (pokerData.getActiveTableSize() <= 0) {
                dispatchData(OpenScreenCallback::closeTable);
            }
        }
    }

    /**
     * Ignores showdown; any other status on a known table triggers a scan of all tables, so the
     * switch may go to a table other than the one that changed.
     */
    @Override
    protected void handleGameStatusChanged(GameStatusChangedData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData != null && data.getGameStatus() != GameStatus.SHOWDOWN) {
            int id = getTableToJumpTo();
            if (id != 0) {
                dispatchData(callback -> callback.switchToTable(id));
            }
        }
    }

    /**
     * After a hand ends on a known table, moves the user to whichever table now needs attention,
     * if any.
     */
    @Override
    protected void handleEndOfHand(EndOfHandData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData != null) {
            int id = getTableToJumpTo();
            if (id != 0) {
                dispatchData(callback -> callback.switchToTable(id));
            }
        }
    }

    /**
     * Prefers the table whose turn changed: if it qualifies, the switch goes there; otherwise it
     * falls back to the first qualifying table from the scan. A table without table information is
     * skipped because shouldJumpToTable reads it.
     */
    @Override
    protected void handlePlayerTurnChange(PlayerTurnChangeData data) {
        TableData tableData = pokerData.getTableData(data.getIdTable());
        if (tableData == null || tableData.getTableInformation() == null) {
            return;
        }
        if (shouldJumpToTable(tableData)) {
            dispatchData(callback -> callback.switchToTable(data.getIdTable()));
        } else {
            int id = getTableToJumpTo();
            if (id != 0) {
                dispatchData(callback -> callback.switchToTable(id));
            }
        }
    }

    /**
     * A non-null replay with error code 0 opens the table view and then switches to the active
     * table id. Otherwise an ErrorData is built with the replay's own code, or with
     * HAND_REPLAY_START_ERROR when there is no replay. It is passed on with the settings' feature
     * banners and email templates.
     */
    @Override
    protected void handleHandReplayData(HandReplayData data) {
        if (data != null && data.getError() == 0) {
            dispatchData(OpenScreenCallback::openTable);
            dispatchData(callback -> callback.switchToTable(pokerData.getActiveTableId()));
        } else {
            ErrorData errorHand = new ErrorData();
            if (data != null) {
                errorHand.setErrorCode(data.getError());
            } else {
                errorHand.setErrorCode(ErrorType.HAND_REPLAY_START_ERROR.getValue());
            }
            dispatchData(callback -> callback.onError(errorHand, pokerData.getSettings().getFeatureBannerList(), pokerData.getSettings().getEmailTemplates()));
        }
    }

    /**
     * A locked, password-protected tournament gets the password dialog with seat -1, since no seat
     * is chosen from the details view. Other known tournaments open their details, and an unknown
     * id dispatches nothing.
     */
    @Override
    protected void handleOpenTableDetailsLocal(LocalOpenTableDetailsData data) {
        TableSummariesData<?> anyTournamentSummaries = pokerData.getAnyTournamentSummaries(data.getTableId());
        if (anyTournamentSummaries != null && anyTournamentSummaries.hasPassword() && anyTournamentSummaries.isLocked()) {
            dispatchData(callback -> callback.openPasswordDialog(anyTournamentSummaries.getId(), anyTournamentSummaries.getType(), -1));
        } else if (anyTournamentSummaries != null) {
            dispatchData(callback -> callback.openTournamentDetails(anyTournamentSummaries.getId(), data.getTableType()));
        }
    }

    /**
     * Returns the id of the first table, in getTableIds order, that passes shouldJumpToTable, or 0
     * when none does; callers treat 0 as no switch.
     */
    private int getTableToJumpTo() {
        for (Integer tableId : pokerData.getTableIds()) {
            TableData tableData = pokerData.getTableData(tableId);
            if (shouldJumpToTable(tableData)) {
                return tableData.getTableInformation().getId();
            }
        }
        return 0;
    }

    /**
     * Expects a table with table information and turn-change data. A table qualifies when
     * PokerUtil allows a jump and either it is the player's turn there or its status is a draw
     * round. So a draw round qualifies even while another player acts.
     */
    private boolean shouldJumpToTable(TableData tableData) {
        GameStatus gameStatus = GameStatus.getByValue(tableData.getTableInformation().getStatus());

        return PokerUtil.shouldJumpToTable(tableData, pokerData)
                // Move to the table if it's my turn or if it's a draw round.
                && (tableData.getPlayerTurnChangeData().isMyTurn() || gameStatus.isDrawRound());
    }

    /**
     * An already loaded table is simply opened. Otherwise the summary is looked up by table type,
     * and only a locked, password-protected table leads to a dispatch: the password dialog with
     * the requested seat. Any type outside the four listed throws IllegalArgumentException.
     */
    @Override
    protected void handleJoinTable(LocalJoinTableData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());

        if (tableData != null) {
            dispatchData(OpenScreenCallback::openTable);
        } else {

            TableSummariesData<?> summariesData;

            switch (data.getTableType()) {
                case RING:
                    summariesData = pokerData.getRingSummaries(data.getTableId());
                    break;
                case SIT_N_GO:
                    summariesData = pokerData.getSitNGoSummaries(data.getTableId());
                    break;
                case TOURNAMENT:
                    summariesData = pokerData.getTournamentSummaries(data.getTableId());
                    break;
                case SPIN_N_GO:
                    summariesData = pokerData.getSpinNGoSummaries(data.getTableId());
                    break;
                default:
                    throw new IllegalArgumentException("Type not implemented");
            }
            if (summariesData != null && summariesData.hasPassword() && summariesData.isLocked()) {
                // Copied into an effectively final local so the lambda can capture it, because
                // summariesData is assigned inside the switch.
                TableSummariesData<?> finalSummariesData = summariesData;
                dispatchData(callback -> callback.openPasswordDialog(finalSummariesData.getId(), finalSummariesData.getType(), data.getSeatPosition()));
            }
        }
    }

    /**
     * With no active tables the view closes at once, even on a forced leave. Otherwise a forced
     * leave dispatches nothing here. A normal leave closes directly when there is no active table
     * or no own seat data, and otherwise asks for confirmation through the leave dialog.
     */
    @Override
    protected void handleLeaveTableLocal(LocalLeaveTableData data) {
        if (pokerData.getActiveTableSize() <= 0) {
            dispatchData(OpenScreenCallback::closeTable);
            return;
        }

        if (!data.isForce()) {
            if (pokerData.getActiveTable() == null || pokerData.getActiveTable().getMyData() == null) {
                dispatchData(OpenScreenCallback::closeTable);
            } else {
                dispatchData(OpenScreenCallback::showLeaveDialog);
            }
        }
    }
}
