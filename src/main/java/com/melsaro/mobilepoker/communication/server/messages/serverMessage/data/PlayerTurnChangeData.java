/*
 * Describes whose turn it is at a table and the betting limits and amounts for that turn, built
 * from a generic server message by getInstance. The message's value fields give the minimum bet
 * and the raise limits. Its values list supplies the balance, bets, pot and highest bet by
 * position, and the later positions are optional. Fields the message does not carry, such as myId,
 * the pre-action choice and card display, must be set afterwards, and isMyTurn compares myId with
 * the player whose turn it is.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.List;

public class PlayerTurnChangeData implements Serializable {

    //<editor-fold desc="Fields">
    public static final int NO_PLAYER_ID = -1;

    private int idTable;
    /**
     * Defaults to -1, so with myId still at 0 isMyTurn returns false until both ids are set.
     */
    private int idPlayer = NO_PLAYER_ID;
    private long minimumBet;
    private long minimumRaise;
    private long maximumRaise;
    private long playerBalance;
    // pre action ('Call any', 'Check/fold' etc.) chosen before the turn starts; defaults to 'NOT_SET'
    private PreActionStatus preActionStatus = PreActionStatus.NOT_SET;
    // the balance before the 'call any', 'all-in' etc. was clicked (i.e. pre-action was set)
    private long preActionMoneyBalance;
    private long playerAlreadyBet;
    private long playerAlreadyBetInThePreviousRound;
    private long pot;
    private long theHighestBet;
    private int myId;

    private boolean showCard = false;
    // time in ms until which the card is shown
    private long showCardUntil = 0;
    private boolean isBringIn = false;
    private long sevenStudDoubleBet = 0;
    private long fullTimeSec = 0;
    /**
     * Stays -1 unless the values list has a ninth entry.
     */
    private long remainingTimeSec = -1;
    //</editor-fold>

    //<editor-fold desc="Getters / setters">
    public boolean isMyTurn() {
        // myId is not filled by getInstance, so the caller must set it before this result means
        // anything.
        return myId == idPlayer;
    }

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

    public long getMinimumBet() {
        return minimumBet;
    }

    public void setMinimumBet(long minimumBet) {
        this.minimumBet = minimumBet;
    }

    public long getMinimumRaise() {
        return minimumRaise;
    }

    public void setMinimumRaise(long minimumRaise) {
        this.minimumRaise = minimumRaise;
    }

    public long getMaximumRaise() {
        return maximumRaise;
    }

    public void setMaximumRaise(long maximumRaise) {
        this.maximumRaise = maximumRaise;
    }

    public long getPlayerBalance() {
        return playerBalance;
    }

    public void setPlayerBalance(long playerBalance) {
        this.playerBalance = playerBalance;
    }

    public long getPlayerAlreadyBet() {
        return playerAlreadyBet;
    }

    public void setPlayerAlreadyBet(long playerAlreadyBet) {
        this.playerAlreadyBet = playerAlreadyBet;
    }

    public long getPlayerAlreadyBetInThePreviousRound() {
        return playerAlreadyBetInThePreviousRound;
    }

    public void setPlayerAlreadyBetInThePreviousRound(long playerAlreadyBetInThePreviousRound) {
        this.playerAlreadyBetInThePreviousRound = playerAlreadyBetInThePreviousRound;
    }

    public long getPot() {
        return pot;
    }

    public void setPot(long pot) {
        this.pot = pot;
    }

    public long getTheHighestBet() {
        return theHighestBet;
    }

    public void setTheHighestBet(long theHighestBet) {
        this.theHighestBet = theHighestBet;
    }

    public int getMyId() {
        return myId;
    }

    public void setMyId(int myId) {
        this.myId = myId;
    }

    public PreActionStatus getPreActionStatus() {
        return preActionStatus;
    }

    public void setPreActionStatus(PreActionStatus preActionStatus) {
        this.preActionStatus = preActionStatus;
    }

    public long getPreActionMoneyBalance() {
        return preActionMoneyBalance;
    }

    public void setPreActionMoneyBalance(long preActionMoneyBalance) {
        this.preActionMoneyBalance = preActionMoneyBalance;
    }

    public boolean isShowCard() {
        // Both the flag and the deadline must hold, so once showCardUntil has passed this returns
        // false without any setter being called.
        return showCard && showCardUntil > System.currentTimeMillis();
    }

    public void setShowCard(boolean showCard, long displayTimeInSec) {
        this.showCard = showCard;

        if (showCard) {
            // Example: at 10,000 ms with displayTimeInSec 3 the deadline is 13,000 ms. A display
            // time of 0 makes isShowCard false at once, because the check needs a strictly later
            // deadline.
            this.showCardUntil = System.currentTimeMillis() + displayTimeInSec * 1000;
        } else {
            // Clearing the flag also resets the deadline to zero.
            this.showCardUntil = 0;
        }
    }

    public boolean isBringIn() {
        return isBringIn;
    }

    public void setBringIn(boolean bringIn) {
        isBringIn = bringIn;
    }

    public long getSevenStudDoubleBet() {
        return sevenStudDoubleBet;
    }

    public void setSevenStudDoubleBet(long sevenStudDoubleBet) {
        this.sevenStudDoubleBet = sevenStudDoubleBet;
    }

    public long getFullTimeSec() {
        return fullTimeSec;
    }

    public void setFullTimeSec(long fullTimeSec) {
        this.fullTimeSec = fullTimeSec;
    }

    public long getRemainingTimeSec() {
        return remainingTimeSec;
    }

    public void setRemainingTimeSec(long remainingTimeSec) {
        this.remainingTimeSec = remainingTimeSec;
    }
    //</editor-fold>

    //<editor-fold desc="getInstance">
    public static PlayerTurnChangeData getInstance(ServerMessageData smd) {
        PlayerTurnChangeData newInstance = new PlayerTurnChangeData();

        newInstance.setIdTable(smd.getIdTable());
        newInstance.setIdPlayer(smd.getIdPlayer());
        newInstance.setMinimumBet(smd.getValue());
        newInstance.setMinimumRaise(smd.getValue2());
        newInstance.setMaximumRaise(smd.getValue3());

        // The first five entries are read without a size check, so the list must be non-null and
        // hold at least five values, or get throws IndexOutOfBoundsException.
        List<Long> values = smd.getValues();
        newInstance.setPlayerBalance(values.get(0));
        newInstance.setPlayerAlreadyBet(values.get(1));
        newInstance.setPlayerAlreadyBetInThePreviousRound(values.get(2));
        newInstance.setPot(values.get(3));
        newInstance.setTheHighestBet(values.get(4));

        // Each optional entry is read only when the list is long enough. Example: a list of seven
        // values sets the full time and bring-in, while the seven stud double bet stays 0 and the
        // remaining time stays -1.
        if (values.size() >= 6) {
            newInstance.setFullTimeSec(values.get(5));
        }

        if (values.size() >= 7) {
            // Only a value of 1 sets bring-in; any other value leaves it false.
            newInstance.setBringIn(values.get(6) == 1);
        }

        if (values.size() >= 8) {
            newInstance.setSevenStudDoubleBet(values.get(7));
        }

        if (values.size() >= 9) {
            newInstance.setRemainingTimeSec(values.get(8));
        }
        return newInstance;
    }
    //</editor-fold>

    //<editor-fold desc="Inner definition of PreActionStatus enum">
    public enum PreActionStatus {
        NOT_SET,
        FOLD,
        CHECK_FOLD,
        CHECK,
        CALL,
        CALL_ANY,
        RAISE_ANY,
        ALL_IN
    }
    //</editor-fold>
}
