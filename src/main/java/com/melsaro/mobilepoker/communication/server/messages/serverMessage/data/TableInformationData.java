/*
 * Holds a snapshot of one poker table's state as carried in server messages. Jackson binds each
 * annotated field to the JSON key named in its @JsonProperty, and plain getters and setters expose
 * the values. The copy constructor gives the new snapshot its own lists, so entries can be added
 * or removed on one snapshot without touching the other, but the list elements are shared. The
 * helper methods work out facts from this state: they pick out or clear the new-card flags in the
 * two community-card series (R2T1 and R2T2), and they count the players who are playing.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TableInformationData extends BaseObject implements Serializable {

    private int previousHandNumber = -1;

    /**
     * Starts at -1 instead of 0, so a message that omits IdTournament leaves -1 here.
     */
    @JsonProperty("IdTournament")
    private int idTournament = -1;
    @JsonProperty("HandNumber")
    private int handNumber;
    @JsonProperty("Id")
    private int id; //tableId
    @JsonProperty("Players")
    private List<PlayerData> players;
    @JsonProperty("CurrentPlayerTurn")
    private int currentPlayerTurn;
    @JsonProperty("PublicCards")
    private List<CardData> publicCards;
    @JsonProperty("PotsDetails")
    private List<PotDetailData> potDetail;
    @JsonProperty("Status")
    private int status;
    /**
     * The key spellings "MinimunBid" and "MinimunRaise" are what bind these values to incoming
     * JSON. Changing the annotation text would stop the fields from being filled.
     */
    @JsonProperty("MinimunBid")
    private long minimunBid;
    @JsonProperty("MinimunRaise")
    private long minimunRaise;
    @JsonProperty("MaximumBid")
    private long maximumBid;
    @JsonProperty("PotBet")
    private long potBet;
    @JsonProperty("HighestBet")
    private long highestBet;
    @JsonProperty("IdPlayersWaiting")
    private List<Integer> idPlayersWaiting;
    @JsonProperty("PauseUntil")
    private long pauseUntil;
    @JsonProperty("CommunityCardsR2T1")
    private List<CardData> communityCardsR2T1;
    @JsonProperty("CommunityCardsR2T2")
    private List<CardData> communityCardsR2T2;
    @JsonProperty("BlindLevel")
    private long blindLevel;
    @JsonProperty("SmallBlind")
    private long smallBlind;
    @JsonProperty("Ante")
    private long ante;
    /**
     * Bound from the key BountyPotRing even though the field is named ringBounty. The accessors
     * follow the field name.
     */
    @JsonProperty("BountyPotRing")
    private long ringBounty;
    @JsonProperty("JackPotPrize")
    private long jackPotPrize;

    public TableInformationData() {

    }

    /**
     * Copies every scalar and wraps each list in a fresh ArrayList, but the PlayerData, CardData
     * and PotDetailData objects inside are the same instances as in other. players, publicCards
     * and potDetail must be non-null, because they go straight into new ArrayList. The last three
     * lists may be null, and they stay null in the copy.
     */
    public TableInformationData(TableInformationData other) {
        previousHandNumber = other.previousHandNumber;
        handNumber = other.handNumber;
        id = other.id;
        idTournament = other.idTournament;
        players = new ArrayList<>(other.players);
        currentPlayerTurn = other.currentPlayerTurn;
        publicCards = new ArrayList<>(other.publicCards);
        potDetail = new ArrayList<>(other.potDetail);
        status = other.status;
        minimunBid = other.minimunBid;
        minimunRaise = other.minimunRaise;
        maximumBid = other.maximumBid;
        potBet = other.potBet;
        highestBet = other.highestBet;
        idPlayersWaiting = other.idPlayersWaiting == null ? null : new ArrayList<>(other.idPlayersWaiting);
        pauseUntil = other.pauseUntil;
        communityCardsR2T1 = other.communityCardsR2T1 == null ? null : new ArrayList<>(other.communityCardsR2T1);
        communityCardsR2T2 = other.communityCardsR2T2 == null ? null : new ArrayList<>(other.communityCardsR2T2);
        blindLevel = other.blindLevel;
        smallBlind = other.smallBlind;
        ante = other.ante;
        ringBounty = other.ringBounty;
        jackPotPrize = other.jackPotPrize;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<PlayerData> getPlayers() {
        return players;
    }

    public void setPlayers(List<PlayerData> players) {
        this.players = players;
    }

    public List<CardData> getPublicCards() {
        return publicCards;
    }

    public void setPublicCards(List<CardData> publicCards) {
        this.publicCards = publicCards;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHandNumber() {
        return handNumber;
    }

    public void setHandNumber(int handNumber) {
        this.handNumber = handNumber;
    }

    public int getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    public int getCurrentPlayerTurn() {
        return currentPlayerTurn;
    }

    public void setCurrentPlayerTurn(int currentPlayerTurn) {
        this.currentPlayerTurn = currentPlayerTurn;
    }

    public long getMinimunBid() {
        return minimunBid;
    }

    public void setMinimunBid(long minimunBid) {
        this.minimunBid = minimunBid;
    }

    public long getMinimunRaise() {
        return minimunRaise;
    }

    public void setMinimunRaise(long minimunRaise) {
        this.minimunRaise = minimunRaise;
    }

    public long getMaximumBid() {
        return maximumBid;
    }

    public void setMaximumBid(long maximumBid) {
        this.maximumBid = maximumBid;
    }

    public long getPotBet() {
        return potBet;
    }

    public void setPotBet(long potBet) {
        this.potBet = potBet;
    }

    public long getHighestBet() {
        return highestBet;
    }

    public void setHighestBet(long highestBet) {
        this.highestBet = highestBet;
    }

    public List<Integer> getIdPlayersWaiting() {
        return idPlayersWaiting;
    }

    public void setIdPlayersWaiting(List<Integer> idPlayersWaiting) {
        this.idPlayersWaiting = idPlayersWaiting;
    }

    public long getPauseUntil() {
        return pauseUntil;
    }

    public void setPauseUntil(long pauseUntil) {
        this.pauseUntil = pauseUntil;
    }

    public List<CardData> getCommunityCardsR2T1() {
        return communityCardsR2T1;
    }

    public void setCommunityCardsR2T1(List<CardData> communityCardsR2T1) {
        this.communityCardsR2T1 = communityCardsR2T1;
    }

    public List<CardData> getCommunityCardsR2T2() {
        return communityCardsR2T2;
    }

    public void setCommunityCardsR2T2(List<CardData> communityCardsR2T2) {
        this.communityCardsR2T2 = communityCardsR2T2;
    }

    public long getBlindLevel() {
        return blindLevel;
    }

    public void setBlindLevel(long blindLevel) {
        this.blindLevel = blindLevel;
    }

    public long getSmallBlind() {
        return smallBlind;
    }

    public void setSmallBlind(long smallBlind) {
        this.smallBlind = smallBlind;
    }

    public List<PotDetailData> getPotDetail() {
        return potDetail;
    }

    public void setPotDetail(List<PotDetailData> potDetail) {
        this.potDetail = potDetail;
    }

    public int getPreviousHandNumber() {
        return previousHandNumber;
    }

    public void setPreviousHandNumber(int previousHandNumber) {
        this.previousHandNumber = previousHandNumber;
    }

    public long getRingBounty() {
        return ringBounty;
    }

    public long getJackPotPrize() {
        return jackPotPrize;
    }

    public void setJackPotPrize(long jackPotPrize) {
        this.jackPotPrize = jackPotPrize;
    }

    public void setRingBounty(long ringBounty) {
        this.ringBounty = ringBounty;
    }

    /**
     * Builds a new list of the cards in communityCardsR2T1 whose new-card flag is set, keeping
     * their order. It returns an empty list when the series is null. For example, flags [false,
     * true, true] return the second and third cards.
     */
    public List<CardData> getNewCardsSeries1() {
        List<CardData> newCardsSeries1 = new ArrayList<>();

        if (communityCardsR2T1 != null) {
            for (CardData card : communityCardsR2T1) {
                if (card.isNewCard()) {
                    newCardsSeries1.add(card);
                }
            }
        }

        return newCardsSeries1;
    }

    /**
     * Works like getNewCardsSeries1, but reads communityCardsR2T2.
     */
    public List<CardData> getNewCardsSeries2() {
        List<CardData> newCardsSeries2 = new ArrayList<>();

        if (communityCardsR2T2 != null) {
            for (CardData card : communityCardsR2T2) {
                if (card.isNewCard()) {
                    newCardsSeries2.add(card);
                }
            }
        }

        return newCardsSeries2;
    }

    /**
     * Clears the new-card flag on every card of communityCardsR2T1, so a later getNewCardsSeries1
     * returns an empty list until a flag is set again. Because the copy constructor shares card
     * objects, calling this on a copy also clears the flags seen by the original.
     */
    public void resetNewCardsSeries1() {

        if (communityCardsR2T1 != null) {
            for (CardData card : communityCardsR2T1) {
                if (card.isNewCard()) {
                    card.setNewCard(false);
                }
            }
        }
    }

    /**
     * Does the same as resetNewCardsSeries1 for communityCardsR2T2, and does nothing when that
     * list is null.
     */
    public void resetNewCardsSeries2() {

        if (communityCardsR2T2 != null) {
            for (CardData card : communityCardsR2T2) {
                if (card.isNewCard()) {
                    card.setNewCard(false);
                }
            }
        }
    }

    /**
     * Counts the entries whose isPlaying is true and skips null entries. It returns 0 for a null
     * or empty list. For example, [playing, null, not playing, playing] gives 2.
     */
    public int getActivePlayersCount() {
        int activePlayers = 0;

        if (players != null && !players.isEmpty()) {
            for (PlayerData player : players) {
                if (player != null && player.isPlaying()) {
                    ++activePlayers;
                }
            }
        }

        return activePlayers;
    }

}
