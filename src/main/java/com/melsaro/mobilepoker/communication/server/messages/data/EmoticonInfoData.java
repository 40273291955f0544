/*
 * Jackson fills nine fields from the emoticon keys. Only locked has a setter, so it is the one
 * value that can change after parsing, and isText works out the kind from the Type string.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * An emoticon the player may send: a text one or a GIF (Type), locked until bought or earned.
 */
public class EmoticonInfoData implements Serializable {

    @JsonProperty("Id")
    private int id;

    @JsonProperty("Title")
    private String title;

    @JsonProperty("Type")
    private String type;

    @JsonProperty("Text")
    private String text;

    @JsonProperty("ImageUrl")
    private String imageUrl;

    @JsonProperty("SoundUrl")
    private String soundUrl;

    @JsonProperty("AchievementDescription")
    private String achievementDescription;

    @JsonProperty("Cost")
    private int cost;

    /**
     * Sent as 0 or 1.
     */
    @JsonProperty("IsLocked")
    private boolean locked;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public String getAchievementDescription() {
        return achievementDescription;
    }

    public int getCost() {
        return cost;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Lets the locked state of this object change without a new message.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * JsonIgnore keeps Jackson from taking this check as a second getter for the text property,
     * which getText already supplies.
     */
    @JsonIgnore
    public boolean isText() {
        // equalsIgnoreCase matches any casing, such as TEXT or Text, and gives false for a null
        // Type, so a missing type counts as not text.
        return "text".equalsIgnoreCase(type);
    }
}
