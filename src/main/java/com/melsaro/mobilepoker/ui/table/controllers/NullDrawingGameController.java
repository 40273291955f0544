/*
 * Does-nothing DrawingGameController: the round name and visibility are never updated. The
 * player's cards are not set or toggled, and nothing is sent when cards are discarded or reset.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.stockUI.UIMessageSender;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.List;

public class NullDrawingGameController extends DrawingGameController {

    @Override
    protected void initView() {

    }

    @Override
    public void updateRoundNameAndVisibility(TableData tableData) {

    }

    @Override
    public void setMyCards(List<CardData> myCards,
                           CardConfig cardConfig) {

    }

    @Override
    public void toggleMyCards(
            PlayerData playerData,
            CardConfig config) {

    }

    /**
     * No discard message goes through uiMessageSender, for any table, hand number or replaceNone
     * value.
     */
    @Override
    public void discardSelectedCards(UIMessageSender uiMessageSender, int tableId,
            int handNumber, boolean replaceNone) {

    }

    /**
     * The sender goes unused: no reset is sent, and this class holds no card state to clear.
     */
    @Override
    public void resetMyCards(UIMessageSender uiMessageSender) {

    }
}
