package com.melsaro.mobilepoker.ui.table.data;

import com.melsaro.mobilepoker.ui.lobby.filters.Variant;
import com.melsaro.mobilepoker.util.PokerUtil;

/**
 * Card display settings for one table, built per variant by createStandard. Setters return this so
 * they can be chained.
 */
public class CardConfig {
    private CardSortType cardSortType = CardSortType.DEFAULT;
    private boolean shouldSortCards;    // true = sort cards following display rules; false = don't sort
    private boolean shouldNotUseSideCards;
    private boolean cardsNextToEachOther; // preference of whether to display cards next to each other
    private boolean r2tSmallerCards; // preference / view configuration of whether user has activated the R2T functionality and the cards should be smaller
    private boolean useLargeCards;

    public static CardConfig createStandard(Variant variant, CardSortType cardSortType,
                                            boolean cardsNextToEachOther, boolean useLargeCards){
        // The side-by-side preference is kept only for Holdem variants and is forced off for every
        // other variant.
        return new CardConfig()
                .setShouldNotUseSideCards(PokerUtil.shouldNotUseSideCards(variant))
                .setCardSortType(cardSortType)
                .setShouldSortCards(PokerUtil.shouldSortCards(variant))
                .setCardsNextToEachOther(cardsNextToEachOther && variant.isHoldem())
                .setUseLargeCards(useLargeCards);
    }

    /**
     * Private, so large cards can only be set through createStandard.
     */
    private CardConfig setUseLargeCards(boolean useLargeCards) {
        this.useLargeCards = useLargeCards;
        return this;
    }

    public boolean isCardsNextToEachOther() {
        return cardsNextToEachOther;
    }

    public CardConfig setCardsNextToEachOther(boolean cardsNextToEachOther) {
        this.cardsNextToEachOther = cardsNextToEachOther;
        return this;
    }

    public boolean isR2tSmallerCards() {
        return r2tSmallerCards;
    }

    public CardConfig setR2tSmallerCards(boolean r2tSmallerCards) {
        this.r2tSmallerCards = r2tSmallerCards;
        return this;
    }

    public CardConfig setCardSortType(CardSortType cardSortType) {
        this.cardSortType = cardSortType;
        return this;
    }

    public CardConfig setShouldSortCards(boolean shouldSortCards) {
        this.shouldSortCards = shouldSortCards;
        return this;
    }

    /**
     *
     * @return  The proper CardSortType, or DEFAULT if no sorting is needed for the variant.
     */
    public CardSortType getCardSortType() {
        // The stored sort type is kept even while sorting is off, so switching shouldSortCards
        // back on restores it without setting it again.
        if(shouldSortCards)
            return cardSortType;
        return CardSortType.DEFAULT;
    }

    public boolean shouldNotUseSideCards() {
        return shouldNotUseSideCards;
    }

    public boolean useLargeCards() {
        return useLargeCards;
    }

    public CardConfig setShouldNotUseSideCards(boolean shouldNotUseSideCards) {
        this.shouldNotUseSideCards = shouldNotUseSideCards;
        return this;
    }
}
