/*
 * Maps the BountySpellExecuted JSON object into SpellExecutedData. There is no setter, so the
 * value comes only from deserialization.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpellExecutedData;

public class SpellExecutedResponse extends MessageResponse {

    @JsonProperty("BountySpellExecuted")
    private SpellExecutedData data;

    public SpellExecutedData getData() {
        return data;
    }
}
