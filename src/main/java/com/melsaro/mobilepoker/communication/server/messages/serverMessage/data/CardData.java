/*
 * Describes one playing card as a rank from 2 to 14 and a suit from 0 to 3, with visibility flags
 * read from JSON and client-side flags for animation, discard selection and new-card state. A card
 * is built from JSON, from a rank and suit pair, from another card, or from a short text code such
 * as "Ah" or "Tc", and the static maps turn rank and suit numbers into English names. Every
 * constructor starts with isAlreadyAnimated true and newCard false, so changing either needs an
 * explicit setter call.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CardData extends BaseObject implements Serializable {

    /**
     * Rank names for 2 to 14 and suit names for 0 to 3, filled once in the static block and only
     * read afterwards.
     */
    private static final Map<Integer, String> cardNumberMap = new HashMap<>();
    private static final Map<Integer, String> cardSuitMap = new HashMap<>();

    @JsonProperty("Number")
    int number;
    @JsonProperty("Suit")
    int suit;
    @JsonProperty("IsHidden")
    boolean isHidden;
    @JsonProperty("HandNumber")
    int handNumber;
    @JsonProperty("IsPublic")
    boolean isPublic;
    @JsonProperty("IsRabbitHunting")
    boolean isRabbitHunting;
    /**
     * Has no JSON key, unlike the fields above; it changes only through setFaded or the copy
     * constructor.
     */
    boolean isFaded;

    /**
     * Client-only state with no JSON key, so it is never filled from a server message.
     */
    private boolean isAlreadyAnimated;
    private boolean selectedForDiscard;
    private boolean newCard;

    static {
        cardNumberMap.put(2, "2");
        cardNumberMap.put(3, "3");
        cardNumberMap.put(4, "4");
        cardNumberMap.put(5, "5");
        cardNumberMap.put(6, "6");
        cardNumberMap.put(7, "7");
        cardNumberMap.put(8, "8");
        cardNumberMap.put(9, "9");
        cardNumberMap.put(10, "10");
        cardNumberMap.put(11, "Jack");
        cardNumberMap.put(12, "Queen");
        cardNumberMap.put(13, "King");
        cardNumberMap.put(14, "Ace");
        cardSuitMap.put(0, "Heart");
        cardSuitMap.put(1, "Diamond");
        cardSuitMap.put(2, "Club");
        cardSuitMap.put(3, "Spade");
    }

    public CardData() {
        isAlreadyAnimated = true;
        newCard = false;
    }

    public CardData(int number, int suit) {
        isAlreadyAnimated = true;
        newCard = false;
        this.number = number;
        this.suit = suit;
        this.isHidden = false;
    }

    /**
     * Copies rank, suit, hidden, hand number and faded only; isPublic and isRabbitHunting stay
     * false, and the client-only flags get the constructor defaults instead of the source's
     * values.
     */
    public CardData(CardData copyObject) {
        isAlreadyAnimated = true;
        newCard = false;
        this.number = copyObject.number;
        this.suit = copyObject.suit;
        this.isHidden = copyObject.isHidden;
        this.handNumber = copyObject.handNumber;
        this.isFaded = copyObject.isFaded;
    }

    public CardData(String card) {
        isAlreadyAnimated = true;
        newCard = false;
        // The last character is the suit and everything before it is the rank, so "10h" and "Th"
        // both give rank 10 in suit 0; an empty string makes substring throw.
        String suitStr = card.substring(card.length() - 1).toLowerCase();
        String valueStr = card.substring(0, card.length() - 1).toLowerCase();

        // There is no default branch: a letter other than h, d, c or s leaves suit at 0, the heart
        // index.
        switch (suitStr) {
            case "h":
                suit = 0;
                break;
            case "d":
                suit = 1;
                break;
            case "c":
                suit = 2;
                break;
            case "s":
                suit = 3;
                break;
        }

        switch (valueStr) {
            case "a":
                number = 14;
                break;
            case "k":
                number = 13;
                break;
            case "q":
                number = 12;
                break;
            case "j":
                number = 11;
                break;
            case "t":
                number = 10;
                break;
            // Numeric ranks such as "7" are parsed as ints; any other text, for example "x",
            // throws NumberFormatException.
            default:
                number = Integer.parseInt(valueStr);
        }
    }

    /**
     * Returns null for numbers outside 2 to 14, since HashMap.get returns null for a missing key.
     */
    public static String getCardNumberString(int num) {
        return cardNumberMap.get(num);
    }

    /**
     * Returns null for any suit outside 0 to 3.
     */
    public static String getCardSuitString(int suit) {
        return cardSuitMap.get(suit);
    }

    public boolean isFaded() {
        return isFaded;
    }

    /**
     * Sets the faded flag, which toString prints as isRaised.
     */
    public void setFaded(boolean faded) {
        this.isFaded = faded;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSuit() {
        return suit;
    }

    public void setSuit(int suit) {
        this.suit = suit;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public int getHandNumber() {
        return handNumber;
    }

    public void setHandNumber(int handNumber) {
        this.handNumber = handNumber;
    }

    public boolean isRabbitHunting() {
        return isRabbitHunting;
    }

    public void setRabbitHunting(boolean isRabbitHunting) {
        this.isRabbitHunting = isRabbitHunting;
    }

    @Override
    public String toString() {
        return "CardData{" +
                "number=" + number +
                ", suit=" + suit +
                ", isHidden=" + isHidden +
                ", isRaised=" + isFaded +
                '}';
    }

    public void setSelectedForDiscard(boolean selectedForDiscard) {
        this.selectedForDiscard = selectedForDiscard;
    }

    public boolean isSelectedForDiscard() {
        return selectedForDiscard;
    }

    public void setAlreadyAnimated(boolean alreadyAnimated) {
        isAlreadyAnimated = alreadyAnimated;
    }

    public boolean isAlreadyAnimated() {
        return isAlreadyAnimated;
    }

    public void setNewCard(boolean newCard) {
        this.newCard = newCard;
    }

    public boolean isNewCard() {
        return newCard;
    }
}
