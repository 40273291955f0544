/*
 * Payload for a discard action holding the table id, the hand number and a replaceNone flag. The
 * fields are not final, but with no setters they keep the values the constructor received.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalDiscardCardsData extends BaseObject implements Serializable {

    private int tableId;
    private int handNumber;
    private boolean replaceNone;

    public LocalDiscardCardsData(int tableId, int handNumber, boolean replaceNone) {
        this.tableId = tableId;
        this.handNumber = handNumber;
        this.replaceNone = replaceNone;
    }

    public int getTableId() {
        return tableId;
    }

    public int getHandNumber() {
        return handNumber;
    }

    public boolean isReplaceNone() {
        return replaceNone;
    }
}
