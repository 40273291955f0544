/*
 * Creates the message that turns the seat-change spell on or off for a table.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalSpellSeatChangeData;

public class LocalSpellSeatChangeActivationRequest extends LocalMessageRequest {

    public static LocalMessageRequest create(int tableId, boolean isActivated) {
        // The isActivated flag travels next to the table id in LocalSpellSeatChangeData.
        return new LocalSpellSeatChangeActivationRequest(LocalRequestType.LOCAL_SPELL_SEAT_CHANGE, tableId, isActivated);
    }

    private LocalSpellSeatChangeActivationRequest(LocalRequestType type, int tableId, boolean isActivated) {
        super(type, new LocalSpellSeatChangeData(tableId, isActivated));
    }

}
