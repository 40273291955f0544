/*
 * Converts server card data into UI items for the card lists in the recent table bar. Each item
 * keeps the number, suit and discard-selection flag. equals and hashCode also include the
 * rabbit-hunting flag, which this conversion does not set, so items built here leave it false.
 */
package com.melsaro.mobilepoker.ui.recentTableBar;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CardUIData extends RecyclerData {

    int number;
    int suit;
    boolean isRabbitHunting;
    private final boolean selectedForDiscard;

    private CardUIData(CardData cardData) {
        // RecyclerData id combines the two values. For example, number 7 and suit 3 give 7 + 300 =
        // 307.
        super(cardData.getNumber() + cardData.getSuit() * 100);
        this.number = cardData.getNumber();
        this.suit = cardData.getSuit();
        this.selectedForDiscard = cardData.isSelectedForDiscard();
    }

    public static List<CardUIData> create(List<CardData> cardDataList) {
        if (cardDataList == null) {
            // A null list gives null, not an empty list, so callers have to check for null before
            // use.
            return null;
        }

        List<CardUIData> cardUIDataList = new ArrayList<>();
        for (CardData cardData : cardDataList) {
            cardUIDataList.add(new CardUIData(cardData));
        }

        return cardUIDataList;
    }

    public int getNumber() {
        return number;
    }

    public int getSuit() {
        return suit;
    }

    public boolean isRabbitHunting() {
        return isRabbitHunting;
    }

    @Override
    public String toString() {
        // The label reads "CardData" and leaves out both flags, so two unequal items can print the
        // same.
        return "CardData{" +
                "number=" + number +
                ", suit=" + suit +
                '}';
    }

    public boolean isSelectedForDiscard() {
        return selectedForDiscard;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CardUIData that = (CardUIData) o;
        // The RecyclerData id depends only on number and suit, but equality also checks the flags.
        // Toggling the discard selection therefore keeps the id and makes the items unequal.
        return number == that.number && suit == that.suit && isRabbitHunting == that.isRabbitHunting && selectedForDiscard == that.selectedForDiscard;
    }

    @Override
    public int hashCode() {
        return Objects.hash(number, suit, isRabbitHunting, selectedForDiscard);
    }
}
