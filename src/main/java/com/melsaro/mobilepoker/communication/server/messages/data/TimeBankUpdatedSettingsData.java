/*
 * Carries an updated time bank setting with its player and table ids. getInstance fills it from a
 * ServerMessageData the same way TimeBankGetSettingsData does. The setting can only be set through
 * getInstance, because setSettings is private.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

public class TimeBankUpdatedSettingsData implements Serializable {

    private int idTable;
    private int idPlayer;
    private TimeBankSetting timeBankSetting;

    public static TimeBankUpdatedSettingsData getInstance(ServerMessageData serverMessageData) {
        TimeBankUpdatedSettingsData instance = new TimeBankUpdatedSettingsData();
        // The cast value2 goes through TimeBankSetting.getByValue, so an unknown code such as 4
        // gives a null setting.
        instance.setSettings(TimeBankSetting.getByValue((int) serverMessageData.getValue2()));
        instance.setIdPlayer(serverMessageData.getIdPlayer());
        instance.setIdTable(serverMessageData.getIdTable());

        return instance;
    }

    private void setSettings(TimeBankSetting timeBankSetting) {
        this.timeBankSetting = timeBankSetting;
    }

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public TimeBankSetting getTimeBankSetting() {
        return timeBankSetting;
    }


    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }
}
