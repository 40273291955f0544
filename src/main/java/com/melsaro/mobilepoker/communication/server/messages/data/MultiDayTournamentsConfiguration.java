/*
 * Holds a multi-day tournament's configuration bound from JSON, together with a nested next-day
 * configuration. Level, end condition and bounty type arrive as ints and are stored as ints, but
 * their getters return enums. As a result, setters take ints and getters return enum constants.
 * Each of the three nested enums decodes with the same pattern: a linear scan of values() that
 * returns the first constant whose value matches, or a fixed fallback constant.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MultiDayTournamentsConfiguration {

    public enum MultiDayTournamentLevel
    {
        NOT_SET(0),
        FIRST_LEVEL(1),
        MID_LEVEL(2),
        TOP_LEVEL(3);

        public final int value;

        private MultiDayTournamentLevel(int value) {
            this.value = value;
        }

        /**
         * For example, 2 returns MID_LEVEL and 7 returns NOT_SET. Because NOT_SET is also the
         * value for 0, an unknown code cannot be told apart from an unset one.
         */
        public static MultiDayTournamentsConfiguration.MultiDayTournamentLevel getByValue(int value){
            MultiDayTournamentsConfiguration.MultiDayTournamentLevel res = NOT_SET;

            for (MultiDayTournamentLevel type : MultiDayTournamentLevel.values()) {
                if( type.value == value ){
                    res = type;
                    break;
                }
            }
            return res;
        }
    }

    public enum MultiDayTournamentEndsOn
    {
        NOT_DEFINED(0),
        BLIND_LEVEL(1),
        PLAYERS_LEFT(2);

        public final int value;

        private MultiDayTournamentEndsOn(int value) {
            this.value = value;
        }

        /**
         * For example, 2 returns PLAYERS_LEFT, while 5 and 0 both return NOT_DEFINED.
         */
        public static MultiDayTournamentsConfiguration.MultiDayTournamentEndsOn getByValue(int value){
            MultiDayTournamentsConfiguration.MultiDayTournamentEndsOn res = NOT_DEFINED;

            for (MultiDayTournamentEndsOn type : MultiDayTournamentEndsOn.values()) {
                if( type.value == value ){
                    res = type;
                    break;
                }
            }
            return res;
        }
    }

    public enum MisteryBountyType
    {
        MYSTERY_BOUNTY(1),
        MYSTERY_BOUNTY_BATTLE_SHIPS(2),
        /**
         * The fallback value is -100, not 0. A message that omits MysteryBountyType leaves the int
         * at 0, which matches no constant, so the getter returns UNKNOWN.
         */
        UNKNOWN(-100);

        public final int value;

        private MisteryBountyType(int value) {
            this.value = value;
        }

        public static MisteryBountyType getByValue(int value){
            MisteryBountyType res = UNKNOWN;

            for (MisteryBountyType type : MisteryBountyType.values()) {
                if( type.value == value ){
                    res = type;
                    break;
                }
            }
            return res;
        }
    }

    @JsonProperty("TournamentLevel")
    private int tournamentLevel;

    @JsonProperty("TournamentEndsOn")
    private int tournamentEndsOn;

    /**
     * One int serves both end conditions. The class does not link it to tournamentEndsOn, so
     * readers must interpret it using getTournamentEndsOn.
     */
    @JsonProperty("BlindLevelOrPlayersLeft")
    private int blindLevelOrPlayersLeft;

    @JsonProperty("EnableMysteryBounty")
    private boolean enableMysteryBounty;

    @JsonProperty("MysteryBountyId")
    private int mysteryBountyId;

    @JsonProperty("MysteryBountyType")
    private int mysteryBountyType;

    /**
     * Stays null when the message has no NextDayTournamentConfiguration key.
     */
    @JsonProperty("NextDayTournamentConfiguration")
    private NextDayTournamentConfiguration nextDayTournamentConfiguration;

    /**
     * Returns an enum while the setter takes an int. To copy the value between objects, pass
     * getTournamentLevel().value to the setter.
     */
    public MultiDayTournamentsConfiguration.MultiDayTournamentLevel getTournamentLevel() {
        return MultiDayTournamentsConfiguration.MultiDayTournamentLevel.getByValue(this.tournamentLevel);
    }

    public void setTournamentLevel(int tournamentLevel) {
        this.tournamentLevel = tournamentLevel;
    }

    public MultiDayTournamentsConfiguration.MultiDayTournamentEndsOn getTournamentEndsOn() {
        return MultiDayTournamentsConfiguration.MultiDayTournamentEndsOn.getByValue(this.tournamentEndsOn);
    }

    public void setTournamentEndsOn(int tournamentEndsOn) {
        this.tournamentEndsOn = tournamentEndsOn;
    }

    public int getBlindLevelOrPlayersLeft() {
        return blindLevelOrPlayersLeft;
    }

    public void setBlindLevelOrPlayersLeft(int blindLevelOrPlayersLeft) {
        this.blindLevelOrPlayersLeft = blindLevelOrPlayersLeft;
    }

    public boolean isEnableMysteryBounty() {
        return enableMysteryBounty;
    }

    public void setEnableMysteryBounty(boolean enableMysteryBounty) {
        this.enableMysteryBounty = enableMysteryBounty;
    }

    public int getMysteryBountyId() {
        return mysteryBountyId;
    }

    public void setMysteryBountyId(int mysteryBountyId) {
        this.mysteryBountyId = mysteryBountyId;
    }

    public NextDayTournamentConfiguration getNextDayTournamentConfiguration() {
        return nextDayTournamentConfiguration;
    }

    public void setNextDayTournamentConfiguration(NextDayTournamentConfiguration nextDayTournamentConfiguration) {
        this.nextDayTournamentConfiguration = nextDayTournamentConfiguration;
    }

    public MisteryBountyType getMysteryBountyType() {
        return MisteryBountyType.getByValue(this.mysteryBountyType);
    }

    public void setMysteryBountyType(int mysteryBountyType) {
        this.mysteryBountyType = mysteryBountyType;
    }
}
