/*
 * Carries a Battle Ships automatic hit: the message type, player, table, tournament and the list
 * of block ids. getInstance copies these from a ServerMessageData, and getBlockIds shields callers
 * from a null list.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BattleShipsAutoHitData implements Serializable {
    private int type;
    private int idPlayer;
    private int idTable;
    private int idTournament;
    private List<Long> blockIds;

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
     * When no list is stored, this returns a new empty ArrayList on each call, so adding to it
     * stores nothing. When a list is stored, this returns that list itself, and changes made to it
     * show up here.
     */
    public List<Long> getBlockIds() {
        return blockIds == null ? new ArrayList<Long>() : blockIds;
    }

    public void setBlockIds(List<Long> blockIds) {
        this.blockIds = blockIds;
    }

    public static BattleShipsAutoHitData getInstance(ServerMessageData serverMessageData) {
        BattleShipsAutoHitData battleShipsAutoHitdData = new BattleShipsAutoHitData();
        battleShipsAutoHitdData.setType(serverMessageData.getMsgType());
        // The message's values list becomes the block ids unchanged. If it is null, the getter
        // substitutes an empty list.
        battleShipsAutoHitdData.setBlockIds(serverMessageData.getValues());
        battleShipsAutoHitdData.setIdPlayer(serverMessageData.getIdPlayer());
        battleShipsAutoHitdData.setIdTable(serverMessageData.getIdTable());
        battleShipsAutoHitdData.setIdTournament(serverMessageData.getIdTournament());
        return battleShipsAutoHitdData;
    }
}
