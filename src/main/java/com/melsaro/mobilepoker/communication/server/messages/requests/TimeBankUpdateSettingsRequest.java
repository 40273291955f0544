/*
 * Builds the request that stores a new time bank setting for a player at a table. The factory adds
 * the TIME_BANK_UPDATE_SETTINGS request number, and the constructor reduces the TimeBankSetting to
 * its int value, which Jackson sends under the key Value2.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.TimeBankSetting;

public class TimeBankUpdateSettingsRequest extends MessageRequest {

    @JsonProperty("IdPlayer")
    private final int playerId;

    @JsonProperty("IdTable")
    private final int tableId;

    @JsonProperty("Value2")
    private final int timeBankValue;

    /**
     * The argument order is tableId then playerId, even though the fields are declared the other
     * way round.
     */
    public static MessageRequest create(int tableId, int playerId, TimeBankSetting timeBankSetting) {
        return new TimeBankUpdateSettingsRequest(RequestType.TIME_BANK_UPDATE_SETTINGS.getValue(),
                tableId, playerId, timeBankSetting);
    }

    private TimeBankUpdateSettingsRequest(int requestNumber, int tableId, int playerId, TimeBankSetting timeBankSetting) {
        super(requestNumber);
        this.playerId = playerId;
        this.tableId = tableId;
        // The setting is read once, here, so a null timeBankSetting throws a NullPointerException
        // at construction.
        this.timeBankValue = timeBankSetting.getValue();
    }
}
