/*
 * Turns a generic server message into a run-it-twice setting for one player at one table.
 * getInstance copies the table and player ids and reads the message's value as the on/off flag.
 * The class has no JSON annotations, so its fields are filled only through the setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class PlayerSetRunItTwiceData implements Serializable {

    //<editor-fold desc="Fields">
    private int idTable;
    private int idPlayer;
    private boolean isEnabled;
    //</editor-fold>

    //<editor-fold desc="Getters / Setters">
    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    //</editor-fold>

    //<editor-fold desc="getInstance">
    public static PlayerSetRunItTwiceData getInstance(ServerMessageData smd){
        PlayerSetRunItTwiceData newInstance = new PlayerSetRunItTwiceData();
        newInstance.setIdTable(smd.getIdTable());
        newInstance.setIdPlayer(smd.getIdPlayer());
        // Only a value of exactly 1 enables the setting; 0, 2 or -1 all give false.
        if (smd.getValue() == 1){
            newInstance.setEnabled(true);
        } else {
            newInstance.setEnabled(false);
        }
        return newInstance;
    }
    //</editor-fold>

}
