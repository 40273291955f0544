/*
 * Jackson maps three keys into read-only fields. The percent and the duration are stored whether
 * or not IsCallTime is set, so the flag has to be checked on its own.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Call time settings of a ring table.
 */
public class CallTimeConfiguration implements Serializable {

    @JsonProperty("CallTimePercent")
    private int callTimePercent;

    @JsonProperty("CallTimeDuration")
    private int callTimeDuration;

    /**
     * False when the key is absent.
     */
    @JsonProperty("IsCallTime")
    private boolean callTime;

    public int getCallTimePercent() {
        return callTimePercent;
    }

    public int getCallTimeDuration() {
        return callTimeDuration;
    }

    public boolean isCallTime() {
        return callTime;
    }
}
