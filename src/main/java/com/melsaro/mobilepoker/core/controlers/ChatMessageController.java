/*
 * Checks whether the local player may send an emoticon or bubble on the active table, and relays
 * incoming chat. A send must clear two cooldowns, the table's canSendEmoticon flag and the
 * emotiken balance check; it then dispatches either a send request or one error reason. Incoming
 * emoticon chat stamps the table's own or global timestamp, which later send checks read. Every
 * chat goes into its table's history, but only chat for the active table is dispatched.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalEmoticonMessageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatError;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class ChatMessageController extends DefaultController<ChatMessageCallback> {

    private final PokerData pokerData;

    public ChatMessageController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }

    @Override
    protected void handleSendEmoticonMessage(LocalEmoticonMessageData message) {
        TableData tableData = pokerData.getActiveTable();
        // With no active table the request is dropped, and no error callback is sent.
        if (tableData == null) return;

        final int emoticonGlobalDelay = pokerData.getSettings().getEmoticonDelayGlobal();
        final int emoticonGlobalDelayPerPlayer = pokerData.getSettings().getEmoticonDelayPerPlayer();
        final boolean shouldChargeExtra = pokerData.getSettings().isChargeExtraEmoticon();
        final int extraEmoticonPrice = pokerData.getSettings().getExtraEmoticonCost();
        final int extraBubblePrice = pokerData.getSettings().getExtraBubbleCost();

        PlayerBalanceData balanceData = pokerData.getEmotikenBalance();
        // A missing balance becomes -1, so any non-negative price fails; e.g. price 5 gives -1 >=
        // 5, which is false.
        final long balance = balanceData == null ? -1 : balanceData.getValue();
        final boolean hasMoneyToSend = message.isEmoticon() ? balance >= extraEmoticonPrice : balance >= extraBubblePrice;

        final boolean isGlobalEmoticonMaxReached = tableData.canSendEmoticon();
        final boolean canSendEmoticonFromDelay = canSendEmoticon(tableData.getGlobalEmoticonTimestamp(), emoticonGlobalDelay);
        final boolean canSendEmoticonFromDelayPerPlayer = canSendEmoticon(tableData.getMyEmoticonTimestamp(), emoticonGlobalDelayPerPlayer);
        int tid = tableData.getTableInformation().getId();

        // The send is blocked when either cooldown has not elapsed, or when canSendEmoticon is
        // false and the balance is short. Because && binds tighter than ||, the money test only
        // counts in that last case.
        if (!canSendEmoticonFromDelay || !canSendEmoticonFromDelayPerPlayer ||
                !isGlobalEmoticonMaxReached && !hasMoneyToSend) {

            // Errors are chosen in this order: the no-money case (reported only when extra
            // charging is on), the global wait, the per-player wait, then MAX_REACHED. E.g.
            // canSendEmoticon false, charging off, no money and both delays elapsed ends in
            // MAX_REACHED.
            if(!isGlobalEmoticonMaxReached && shouldChargeExtra && !hasMoneyToSend){
                dispatchData(callback -> callback.cannotSendMessage(tid, ChatError.MAX_REACHED_AND_NO_MONEY, 0));
            }
            else if (!canSendEmoticonFromDelay) {
                dispatchData(callback -> callback.cannotSendMessage(tid, ChatError.MUST_WAIT, emoticonGlobalDelay));
            } else if (!canSendEmoticonFromDelayPerPlayer) {
                dispatchData(callback -> callback.cannotSendMessage(tid, ChatError.MUST_WAIT, emoticonGlobalDelayPerPlayer));

            }
            else{
                dispatchData(callback -> callback.cannotSendMessage(tid, ChatError.MAX_REACHED, 0));
            }

        } else {
            dispatchData(callback -> callback.sendChatMessage(tid, message.getEmoticonId()));
        }
    }

    private boolean canSendEmoticon(long lastEmoticonTimestamp, int delay) {
        // The current time must be strictly later than the last timestamp plus the delay in
        // seconds; delay * 1000L widens to long before multiplying. E.g. last 10000 ms with a
        // delay of 3 is allowed only after 13000 ms.
        return System.currentTimeMillis() > lastEmoticonTimestamp + (delay * 1000L);
    }

    @Override
    protected void handleChat(ChatData message) {
        TableData tableData = pokerData.getTableData(message.getTableId());
        // Dropped when the table is unknown, chat is disabled in settings, or the message has no
        // sender data, which the rank step writes to.
        if (tableData == null || !pokerData.getSettings().isChatEnabled() || message.getSenderData() == null) return;

        PlayerData playerData = tableData.getPlayer(message.getPlayerId());
        // A sender who is not seated at this table gets rank -1.
        if (playerData == null) {
            message.getSenderData().setRank(-1);
        } else {
            message.getSenderData().setRank(playerData.getRank());
        }

        message.setEmoticonInfo(pokerData.getEmoticonById(message.getEmoticonId()));
        if (message.getEmoticonInfo() != null) {
            // Only messages that resolve to a known emoticon start a cooldown. Own messages set
            // the per-player timestamp and others set the global one; handleSendEmoticonMessage
            // reads both.
            if(pokerData.getMemberProfile().getId() == message.getPlayerId()) tableData.setMyEmoticonTimestamp(System.currentTimeMillis());
            else tableData.setGlobalEmoticonTimestamp(System.currentTimeMillis());
        }
        tableData.addChatToHistory(message);

        if (isTableActive(message.getTableId()))
            dispatchData(callback -> callback.chatMessage(message));
    }
}
