/*
 * Declares the card events a table view receives: revealed cards, community cards, discards,
 * hidden card lists, show-card prompts and two hand-strength updates. Every method is abstract, so
 * each implementer must handle all seven. The reveal and hidden-card calls also carry a CardConfig
 * and an isMe flag, so one receiver can treat its own seat apart from the others.
 */
package com.melsaro.mobilepoker.ui.table.callbacks;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CommunityCardsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.lobby.filters.Variant;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.List;

public interface TableCardsCallback extends Callback {

    void revealCard(RevealCardData revealCardData, CardConfig cardConfig,
                    boolean isMe);

    void communityCards(CommunityCardsData communityCards);

    void cardDiscard(CardDiscardData cardDiscardData);

    /**
     * Both card lists travel with the table and player ids and the CardConfig in one call. The
     * isMe flag is passed through as given.
     */
    void sendCardHidden(List<CardData> cardDatas, List<CardData> drawR2TCardList
            , int tableId, int playerId, CardConfig cardConfig, boolean isMe);

    void askShowCard(TableData tableData, CustomizedSettingsData settings);



    /**
     * Pairs the strength data with the game variant.
     */
    void handStrengthChanged(HandStrengthData handStrength, Variant variant);

    /**
     * Has the same signature as handStrengthChanged but is a separate hook, so a second strength
     * value can be handled apart from the first.
     */
    void secondHandStrengthChanged(HandStrengthData handStrength, Variant variant);
}
