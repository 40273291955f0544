/*
 * Builds the players list's view holders from the adapter's view type: header, hidden item, player
 * row or empty-list placeholder. The item and header holders look up their child views once, at
 * construction, and the fragment fills those package-private fields when it binds.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.players;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.HiddenItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class TournamentDetailsPlayersItemHolderFactory implements ItemHolderFactory {

  @Override
  public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    final View view;

    switch (viewType) {
      // header
      case RecyclerItemType.HEADER:
        // Passing false for attachToRoot leaves attaching the view to the RecyclerView.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tournament_details_player_header_layout, parent, false);
        return new HeaderViewHolder(view);

      // hidden item
      case RecyclerItemType.HIDDEN_ITEM:
        // Hidden items get an empty layout, so the row takes a position but shows nothing.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_layout, parent, false);
        return new HiddenItemViewHolder(view);

      // player item
      case RecyclerItemType.ITEM:
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tournament_details_player_item_layout, parent, false);
        return new ItemViewHolder(view);

      // empty list
      case RecyclerItemType.EMPTY_LIST:
        // EmptyItemViewHolder receives the parent and builds its own view, unlike the other cases,
        // which inflate here.
        return new EmptyItemViewHolder(parent);

      default:
        throw new IllegalArgumentException("View type is not supported, type:" + viewType);
    }
  }

  /**
   * Caches every child view of a player row. The fragment's onBindPlayerItem writes each of them
   * on every bind, so recycled rows never keep old values.
   */
  public static class ItemViewHolder extends RecyclerView.ViewHolder {
    final View cardView;
    final PokerTextView rank;
    final PokerTextView name;
    final PokerTextView amount;
    final PokerTextView bounty;
    final PokerTextView bountyWon;
    final PokerTextView reBuy;
    final ImageView celebrity;
    final ImageView playerBountySpell;
    final ImageView playerEarnedSpell;

    public ItemViewHolder(View itemView) {
      super(itemView);
      cardView = itemView.findViewById(R.id.player_item_cardView);
      rank = itemView.findViewById(R.id.player_item_rank);
      name = itemView.findViewById(R.id.player_item_name);
      amount = itemView.findViewById(R.id.player_item_amount);
      bounty = itemView.findViewById(R.id.player_item_bounty);
      bountyWon = itemView.findViewById(R.id.player_item_bounty_won);
      reBuy = itemView.findViewById(R.id.player_rebuy);
      celebrity = itemView.findViewById(R.id.player_celebrityImage);
      playerBountySpell = itemView.findViewById(R.id.player_bounty_spell);
      playerEarnedSpell = itemView.findViewById(R.id.player_earned_spell);
    }

  }

  /**
   * Holds only the header columns that can be hidden. Its bounty views use the same ids as the row
   * layout, but its rebuy id is player_item_rebuy, while rows use player_rebuy.
   */
  public static class HeaderViewHolder extends RecyclerView.ViewHolder {
    final PokerTextView bounty;
    final PokerTextView bountyWon;
    final PokerTextView rebuy;

    public HeaderViewHolder(View itemView) {
      super(itemView);
      bounty = itemView.findViewById(R.id.player_item_bounty);
      bountyWon = itemView.findViewById(R.id.player_item_bounty_won);
      rebuy = itemView.findViewById(R.id.player_item_rebuy);
    }
  }
}
