/*
 * Mutable pair of a currency code and a poker app token. Both start null and are filled only
 * through the setters.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.casino.lobby;

public class CasinoLaunchData {
    private String currencyCode;
    private String pokerAppToken;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getPokerAppToken() {
        return pokerAppToken;
    }

    public void setPokerAppToken(String pokerAppToken) {
        this.pokerAppToken = pokerAppToken;
    }

    /**
     * True only after both setters have been given non-null values.
     */
    public boolean isDataValid() {
        return pokerAppToken != null && currencyCode != null;
    }
}
