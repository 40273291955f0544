/*
 * Shows a tournament's players in a RecyclerView. onGameServiceConnected builds the tournament
 * currency formatter and reads the table id and type from the fragment arguments. For
 * tournament-type tables it passes the stored summary to tournamentInfo, which later updates also
 * reach through TournamentDetailsCallback. tournamentInfo keeps only summaries for this table,
 * sets the hasBounty and hasRebuy flags, sorts the players and replaces the adapter list. The
 * binder then sends each row to a bind method that reads those flags and currencyData, so both
 * must be set before player rows bind.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.players;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerSpell;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.common.recycler.EmptyRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.HeaderRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerDataDispatcher;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentDetailsCallback;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsActivity;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NullPlayerActivationSpellPopupController;
import com.melsaro.mobilepoker.ui.table.controllers.PlayerActivationSpellPopupController;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TournamentDetailsPlayersFragment extends StockFragment implements TournamentDetailsCallback {

  /**
   * Routes each row kind to its bind method; the casts rely on the holder factory building an
   * ItemViewHolder for items and a HeaderViewHolder for the header.
   */
  private final RecyclerViewBinder<TournamentPlayerUIData> playersViewBinder = new RecyclerViewBinder<TournamentPlayerUIData>(
      new RecyclerDataDispatcher<TournamentPlayerUIData>() {
        @Override
        public void onData(RecyclerView.ViewHolder holder, TournamentPlayerUIData data, int position) {
          onBindPlayerItem((TournamentDetailsPlayersItemHolderFactory.ItemViewHolder) holder, data, position);
        }

        @Override
        public void onHeaderData(RecyclerView.ViewHolder holder, HeaderRecyclerData data) {
          onBindHeader((TournamentDetailsPlayersItemHolderFactory.HeaderViewHolder) holder);
        }

        @Override
        public void onEmptyData(EmptyItemViewHolder holder, EmptyRecyclerData data) {
          onBindEmptyPlayerView(holder);
        }
      }
  );

  /**
   * Starts as a NullPlayerActivationSpellPopupController so that init and show have an object to
   * call until createControllersView replaces it.
   */
  private PlayerActivationSpellPopupController playerActivationSpellPopupController = new NullPlayerActivationSpellPopupController();

  private final TournamentDetailsPlayersItemHolderFactory playersItemHolderFactory = new TournamentDetailsPlayersItemHolderFactory();
  /**
   * The adapter pairs the holder factory, which builds rows, with the binder, which fills them.
   */
  private final RecyclerAdapter<TournamentPlayerUIData> playerRecyclerAdapter = new RecyclerAdapter<TournamentPlayerUIData>(playersItemHolderFactory,
      playersViewBinder, true, true);

  private int tableId;
  private CurrencyData currencyData;

  private boolean hasBounty = false;
  private boolean hasRebuy = false;

  @Override
  protected void createControllersView(ScreenOrientation screenOrientation, View rootView) {
    super.createControllersView(screenOrientation, rootView);
    final RecyclerView recyclerView = rootView.findViewById(R.id.tournament_players_recycler_view);
    setupRecyclerView(playerRecyclerAdapter, recyclerView);
    playerActivationSpellPopupController = StockViewController.Factory.create(new PlayerActivationSpellPopupController(), getStockActivity(), this, rootView);
  }

  @Override
  protected int getLayout(ScreenOrientation screenOrientation) {
    // Both landscape variants share one layout; every other orientation uses the portrait layout.
    if (screenOrientation.isAnyLandscape()) {
      return R.layout.landscape_tournament_details_players_layout;
    }
    return R.layout.portrait_tournament_details_players_layout;
  }

  @Override
  public void onGameServiceConnected(PokerData data) {
    super.onGameServiceConnected(data);
    currencyData = new CurrencyData(data.getDefaultCurrency());
    currencyData.setTournament(true);
    playerActivationSpellPopupController.init(null);

    tableId = getArguments().getInt(TournamentDetailsActivity.TABLE_ID_PARAM);
    final TableType tableType = TableType.getByValue(getArguments().getInt(TournamentDetailsActivity.TABLE_TYPE_PARAM));
    // Any other table type returns here with the list untouched; this guard also protects the
    // TournamentSummaries cast below.
    if (tableType != TableType.TOURNAMENT && tableType != TableType.SPIN_N_GO && tableType != TableType.SIT_N_GO) {
      return;
    }

    tournamentInfo(
        (TournamentSummaries) data.getTableSummariesData(tableType, tableId),
        data.getMemberProfile().getId(),
        currencyData,
        data.getSettings().getTournamentBreakMinutes(),
        data.getSettings().shouldShortenNumbers());
  }

  @Override
  public void tournamentInfo(TournamentSummaries tableSummariesData, int memberId, CurrencyData currency, int defaultTournamentBreakMinutes, boolean shouldShortenNumbers) {
    // Drops null data and summaries whose id differs from the tableId read from the arguments.
    if (tableSummariesData != null
        && tableSummariesData.getTournamentInformationData() != null
        && tableSummariesData.getId() == tableId) {

      final List<TournamentInformationData.Player> playerData = tableSummariesData.getTournamentInformationData().getPlayerDataList();
      // A bounty above zero turns on the bounty columns in the header and in every row; rebuy
      // columns follow isRegularTournament.
      hasBounty = tableSummariesData.getBounty() > 0;
      hasRebuy = tableSummariesData.isRegularTournament();

      // A list whose size differs from the registered count is ignored and the old rows stay. For
      // example, 7 players received for 8 registered changes nothing.
      if (playerData != null && playerData.size() == tableSummariesData.getTournamentInformationData().getNbPlayerRegistered()) {
        // After sorting, the adapter rows follow the comparator's order: players with chips by
        // stack, then busted players by finishing position.
        Collections.sort(playerData, new TournamentDetailsPlayersComparator());
        updatePlayerList(playerData);
      }
    }
  }

  private void onBindEmptyPlayerView(EmptyItemViewHolder holder) {
    holder.title.setText(R.string.no_players_available);
  }

  private void onBindPlayerItem(TournamentDetailsPlayersItemHolderFactory.ItemViewHolder holder, TournamentPlayerUIData data, int position) {

    // Alternates row colours by adapter position: odd positions get the first colour and even
    // positions the second.
    if (position % 2 == 1) {
      holder.cardView.setBackgroundColor(getResources().getColor(R.color.two_background_list_first_color));
    } else {
      holder.cardView.setBackgroundColor(getResources().getColor(R.color.two_background_list_second_color));
    }
    holder.name.setText(data.getName());

    holder.celebrity.setVisibility(data.isCelebrity() ? View.VISIBLE : View.GONE);

    // The rank shown is the raw adapter position, so the numbering depends on which rows the
    // adapter puts before the players.
    holder.rank.setText(String.valueOf(position));
    // Chip stacks use the tournament-aware formatting; the bounty amounts at the end use
    // getUserFriendlyValue.
    holder.amount.setText(currencyData.getUserFriendlyValueWitRespectToTournament(data.getNbChips()));

    holder.reBuy.setText(String.valueOf(data.getNbRebuy()));

    if (hasBounty) {
      AndroidUtil.showView(holder.bountyWon);
      AndroidUtil.showView(holder.bounty);
    } else {
      AndroidUtil.hideView(holder.bounty);
      AndroidUtil.hideView(holder.bountyWon);
    }

    if (hasRebuy) {
      AndroidUtil.showView(holder.reBuy);
    } else {
      AndroidUtil.hideView(holder.reBuy);
    }

    // Every branch here sets visibility, background and click listener explicitly, because
    // recycled holders keep whatever the previous player left.
    if (data.getPlayerBountySpells() != null) {
      if (data.getPlayerBountySpells().getBountySpell() != null && data.getPlayerBountySpells().getBountySpell().hasSpell()) {
        // A hidden bounty spell shows the generic indicator instead of revealing its variant's
        // icon.
        int spellToShow = data.getPlayerBountySpells().getBountySpell().isHiddenSpell() ? R.drawable.spell_indicator : data.getPlayerBountySpells().getBountySpell().getSpellVariant().getIcon();
        holder.playerBountySpell.setVisibility(View.VISIBLE);
        holder.playerBountySpell.setBackgroundResource(spellToShow);
      } else {
        holder.playerBountySpell.setVisibility(View.GONE);
        // Resource 0 clears the background so a recycled row does not show another player's spell.
        holder.playerBountySpell.setBackgroundResource(0);
      }

      List<PlayerSpell> playerSpellList = new ArrayList<>();
      if (data.getPlayerBountySpells() != null) {
        playerSpellList = PlayerBountySpells.sortAllSpells(data.getPlayerBountySpells().getEarnedSpells());
      }

      int spellToShow;
      // Exactly one earned spell shows its icon for its current status. Two or more show
      // spell_more. With none, spell_more is set too, but the view is hidden.
      if (playerSpellList.size() == 1) {
        PlayerSpell playerSpell = playerSpellList.get(0);
        spellToShow = PlayerBountySpells.BountySpellVariant.getIconByStatus(playerSpell.getSpellVariant(), playerSpell.getStatus());
      } else {
        spellToShow = R.drawable.spell_more;
      }

      holder.playerEarnedSpell.setVisibility(!playerSpellList.isEmpty() ? View.VISIBLE : View.GONE);
      holder.playerEarnedSpell.setBackgroundResource(spellToShow);
      // Tapping opens the popup with this player's spell descriptions and earned spells; the
      // listener is reset on each bind so it refers to the current data.
      holder.playerEarnedSpell.setOnClickListener(v ->
          playerActivationSpellPopupController.show(holder.playerEarnedSpell, data.getPlayerBountySpells().getBountySpellDescriptions(), data.getPlayerBountySpells().getEarnedSpells(), false, false, -1));
    } else {
      holder.playerBountySpell.setVisibility(View.GONE);
      holder.playerBountySpell.setBackgroundResource(0);
      holder.playerEarnedSpell.setVisibility(View.GONE);
      holder.playerEarnedSpell.setBackgroundResource(0);
      // Clears the listener so a recycled row with no spells cannot open another player's popup.
      holder.playerEarnedSpell.setOnClickListener(null);
    }

    holder.bounty.setText(currencyData.getUserFriendlyValue(data.getBounty()));
    holder.bountyWon.setText(currencyData.getUserFriendlyValue(data.getBountyEarned()));
  }

  /**
   * Header columns are shown or hidden by the same flags as the rows, so headers and cells stay
   * aligned.
   */
  private void onBindHeader(TournamentDetailsPlayersItemHolderFactory.HeaderViewHolder holder) {
    if (hasBounty) {
      AndroidUtil.showView(holder.bounty);
      AndroidUtil.showView(holder.bountyWon);
    } else {
      AndroidUtil.hideView(holder.bounty);
      AndroidUtil.hideView(holder.bountyWon);
    }

    if (hasRebuy) {
      AndroidUtil.showView(holder.rebuy);
    } else {
      AndroidUtil.hideView(holder.rebuy);
    }
  }


  /* ------------------------------------------------------------ */
  /* ------------- Recycler View updating ---------------------- */
  /* ---------------------------------------------------------- */

  private void updatePlayerList(final List<TournamentInformationData.Player> playerData) {
    // Rebinds item 0 before the list swap, because onBindHeader reads hasBounty and hasRebuy,
    // which tournamentInfo may have just changed.
    playerRecyclerAdapter.notifyItemChanged(0);
    // The supplier wraps each server player in an immutable TournamentPlayerUIData and keeps the
    // sorted order.
    playerRecyclerAdapter.updateList(() -> TournamentPlayerUIData.create(playerData));
  }

  private void setupRecyclerView(RecyclerAdapter<?> recyclerAdapter, RecyclerView playerRecyclerView) {
    // A default LinearLayoutManager gives a vertical single-column list.
    playerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    playerRecyclerView.setAdapter(recyclerAdapter);
  }

}
