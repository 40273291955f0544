/*
 * Carries a member's profile preferences bound from JSON: a type code, the run-it-twice setting,
 * auto-muck, jump-to-table, and player notes and colors keyed by Integer. The run-it-twice setting
 * is stored as an int, can be written either from a Run2TimesState or from a boolean, and is read
 * back only as a Run2TimesState.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class MemberProfilePreferencesMessageData extends BaseObject implements Serializable {

    @JsonProperty("Type")
    int type;

    /**
     * Starts at the int value of Run2TimesState.OFF, so a message without a RunItTwice key keeps
     * that value.
     */
    @JsonProperty("RunItTwice")
    int runItTwice = Run2TimesState.OFF.getValue();

    @JsonProperty("AutoMuck")
    boolean autoMuck;

    @JsonProperty("JumpToTable")
    boolean jumpToTable;

    /**
     * A LinkedHashMap keeps entries in the order they were inserted. If the key is absent the map
     * stays null, and getPlayerNotes returns the stored map itself.
     */
    @JsonProperty("PlayerNotes")
    LinkedHashMap<Integer, String> playerNotes;

    @JsonProperty("PlayerColor")
    LinkedHashMap<Integer, String> playerColors;

    public Run2TimesState getRunItTwiceState() {
        return Run2TimesState.getByValue(runItTwice);
    }
    public void setRunItTwice(Run2TimesState state) {
        runItTwice = state.getValue();
    }
    /**
     * Writes 1 or 0 directly instead of going through an enum constant; getRunItTwiceState then
     * maps that number through Run2TimesState.getByValue.
     */
    public void setRunItTwice(boolean state) {
        runItTwice = state ? 1 : 0;
    }

    public boolean isAutoMuck() {
        return autoMuck;
    }

    public void setAutoMuck(boolean autoMuck) {
        this.autoMuck = autoMuck;
    }

    public boolean isJumpToTable() {
        return jumpToTable;
    }

    public void setJumpToTable(boolean jumpToTable) {
        this.jumpToTable = jumpToTable;
    }

    public LinkedHashMap<Integer, String> getPlayerNotes() {
        return playerNotes;
    }

    public void setPlayerNotes(LinkedHashMap<Integer, String> playerNotes) {
        this.playerNotes = playerNotes;
    }

    /**
     * The class offers no setter for this map, so it is filled only through the annotated field.
     */
    public LinkedHashMap<Integer, String> getPlayerColors() {
        return playerColors;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
