/*
 * Payload carrying the chosen card sort type. The field is not final, but nothing here reassigns
 * it, so it keeps the value given to the constructor.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;

import java.io.Serializable;

public class LocalCardSortData extends BaseObject implements Serializable {

    private CardSortType cardSortType;

    public LocalCardSortData(CardSortType cardSortType) {
        this.cardSortType = cardSortType;
    }

    public CardSortType getCardSortType() {
        return cardSortType;
    }
}
