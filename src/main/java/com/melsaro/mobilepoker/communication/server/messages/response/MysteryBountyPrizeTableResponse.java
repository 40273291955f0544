/*
 * Maps the MysteryBountyPrizeTable JSON object into MysteryBountyPrizeTableData. There is no
 * setter, so Jackson fills the private field through its annotation, and the getter returns null
 * if the key was absent.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MysteryBountyPrizeTableData;

public class MysteryBountyPrizeTableResponse extends MessageResponse {

    @JsonProperty("MysteryBountyPrizeTable")
    private MysteryBountyPrizeTableData data;

    public MysteryBountyPrizeTableData getData() {
        return data;
    }
}
