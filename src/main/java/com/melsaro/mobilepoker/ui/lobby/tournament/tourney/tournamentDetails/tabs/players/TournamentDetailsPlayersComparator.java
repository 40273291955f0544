/*
 * Orders tournament players so those still holding chips come first, most chips first; when both
 * players have no chips, the lower finishing position comes first.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.players;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;

import java.util.Comparator;

public class TournamentDetailsPlayersComparator implements Comparator<TournamentInformationData.Player> {

  @Override
  public int compare(TournamentInformationData.Player player1, TournamentInformationData.Player player2) {
    // The chip subtraction below also puts a player with chips ahead of one at zero.
    if (player2.getNbChips() <= 0 && player1.getNbChips() <= 0) {
      return player1.getPositionEnded() - player2.getPositionEnded();
    }
    return player2.getNbChips() - player1.getNbChips();
  }
}
