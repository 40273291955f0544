/*
 * Immutable payload naming a game and a casino plus a consume flag, all fixed at construction. The
 * strings are stored as passed with no null or empty check, so any validation falls to the
 * receiver.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalOpenCasinoData extends BaseObject implements Serializable {

    private final String gameName;
    private final String casinoName;

    private final boolean consume;

    public LocalOpenCasinoData(String gameName, String casinoName, boolean consume) {
        this.gameName = gameName;
        this.casinoName = casinoName;
        this.consume = consume;
    }

    public String getGameName() {
        return gameName;
    }

    public String getCasinoName() {
        return casinoName;
    }

    public boolean isConsume() {
        return consume;
    }
}
