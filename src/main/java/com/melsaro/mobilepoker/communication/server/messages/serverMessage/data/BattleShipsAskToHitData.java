/*
 * Carries a Battle Ships prompt for a player to hit, with the table, tournament, type and an
 * expiry in seconds. The constructor stamps the local receive time. getInstance copies the message
 * fields in, and getRemainingTimeInMillis combines the receive time with the expiry.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class BattleShipsAskToHitData implements Serializable {
    private int type;
    private int idPlayer;
    private int idTable;
    private int idTournament;
    private long expireTimeInSeconds;
    /**
     * Set once in the constructor, so the expiry counts from when this object was built rather
     * than when the server sent the message.
     */
    private final long receivedTimeInMillis;

    public BattleShipsAskToHitData(){
        receivedTimeInMillis = System.currentTimeMillis();
    }
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    /**
     * Returns an absolute epoch time, not a duration. For example, a receive time of 1,000,000 ms
     * with a 30 s expiry gives 1,030,000. Callers must subtract the current time themselves to get
     * what is left.
     */
    public long getRemainingTimeInMillis() {
        return receivedTimeInMillis + expireTimeInSeconds * 1000;
    }

    public long getExpireTimeInSeconds() {
        return expireTimeInSeconds;
    }

    public void setExpireTimeInSeconds(long expireTimeInSeconds) {
        this.expireTimeInSeconds = expireTimeInSeconds;
    }

    public static BattleShipsAskToHitData getInstance(ServerMessageData serverMessageData) {
        BattleShipsAskToHitData battleShipsAskToHitData = new BattleShipsAskToHitData();
        // The message's value is taken as the expiry in seconds.
        battleShipsAskToHitData.setExpireTimeInSeconds(serverMessageData.getValue());
        battleShipsAskToHitData.setType(serverMessageData.getMsgType());
        battleShipsAskToHitData.setIdPlayer(serverMessageData.getIdPlayer());
        battleShipsAskToHitData.setIdTable(serverMessageData.getIdTable());
        battleShipsAskToHitData.setIdTournament(serverMessageData.getIdTournament());
        return battleShipsAskToHitData;
    }
}
