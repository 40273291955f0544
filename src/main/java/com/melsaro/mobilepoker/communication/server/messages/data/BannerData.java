/*
 * Jackson fills the five fields from the settings keys; there are no setters, so a banner cannot
 * change after parsing.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A lobby banner from the settings: where it shows, its image and what a tap opens.
 */
public class BannerData implements Serializable {

    @JsonProperty("Position")
    private String position;

    /**
     * Kept as the raw string; BannerAction.getByValue turns it into a constant and gives Unknown
     * for null or for a name that does not match.
     */
    @JsonProperty("Action")
    private String action;

    @JsonProperty("Url")
    private String url;

    @JsonProperty("Img")
    private String img;

    /**
     * Being an int, it reads 0 when the key is absent, as for banners that do not link to a
     * tournament.
     */
    @JsonProperty("IdTournament")
    private int tournamentId;

    public String getPosition() {
        return position;
    }

    public String getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public int getTournamentId() {
        return tournamentId;
    }
}
