/*
 * Holds one player's time bank setting at one table. getInstance reads the setting code from
 * value2 of a ServerMessageData, along with the player and table ids, and stores them through the
 * public setters. The no-argument constructor leaves the setting null and both ids zero.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

public class TimeBankGetSettingsData implements Serializable {

    private int idPlayer;
    private int idTable;
    private TimeBankSetting settings;

    public TimeBankGetSettingsData()
    {

    }

    public static TimeBankGetSettingsData getInstance(ServerMessageData serverMessageData)
    {
        TimeBankGetSettingsData instance = new TimeBankGetSettingsData();
        // value2 is cast to int before the lookup; a code with no matching constant, such as 3,
        // leaves the setting null.
        instance.setSettings(TimeBankSetting.getByValue((int)serverMessageData.getValue2()));
        instance.setIdPlayer(serverMessageData.getIdPlayer());
        instance.setIdTable(serverMessageData.getIdTable());

        return instance;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public TimeBankSetting getTimeBankSetting() {
        return settings;
    }

    public void setSettings(TimeBankSetting settings) {
        this.settings = settings;
    }
}
