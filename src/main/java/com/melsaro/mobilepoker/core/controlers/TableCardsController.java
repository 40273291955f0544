package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskShowCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SendCardHiddenData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.table.callbacks.TableCardsCallback;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * Controller for table cards state updating.
 */

public class TableCardsController extends DefaultController<TableCardsCallback> {
    private final PokerData pokerData;

    public TableCardsController(PokerData pokerData) {
        this.pokerData = pokerData;
    }



    /**
     * This method handles {@link CommunityCardsData} message and sends data to {@link TableCardsCallback#communityCards(CommunityCardsData)}
     *
     * @param communityCardsData Poker server message of community (middle) cards
     */
    @Override
    protected void handleCommunityCards(CommunityCardsData communityCardsData) {
        // Community cards for a background table are dropped. The message is passed on unchanged,
        // so no table lookup is needed.
        if (!isTableActive(communityCardsData.getIdTable())) {
            return;
        }
        dispatchData(callback -> callback.communityCards(communityCardsData));
    }



    /**
     * This method handles {@link CardDiscardData} message and sends data to {@link TableCardsCallback#cardDiscard(CardDiscardData)}
     *
     * @param cardDiscardData Poker server message of discarded cards
     */
    @Override
    protected void handleCardDiscard(CardDiscardData cardDiscardData) {
        // Discards for a background table are dropped, like community cards.
        if (!isTableActive(cardDiscardData.getIdTable())) {
            return;
        }
        dispatchData(tableCardsCallback -> tableCardsCallback.cardDiscard(cardDiscardData));
    }

    /**
     * This method handles {@link RevealCardData} and sends updated data to {@link TableCardsCallback#revealCard(RevealCardData, CardConfig, boolean)}
     *
     * @param revealCardData Poker server message of revealed cards, contains the table id and the player id
     */
    @Override
    protected void handleRevealCard(RevealCardData revealCardData) {
        TableData table = pokerData.getTableData(revealCardData.getIdTable());
        // The table must exist and be active, because it supplies the card config and identifies
        // the local player.
        if (table == null || !isTableActive(revealCardData.getIdTable())) {
            return;
        }
        // True when the revealed cards belong to the local player.
        boolean armView = table.isMe(revealCardData.getIdPlayer());
        dispatchData(tableCardsCallback -> tableCardsCallback.revealCard(revealCardData, table.getCardConfig(), armView));
    }

    /**
     * This method handles {@link SendCardHiddenData} message and sends data to {@link TableCardsCallback#sendCardHidden(List, List, int, int, CardConfig, boolean)}.
     *
     * @param sendCardHiddenData request for showing animated card back to the player. Player id in sendCardHiddenData is used to get the player whose cards are sent.
     */
    @Override
    protected void handleSendCardHidden(SendCardHiddenData sendCardHiddenData) {
        TableData table = pokerData.getTableData(sendCardHiddenData.getIdTable());
        if (table == null || !isTableActive(sendCardHiddenData.getIdTable())) {
            return;
        }
        // A hidden-card message for a player not found on that table is dropped.
        PlayerData player = pokerData.getPlayer(sendCardHiddenData.getIdTable(), sendCardHiddenData.getIdPlayer());
        if (player == null) {
            return;
        }
        // The UI gets both card lists, plus isMe so it can show the local player's own cards
        // differently.
        dispatchData(tableCardsCallback -> tableCardsCallback.sendCardHidden(
                player.getCardDatas(),
                player.getDrawR2TCardList(),
                table.getTableInformation().getId(),
                player.getId(),
                table.getCardConfig(),
                table.isMe(player.getId())
        ));
    }

    /**
     * This method handles {@link AskShowCardData} message and sends data to {@link TableCardsCallback#askShowCard(TableData, CustomizedSettingsData)}.
     *
     * @param askShowCardData Poker server message of show cards.
     */
    @Override
    protected void handleAskShowCard(AskShowCardData askShowCardData) {
        if (!isTableActive(askShowCardData.getTableId())) {
            return;
        }
        // Looked up only after the active check, so this is always the active table's data.
        TableData tableData = pokerData.getTableData(askShowCardData.getTableId());
        dispatchData(callback -> callback.askShowCard(tableData, pokerData.getCustomizedSettingsData()));
    }

    /**
     * This method handles {@link HandStrengthData} message and sends data to {@link TableCardsCallback#handStrengthChanged(HandStrengthData, PokerVariant)}.
     *
     * @param handStrengthData Poker server message, that provides {@link HandStrengthData} for current player cards.
     */
    @Override
    protected void handleHandStrengthData(HandStrengthData handStrengthData) {
        // First hand-strength value; it goes to handStrengthChanged.
        handleHandStrength(handStrengthData, false);
    }

    /**
     * This method handles {@link HandStrengthData} message and sends data to {@link TableCardsCallback#secondHandStrengthChanged(HandStrengthData, PokerVariant)}.
     *
     * @param handStrengthData Poker server message, that provides the second {@link HandStrengthData} for current player cards.
     */
    @Override
    protected void handleSecondHandStrengthData(HandStrengthData handStrengthData) {
        // Second hand-strength value; it goes to secondHandStrengthChanged through the same
        // active-table filter.
        handleHandStrength(handStrengthData, true);
    }

    /**
     * Shared by both hand-strength messages, with isSecondTable choosing the callback. It matches
     * the active table's own information id, not getActiveTableId(), so an active table without
     * information also drops the message.
     */
    private void handleHandStrength(final HandStrengthData handStrengthData, boolean isSecondTable) {
        TableData table = pokerData.getActiveTable();
        if (table == null) return;
        final TableInformationData tableInformation = table.getTableInformation();
        if (tableInformation == null) return;
        // Strength sent for a non-active table is ignored.
        if (handStrengthData.getTableId() != tableInformation.getId()) return;

        if (isSecondTable) {
            dispatchData(cardsCallback -> cardsCallback.secondHandStrengthChanged(handStrengthData, table.getVariant()));
        } else {
            dispatchData(cardsCallback -> cardsCallback.handStrengthChanged(handStrengthData, table.getVariant()));
        }
    }

    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }
}
