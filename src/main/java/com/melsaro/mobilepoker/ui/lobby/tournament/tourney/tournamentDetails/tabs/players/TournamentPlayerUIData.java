/*
 * Copies one server tournament player into a fixed-value row for the players list, with the player
 * id passed to RecyclerData. create converts a whole list in order. equals and hashCode both cover
 * the same eleven fields, so two snapshots of one player are equal only if none of those values
 * changed.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.players;

import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TournamentPlayerUIData extends RecyclerData {

  private final String name;
  private final int nbChips;

  private final int idTable;
  private final int positionEnded;
  private final long endingPrice;
  private final long bounty;
  private final long bountyEarned;
  private final int nbRebuy;
  private final int nbAddOn;

  private final boolean isCelebrity;

  private final PlayerBountySpells playerBountySpells;

  /**
   * Protected, so callers normally go through create.
   */
  protected TournamentPlayerUIData(TournamentInformationData.Player player) {
    super(player.getIdPlayer());
    this.name = player.getName();
    this.nbChips = player.getNbChips();
    this.idTable = player.getIdTable();
    this.positionEnded = player.getPositionEnded();
    this.endingPrice = player.getEndingPrice();
    this.bounty = player.getBounty();
    this.bountyEarned = player.getBountyEarned();
    this.nbRebuy = player.getNbRebuy();
    this.nbAddOn = player.getNbAddOn();
    this.isCelebrity = player.isCelebrity();
    // Keeps the PlayerBountySpells object as returned; equality below then depends on that class's
    // own equals.
    this.playerBountySpells = player.getPlayerSpells();
  }

  public static List<TournamentPlayerUIData> create(List<TournamentInformationData.Player> playerDataList) {
    // Null input gives null, not an empty list; an empty input gives an empty list.
    if (playerDataList == null) {
      return null;
    }
    ArrayList<TournamentPlayerUIData> playerDataArrayList = new ArrayList<>();
    // Keeps the input order, so the comparator's sort carries through to the rows.
    for (TournamentInformationData.Player playerData : playerDataList) {
      playerDataArrayList.add(new TournamentPlayerUIData(playerData));
    }
    return playerDataArrayList;
  }

  public String getName() {
    return name;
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

  public long getBounty() {
    return bounty;
  }

  public long getBountyEarned() {
    return bountyEarned;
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

  public PlayerBountySpells getPlayerBountySpells() {
    return playerBountySpells;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    // getClass rather than instanceof, so an instance never equals an instance of a subclass.
    if (obj == null || getClass() != obj.getClass()) return false;
    TournamentPlayerUIData that = (TournamentPlayerUIData) obj;
    // The id given to the superclass is not compared here; only the fields declared in this class
    // are.
    return nbChips == that.nbChips && idTable == that.idTable && positionEnded == that.positionEnded && endingPrice == that.endingPrice && bounty == that.bounty && bountyEarned == that.bountyEarned && nbRebuy == that.nbRebuy && nbAddOn == that.nbAddOn && isCelebrity == that.isCelebrity && Objects.equals(name, that.name) && Objects.equals(playerBountySpells, that.playerBountySpells);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, nbChips, idTable, positionEnded, endingPrice, bounty, bountyEarned, nbRebuy, nbAddOn, isCelebrity, playerBountySpells);
  }
}
