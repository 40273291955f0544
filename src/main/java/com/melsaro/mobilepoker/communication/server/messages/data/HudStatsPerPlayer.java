/*
 * Holds one player's HUD statistics as received from JSON with camelCase keys: percentages for
 * each tracked action plus the total hand count. There are no setters, so values change only
 * through deserialization. getVpipStatus ranks the VPIP percentage into three bands, and each band
 * carries the drawable resource used as its indicator.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.R;

public class HudStatsPerPlayer {

    /**
     * With no setters, the annotations let Jackson write these private fields directly.
     */
    @JsonProperty("playerId")
    private int playerId;

    @JsonProperty("hudThemeId")
    private int hudThemeId;

    @JsonProperty("hudThemeName")
    private String hudThemeName;

    @JsonProperty("vpipPercentage")
    private int vpipPercentage;

    @JsonProperty("prfPercentage")
    private int prfPercentage;

    @JsonProperty("threeBetPercentage")
    private int threeBetPercentage;

    @JsonProperty("foldThreeBetPercentage")
    private int foldThreeBetPercentage;

    @JsonProperty("fourBetPercentage")
    private int fourBetPercentage;

    @JsonProperty("stealPercentage")
    private int stealPercentage;

    @JsonProperty("checkRaisePercentage")
    private int checkRaisePercentage;

    @JsonProperty("cBetPercentage")
    private int cBetPercentage;

    @JsonProperty("foldToCBetPercentage")
    private int foldToCBetPercentage;

    @JsonProperty("wsdPercentage")
    private int wsdPercentage;

    @JsonProperty("wtsdPercentage")
    private int wtsdPercentage;

    @JsonProperty("totalHands")
    private int totalHands;


    public int getPlayerId() {
        return playerId;
    }

    public int getHudThemeId() {
        return hudThemeId;
    }

    public String getHudThemeName() {
        return hudThemeName;
    }

    public int getVpipPercentage() {
        return vpipPercentage;
    }

    public int getPrfPercentage() {
        return prfPercentage;
    }

    public int getThreeBetPercentage() {
        return threeBetPercentage;
    }

    public int getFoldThreeBetPercentage() {
        return foldThreeBetPercentage;
    }

    public int getFourBetPercentage() {
        return fourBetPercentage;
    }

    public int getStealPercentage() {
        return stealPercentage;
    }

    public int getCheckRaisePercentage() {
        return checkRaisePercentage;
    }

    public int getcBetPercentage() {
        return cBetPercentage;
    }

    public int getFoldToCBetPercentage() {
        return foldToCBetPercentage;
    }

    public int getWsdPercentage() {
        return wsdPercentage;
    }

    public int getWtsdPercentage() {
        return wtsdPercentage;
    }

    public int getTotalHands() {
        return totalHands;
    }


    /**
     * Bands: above 50 is GOOD, 21 to 50 is AVG, and 20 or below is BAD. For example, 51 gives
     * GOOD, 50 gives AVG and 20 gives BAD.
     */
    public VpipStatus getVpipStatus() {
        VpipStatus status;
        if (vpipPercentage > 50) {
            status = VpipStatus.GOOD;
        } else if (vpipPercentage > 20) {
            status = VpipStatus.AVG;
        } else {
            status = VpipStatus.BAD;
        }
        return status;
    }

    /**
     * Each constant carries a drawable resource id. The declaration order GOOD, BAD, AVG does not
     * follow the ranking, so the ordinal is not a severity.
     */
    public enum VpipStatus {
        GOOD(R.drawable.hud_stat_indicator_good),
        BAD(R.drawable.hud_stat_indicator_bad),
        AVG(R.drawable.hud_stat_indicator_avg);
        private final int resId;

        VpipStatus(int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }
    }
}
