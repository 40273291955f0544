/*
 * Holds one tournament's details as they travel in JSON: how many players registered, how many
 * rebuys and add-ons were used, the total prize pool, a prize list, a player list and a
 * battle-ships board block. Each field is tied to a fixed JSON key by its annotation. Both list
 * setters copy their input into a CopyOnWriteArrayList, so iterating a list taken from a getter
 * sees a snapshot even if the list changes meanwhile. The nested Player type carries per-player
 * standings and bounty data. Its spell setter also writes the spell descriptions and the no-spell
 * zone into the spells object it receives, so that object is changed in place.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsBoardInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.NoSpellZoneData;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TournamentInformationData implements Serializable {

    @JsonProperty("IdTournament")
    private int idTournament;

    @JsonProperty("NbPlayerRegistered")
    private int nbPlayerRegistered;

    @JsonProperty("NbRebuyUsed")
    private int nbRebuyUsed;

    @JsonProperty("NbAddonUsed")
    private int nbAddonUsed;

    @JsonProperty("TotalPrizePool")
    private long TotalPrizePool;

    /**
     * Stays null until it is set or read from JSON, and the getter then returns null.
     */
    @JsonProperty("Prizes2")
    private CopyOnWriteArrayList<PrizesData> prizesDataList;

    @JsonProperty("Players")
    private CopyOnWriteArrayList<Player> playerDataList;

    @JsonProperty("BattleShipBoardInfo")
    private BattleShipsBoardInfoData battleShipsBoardInfo;

    public int getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    public int getNbPlayerRegistered() {
        return nbPlayerRegistered;
    }

    public void setNbPlayerRegistered(int nbPlayerRegistered) {
        this.nbPlayerRegistered = nbPlayerRegistered;
    }

    public int getNbRebuyUsed() {
        return nbRebuyUsed;
    }

    public void setNbRebuyUsed(int nbRebuyUsed) {
        this.nbRebuyUsed = nbRebuyUsed;
    }

    public int getNbAddonUsed() {
        return nbAddonUsed;
    }

    public void setNbAddonUsed(int nbAddonUsed) {
        this.nbAddonUsed = nbAddonUsed;
    }

    public long getTotalPrizePool() {
        return TotalPrizePool;
    }

    public void setTotalPrizePool(long totalPrizePool) {
        TotalPrizePool = totalPrizePool;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this object.
     */
    public List<PrizesData> getPrizesDataList() {
        return prizesDataList;
    }

    public void setPrizesDataList(List<PrizesData> prizesDataList) {
        // Copies the argument, so later changes to the caller's list do not show up here. A null
        // argument makes the CopyOnWriteArrayList constructor throw NullPointerException.
        this.prizesDataList = new CopyOnWriteArrayList<>(prizesDataList);
    }

    public List<Player> getPlayerDataList() {
        return playerDataList;
    }

    public void setPlayerDataList(final List<Player> playerDataList) {
        // Copies the list in the same way as the prize setter, with the same NullPointerException
        // on null.
        this.playerDataList = new CopyOnWriteArrayList<>(playerDataList);
    }

    public BattleShipsBoardInfoData getBattleShipsBoardInfo() {
        return battleShipsBoardInfo;
    }

    public void setBattleShipsBoardInfo(BattleShipsBoardInfoData battleShipsBoardInfo) {
        this.battleShipsBoardInfo = battleShipsBoardInfo;
    }

    /**
     * One player's entry in the tournament. nbRebuy and nbAddOn have getters but no setters here,
     * so they are filled only through their annotated fields during deserialization.
     */
    public static class Player implements Serializable {

        @JsonProperty("Name")
        private String name;

        @JsonProperty("IdPlayer")
        private int idPlayer;

        @JsonProperty("NbChips")
        private int nbChips;

        @JsonProperty("IdTable")
        private int idTable;

        @JsonProperty("PositionEnded")
        private int positionEnded;

        @JsonProperty("EndingPrice")
        private long endingPrice;

        @JsonProperty("Bounty")
        private long bounty;

        @JsonProperty("BountyEarned")
        private long bountyEarned;

        @JsonProperty("NbRebuy")
        private int nbRebuy;

        @JsonProperty("NbAddOn")
        private int nbAddOn;

        @JsonProperty("PlayerSpells")
        private PlayerBountySpells playerBountySpells;

        /**
         * Read and written through getBattleShipsToken and setBattleShipsToken, while the JSON key
         * is "MysteryBountyToken".
         */
        @JsonProperty("MysteryBountyToken")
        private MysteryBountyToken battleShipsToken;

        /**
         * The accessors are isCelebrity and setCelebrity, while the JSON key is "CelebrityPlayer".
         */
        @JsonProperty("CelebrityPlayer")
        private boolean isCelebrity;

        public String getName() {
            return name;
        }

        public int getIdPlayer() {
            return idPlayer;
        }

        public int getNbChips() {
            return nbChips;
        }

        public int getIdTable() {
            return idTable;
        }

        public int getPositionEnded() {
            return positionEnded;
        }

        public long getEndingPrice() {
            return endingPrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIdPlayer(int idPlayer) {
            this.idPlayer = idPlayer;
        }

        public void setNbChips(int nbChips) {
            this.nbChips = nbChips;
        }

        public void setIdTable(int idTable) {
            this.idTable = idTable;
        }

        public void setPositionEnded(int positionEnded) {
            this.positionEnded = positionEnded;
        }

        public void setEndingPrice(long endingPrice) {
            this.endingPrice = endingPrice;
        }

        public long getBounty() {
            return bounty;
        }

        public void setBounty(long bounty) {
            this.bounty = bounty;
        }

        public long getBountyEarned() {
            return bountyEarned;
        }

        public void setBountyEarned(long bountyEarned) {
            this.bountyEarned = bountyEarned;
        }

        public int getNbRebuy() {
            return nbRebuy;
        }

        public int getNbAddOn() {
            return nbAddOn;
        }

        public boolean isCelebrity() {
            return isCelebrity;
        }

        public void setCelebrity(boolean celebrity) {
            isCelebrity = celebrity;
        }

        public MysteryBountyToken getBattleShipsToken() {
            return battleShipsToken;
        }

        public void setBattleShipsToken(MysteryBountyToken battleShipsToken) {
            this.battleShipsToken = battleShipsToken;
        }

        public PlayerBountySpells getPlayerSpells() {
            return playerBountySpells;
        }

        /**
         * Not a plain bean setter. Besides storing playerSpells, it hands the descriptions and the
         * no-spell zone to that same object, replacing whatever it held. Passing null stores null
         * and skips both calls, so the other two arguments are then ignored.
         */
        public void setPlayerSpells(PlayerBountySpells playerSpells,
                                    List<BountySpellDescriptionModel> bountySpellDescriptions, NoSpellZoneData userNoSpell) {
            this.playerBountySpells = playerSpells;

            if (playerBountySpells != null) {
                playerBountySpells.setBountySpellDescriptions(bountySpellDescriptions);
                playerBountySpells.setNoSpellZoneData(userNoSpell);
            }
        }
    }
}
