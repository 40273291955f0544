/*
 * Listens for hand, bid, leave, status, table-info, table-switch, profile and end-of-hand events.
 * For each, it sends callbacks a table, the member profile and the chat-enabled setting. Each
 * handler first looks up a table in the shared PokerData by an id taken from the message and
 * dispatches nothing when none is found. The hand-start, bid, leave and status handlers also skip
 * any table that is not the active one, while the other handlers have no such check. Some events
 * call enableChat and others call onTableChanged, so callbacks must handle both.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerLeaveData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerStatusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class EnableChatController extends DefaultController<EnableChatCallback> {
    /**
     * Shared store that every handler reads; it is set once in the constructor.
     */
    private final PokerData pokerData;

    public EnableChatController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    /**
     * True only when the id equals PokerData's active table id; for example, with active table 7,
     * a message for table 9 gives false.
     */
    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }

    /**
     * Called inside the dispatched lambdas, so the setting is read when each callback runs, not
     * when the event arrives.
     */
    private boolean isChatEnabled() {
        return pokerData.getSettings().getChatConfig().isChatEnabled();
    }

    @Override
    protected void handleHandStart(HandStartData handStartData) {
        TableData tableData = pokerData.getTableData(handStartData.getIdTable());
        if (tableData != null) {
            // Runs for any known table, active or not, before the active-table check below.
            tableData.allInFinished();
            // Only the active table's callbacks are refreshed; the all-in reset above has already
            // happened either way.
            if (isTableActive(handStartData.getIdTable())) {
                dispatchData(callback -> callback.enableChat(
                        tableData, pokerData.getMemberProfile(), isChatEnabled()
                ));
            }
        }
    }

    /**
     * Uses the same active-table filter as the other handlers, keyed by the bid's table id.
     */
    protected void handleBidAllIn(PlayerBidData playerBidData) {
        TableData tableData = pokerData.getTableData(playerBidData.getTableId());
        if (tableData != null && isTableActive(playerBidData.getTableId())) {
            dispatchData(callback -> callback.enableChat(
                    tableData, pokerData.getMemberProfile(), isChatEnabled()
                    )
            );
        }
    }

    @Override
    protected void handlePlayerLeave(PlayerLeaveData playerLeaveData) {
        TableData tableData = pokerData.getTableData(playerLeaveData.getIdTable());
        if (tableData != null && isTableActive(playerLeaveData.getIdTable())) {
            dispatchData(callback -> callback.enableChat(
                    tableData, pokerData.getMemberProfile(), isChatEnabled()
                    )
            );
        }
    }

    @Override
    protected void handlePlayerStatus(PlayerStatusData playerStatusData) {
        TableData tableData = pokerData.getTableData(playerStatusData.getIdTable());
        if (tableData != null && isTableActive(playerStatusData.getIdTable())) {
            // A status change reports through onTableChanged rather than enableChat.
            dispatchData(callback -> callback.onTableChanged(
                    tableData, pokerData.getMemberProfile(), isChatEnabled()
            ));
        }
    }

    @Override
    protected void handleTableInfo(TableInformationData tableInformationData) {
        // Looks the table up by its own id first.
        TableData tableData = pokerData.getTableData(tableInformationData.getId());
        if (tableData == null) {
            // Falls back to the tournament id when the table id is unknown; if neither matches,
            // nothing is sent, and there is no active-table check.
            tableData = pokerData.getTableData(tableInformationData.getIdTournament());
            if (tableData == null) {
                return;
            }
        }
        // Effectively final copy, needed because tableData is reassigned above and a lambda can
        // only capture effectively final locals.
        final TableData data = tableData;
        dispatchData(callback -> callback.onTableChanged(
                data, pokerData.getMemberProfile(), isChatEnabled()
        ));
    }

    @Override
    public void handleSwitchTable(int id) {
        // Any known table id is dispatched, whether or not it is active.
        final TableData tableData = pokerData.getTableData(id);
        if (tableData != null) {
            dispatchData(callback -> callback.onTableChanged(
                    tableData, pokerData.getMemberProfile(), isChatEnabled()
            ));
        }
    }

    @Override
    protected void handleMemberProfile(MemberProfileMessageData memberProfileMessageData) {
        TableData activeTable = pokerData.getActiveTable();
        if (activeTable == null) {
            return;
        }

        // Passes the profile from the incoming message rather than the one stored in PokerData.
        dispatchData(callback -> callback.enableChat(
                activeTable, memberProfileMessageData, isChatEnabled()
        ));
    }

    @Override
    protected void handleEndOfHand(EndOfHandData endOfHandData) {
        TableData tableData = pokerData.getTableData(endOfHandData.getIdTable());
        if (tableData == null) {
            return;
        }

        // Sent for any known table, active or not.
        dispatchData(callback -> callback.enableChat(
                tableData, pokerData.getMemberProfile(), isChatEnabled()
        ));
    }
}
