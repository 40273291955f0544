/*
 * Asks for the player's HUD statistics. The request carries only the GET_PLAYER_HUD_STATS type and
 * no other field.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class GetPlayerHudStatsRequest extends MessageRequest {

    public static MessageRequest create() {
        return new GetPlayerHudStatsRequest();
    }

    public GetPlayerHudStatsRequest() {
        super(RequestType.GET_PLAYER_HUD_STATS.getValue());
    }
}
