/*
 * Turns a generic ServerMessageData into a battleship hit result in getInstance: the value slot
 * becomes the hit block id and value2 is decoded into an Error. The message type and the player,
 * table and tournament ids are copied as they are. The error code is null only on instances built
 * with the constructor and never given a code, because getInstance always sets it.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class BattleShipsHitData implements Serializable {

    /**
     * Server result codes matched by getByValue; each code is held as a long so it compares
     * directly with the long passed in from value2 without narrowing.
     */
    public enum Error {

        NO_ERROR(0),
        TABLE_DOES_NOT_EXIST(60),
        TOURNAMENT_DO_NOT_EXIST(61),

        BATTLE_SHIP_WRONG_ID(660),
        BATTLE_SHIP_HIT_REJECTED_FIELD_OPENED(661),
        BATTLE_SHIP_HIT_REJECTED_NO_TOKEN(662),
        BATTLE_SHIP_HIT_REJECTED_ROCK_FIELD(663),
        BATTLE_SHIP_HIT_REJECTED_UNKNOWN_PLAYER(664),

        UNKNOWN(-100);

        private final long value;

        Error(int value) {
            this.value = value;
        }

        /**
         * Any code without a constant, for example 5, maps to UNKNOWN, while 661 maps to
         * BATTLE_SHIP_HIT_REJECTED_FIELD_OPENED; the result is never null.
         */
        public static Error getByValue(long value) {
            for (Error e : values()) {
                if (e.value == value) {
                    return e;
                }
            }
            return UNKNOWN;
        }
    }

    private int type;
    private int idPlayer;
    private int idTable;
    private int idTournament;
    private long blockId;
    private Error errorCode;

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

    public long getBlockId() {
        return blockId;
    }

    public void setBlockId(long blockId) {
        this.blockId = blockId;
    }

    public Error getErrorCode() {
        return errorCode;
    }

    /**
     * Takes the raw numeric code and decodes it here, so after this runs the field always holds a
     * constant.
     */
    public void setErrorCode(long errorValue) {
        this.errorCode = Error.getByValue(errorValue);
    }

    public static BattleShipsHitData getInstance(ServerMessageData serverMessageData) {
        BattleShipsHitData battleShipsHitData = new BattleShipsHitData();
        battleShipsHitData.setType(serverMessageData.getMsgType());
        battleShipsHitData.setBlockId(serverMessageData.getValue());
        battleShipsHitData.setErrorCode(serverMessageData.getValue2());
        battleShipsHitData.setIdPlayer(serverMessageData.getIdPlayer());
        battleShipsHitData.setIdTable(serverMessageData.getIdTable());
        battleShipsHitData.setIdTournament(serverMessageData.getIdTournament());
        return battleShipsHitData;
    }

}
