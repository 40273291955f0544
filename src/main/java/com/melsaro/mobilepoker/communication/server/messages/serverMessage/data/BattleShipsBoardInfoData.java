/*
 * Holds a battleship board snapshot for one tournament as read from JSON. The board state pairs a
 * two-dimensional grid of blocks with the list of ships already sunk, and the settings carry a
 * dimension, per-kind counts and string values for water and each ship size. Every field is bound
 * to a PascalCase JSON key through @JsonProperty, so the Java names can change freely but the
 * annotation strings must match the server's keys. Blocks and ship positions keep their kind and
 * orientation as raw ints and convert them to enums only when read through their getters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BattleShipsBoardInfoData implements Serializable {

    /**
     * Tournament this board belongs to; stays 0 when the JSON omits the key.
     */
    @JsonProperty("IdTournament")
    private int idTournament;
    @JsonProperty("BoardState")
    private BattleShipBoardState boardState;
    @JsonProperty("Settings")
    private BoardSettings settings;

    public int getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    public BoardSettings getSettings() {
        return settings;
    }

    public void setSettings(BoardSettings settings) {
        this.settings = settings;
    }

    public BattleShipBoardState getBoardState() {
        return boardState;
    }

    public void setBoardState(BattleShipBoardState boardState) {
        this.boardState = boardState;
    }

    public static class BattleShipBoardState implements Serializable {
        @JsonProperty("Board")
        private BoardBlockInfo[][] boardBlockInfoArray;

        @JsonProperty("SunkenShips")
        private List<ShipInfo> sunkenShips;

        public BoardBlockInfo[][] getBoardBlockInfoArray() {
            return boardBlockInfoArray;
        }

        public void setBoardBlockInfoArray(BoardBlockInfo[][] boardBlockInfoArray) {
            this.boardBlockInfoArray = boardBlockInfoArray;
        }

        public List<ShipInfo> getSunkenShips() {
            // A missing list yields a new empty list on each call that is not stored, so adding to
            // it while the field is null leaves this object unchanged; set a list with
            // setSunkenShips first if entries must be added.
            return sunkenShips == null ? new ArrayList<>() : sunkenShips;
        }

        public void setSunkenShips(List<ShipInfo> sunkenShips) {
            this.sunkenShips = sunkenShips;
        }
    }

    public static class BoardBlockInfo implements Serializable {
        @JsonProperty("BlockId")
        private int blockId;
        @JsonProperty("Type")
        private int type;
        @JsonProperty("Value")
        private String value;
        /**
         * Id and name of the player who hit this block; they default to 0 and null when the JSON
         * omits them.
         */
        @JsonProperty("HitByIdPlayer")
        private int hitByIdPlayer;
        @JsonProperty("HitByName")
        private String hitByName;

        public int getBlockId() {
            return blockId;
        }

        public void setBlockId(int blockId) {
            this.blockId = blockId;
        }

        /**
         * Decodes on every call, so codes outside 0 to 5 come back as HIDDEN and look the same as
         * a code of 0; for example type 5 gives ROCK while 9 gives HIDDEN.
         */
        public BoardBlockType getType() {
            return BoardBlockType.getByValue(type);
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getHitByIdPlayer() {
            return hitByIdPlayer;
        }

        public void setHitByIdPlayer(int hitByIdPlayer) {
            this.hitByIdPlayer = hitByIdPlayer;
        }

        public String getHitByName() {
            return hitByName;
        }

        public void setHitByName(String hitByName) {
            this.hitByName = hitByName;
        }
    }

    /**
     * Block kinds paired with the int codes that getByValue matches against.
     */
    public enum BoardBlockType {
        HIDDEN(0),
        ONE_BLOCK_SHIP(1),
        TWO_BLOCKS_SHIP(2),
        THREE_BLOCKS_SHIP(3),
        WATER(4),
        ROCK(5);

        public final int value;

        BoardBlockType(int value) {
            this.value = value;
        }

        /**
         * Linear search over the six constants; an unmatched code falls back to HIDDEN rather than
         * null, so getType never returns null.
         */
        public static BoardBlockType getByValue(int value) {
            for (BoardBlockType boardBlockType : values()) {
                if (boardBlockType.value == value) {
                    return boardBlockType;
                }
            }
            return HIDDEN;
        }
    }

    /**
     * Board configuration as sent by the server; counts default to 0 and value strings to null
     * when a key is missing, and nothing in this class checks the counts against the dimension.
     */
    public static class BoardSettings implements Serializable {
        @JsonProperty("Dimension")
        private int dimension;
        @JsonProperty("OneBlockShipCount")
        private int oneBlockShipCount;
        @JsonProperty("TwoBlockShipCount")
        private int twoBlockShipCount;
        @JsonProperty("ThreeBlockShipCount")
        private int threeBlockShipCount;
        @JsonProperty("WaterCount")
        private int waterCount;
        @JsonProperty("RockCount")
        private int rockCount;
        /**
         * Stored exactly as received; nothing in this class ties these strings to
         * BoardBlockInfo.getValue.
         */
        @JsonProperty("WaterValue")
        private String waterValue;
        @JsonProperty("OneBlockShipValue")
        private String oneBlockShipValue;
        @JsonProperty("TwoBlockShipValue")
        private String twoBlockShipValue;
        @JsonProperty("ThreeBlockShipValue")
        private String threeBlockShipValue;

        public int getDimension() {
            return dimension;
        }

        public void setDimension(int dimension) {
            this.dimension = dimension;
        }

        public int getOneBlockShipCount() {
            return oneBlockShipCount;
        }

        public void setOneBlockShipCount(int oneBlockShipCount) {
            this.oneBlockShipCount = oneBlockShipCount;
        }

        public int getTwoBlockShipCount() {
            return twoBlockShipCount;
        }

        public void setTwoBlockShipCount(int twoBlockShipCount) {
            this.twoBlockShipCount = twoBlockShipCount;
        }

        public int getThreeBlockShipCount() {
            return threeBlockShipCount;
        }

        public void setThreeBlockShipCount(int threeBlockShipCount) {
            this.threeBlockShipCount = threeBlockShipCount;
        }

        public int getWaterCount() {
            return waterCount;
        }

        public void setWaterCount(int waterCount) {
            this.waterCount = waterCount;
        }

        public int getRockCount() {
            return rockCount;
        }

        public void setRockCount(int rockCount) {
            this.rockCount = rockCount;
        }

        public String getWaterValue() {
            return waterValue;
        }

        public void setWaterValue(String waterValue) {
            this.waterValue = waterValue;
        }

        public String getOneBlockShipValue() {
            return oneBlockShipValue;
        }

        public void setOneBlockShipValue(String oneBlockShipValue) {
            this.oneBlockShipValue = oneBlockShipValue;
        }

        public String getTwoBlockShipValue() {
            return twoBlockShipValue;
        }

        public void setTwoBlockShipValue(String twoBlockShipValue) {
            this.twoBlockShipValue = twoBlockShipValue;
        }

        public String getThreeBlockShipValue() {
            return threeBlockShipValue;
        }

        public void setThreeBlockShipValue(String threeBlockShipValue) {
            this.threeBlockShipValue = threeBlockShipValue;
        }
    }

    /**
     * One sunk ship from BattleShipBoardState.sunkenShips: its size and where it lay.
     */
    public static class ShipInfo implements Serializable {
        @JsonProperty("Size")
        private int size;
        @JsonProperty("Position")
        private ShipPosition position;

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public ShipPosition getPosition() {
            return position;
        }

        public void setPosition(ShipPosition position) {
            this.position = position;
        }
    }

    public static class ShipPosition implements Serializable {
        @JsonProperty("Id")
        private int id;
        @JsonProperty("Row")
        private int row;
        @JsonProperty("Column")
        private int column;
        @JsonProperty("Orientation")
        private int orientation;
        @JsonProperty("BlockIds")
        private List<Integer> blockIds;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRow() {
            return row;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public int getColumn() {
            return column;
        }

        public void setColumn(int column) {
            this.column = column;
        }

        public ShipOrientation getOrientation() {
            // Returns null for any code other than 1 or 2, including 0 when the Orientation key
            // was absent, so check for null before switching on the result.
            return ShipOrientation.getByValue(orientation);
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        public List<Integer> getBlockIds() {
            // Same pattern as getSunkenShips: a missing list gives a fresh empty list that is not
            // kept.
            return blockIds == null ? new ArrayList<>() : blockIds;
        }

        public void setBlockIds(List<Integer> blockIds) {
            this.blockIds = blockIds;
        }
    }

    public enum ShipOrientation {
        VERTICAL(1), HORIZONTAL(2);

        public final int value;

        ShipOrientation(int value) {
            this.value = value;
        }

        /**
         * Unlike BoardBlockType.getByValue there is no fallback constant; an unmatched code
         * returns null.
         */
        public static ShipOrientation getByValue(int value) {
            for (ShipOrientation shipOrientation : values()) {
                if (shipOrientation.value == value) {
                    return shipOrientation;
                }
            }
            return null;
        }
    }
}
