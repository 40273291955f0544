/*
 * Carries one player's tournament result: finishing position, money won, tournament and player
 * ids, player data, and optionally the tournament name and player count. getInstance fills most of
 * it from a generic ServerMessageData, and the rest is set through setters.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class TournamentEndResultData implements Serializable {
    private int position;
    private String tournamentName;
    private double moneyWon;
    private int numberOfPlayers;
    private PlayerData playerData;
    /**
     * The field name is capitalised, and its accessors are getIdTournament and setIdTournament.
     */
    private int IdTournament;
    private int idPlayer;

    public int getIdTournament() {
        return IdTournament;
    }

    public void setIdTournament(int idTournament) {
        IdTournament = idTournament;
    }

    public int getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(int idPlayer) {
        this.idPlayer = idPlayer;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public double getMoneyWon() {
        return moneyWon;
    }

    public void setMoneyWon(double moneyWon) {
        this.moneyWon = moneyWon;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public void setPlayerData(PlayerData playerData) {
        this.playerData = playerData;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public void setNumberOfPlayers(int numberOfPlayers) {
        this.numberOfPlayers = numberOfPlayers;
    }

    public int getNumberOfPlayers() {
        return numberOfPlayers;
    }

    /**
     * Maps ServerMessageData onto a new result: getValue becomes the position through an int cast,
     * getValue2 becomes moneyWon, and the ids and player data are copied as they are.
     * tournamentName and numberOfPlayers are not set here, so they stay null and 0 until a caller
     * sets them.
     */
    public static TournamentEndResultData getInstance(ServerMessageData data) {
        TournamentEndResultData tournamentEndData = new TournamentEndResultData();
        tournamentEndData.setIdTournament(data.getIdTournament());
        tournamentEndData.setMoneyWon(data.getValue2());
        tournamentEndData.setPosition((int) data.getValue());
        tournamentEndData.setPlayerData(data.getPlayerData());
        tournamentEndData.setIdPlayer(data.getIdPlayer());
        return tournamentEndData;
    }
}
