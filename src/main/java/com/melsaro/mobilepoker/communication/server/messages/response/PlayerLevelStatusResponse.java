package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;

/**
 * Payload of the "PlayerLevelStatus" message, read from the key of that name. Null when the key is absent.
 */
public class PlayerLevelStatusResponse extends MessageResponse {

    @JsonProperty("PlayerLevelStatus")
    private PlayerLevelStatusData playerLevelStatusData;

    public PlayerLevelStatusData getPlayerLevelStatusData() {
        return playerLevelStatusData;
    }
}
