/*
 * Jackson-bound record of a player's call-time state at a table. Its getters only read the fields.
 * Two helpers turn the duration in seconds and the activation timestamp string into milliseconds.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.core.data.BaseObject;
import com.melsaro.mobilepoker.util.DateUtil;

import java.io.Serializable;

public class PlayerCallTimeData extends BaseObject implements Serializable {

    @JsonProperty("IdPlayer")
    private int playerId;

    @JsonProperty("IdTable")
    private int tableId;

    @JsonProperty("CanLeaveTable")
    private boolean canLeaveTable;

    @JsonProperty("IsActivated")
    private boolean isActivated;

    @JsonProperty("ActivatedAt")
    private String activatedAt;

    /**
     * The JSON value is read as whole seconds. A missing key leaves 0, and getMsTimeDuration then
     * returns 0.
     */
    @JsonProperty("CallTimeDuration")
    private int callTimeDurationSeconds;

    @JsonProperty("CallTimeExpired")
    private boolean isExpired;

    /**
     * Scale factor from seconds to milliseconds. Its long type makes the multiplication in
     * getMsTimeDuration run in long arithmetic.
     */
    private final long SECOND_IN_MILLIS = 1_000;

    public int getPlayerId() {
        return playerId;
    }

    public int getTableId() {
        return tableId;
    }

    public boolean isCanLeaveTable() {
        return canLeaveTable;
    }

    public boolean isActivated() {
        return isActivated;
    }

    public String getActivatedAt() {
        return activatedAt;
    }

    public int getCallTimeDurationSeconds() {
        return callTimeDurationSeconds;
    }

    public long getMsTimeDuration() {
        // The int duration is widened to long before multiplying, so large durations do not
        // overflow int; for example, 30 seconds gives 30000.
        return callTimeDurationSeconds * SECOND_IN_MILLIS;
    }

    public long getMsActivatedTime() {
        // Parses activatedAt with DateUtil.parseDateNoZone on every call. Nothing is cached, so
        // repeated calls parse the string again.
        return DateUtil.parseDateNoZone(activatedAt).getTime();
    }

    public boolean isExpired() {
        return isExpired;
    }
}
