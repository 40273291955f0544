/*
 * Creates the RecyclerView holders for the tournament lobby, choosing by the view type that
 * TournamentFragmentAdapter returns for each position. Normal rows inflate the tournament item
 * layout into an ItemViewHolder, which looks up every child view once so that binding can reach
 * them directly. The empty-list placeholder gets an EmptyItemViewHolder, and hidden tournaments
 * get a HiddenItemViewHolder over an empty layout. Only three view types are supported; any other
 * type throws. ItemViewHolder also carries the row's countdown timer, which the view controller
 * starts, cancels on rebind and cancels when the fragment's view is destroyed.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.HiddenItemViewHolder;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class TourneyItemHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // Inflated with attachToRoot false because the RecyclerView attaches the item view
                // itself; the parent is passed only so layout params are resolved.
                return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tournament_lobby_item, parent, false));
            case RecyclerItemType.EMPTY_LIST:
                // Unlike the other two types, this holder is built from the parent directly rather
                // than from an inflated view.
                return new EmptyItemViewHolder(parent);
            case RecyclerItemType.HIDDEN_ITEM:
                // Hidden tournaments still occupy an adapter position, so they get a holder over
                // an empty layout instead of being dropped from the list.
                return new HiddenItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_layout, parent, false));
            default:
                // Only the three types above are supported; reaching here means the adapter
                // returned a type this factory has no layout for.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Fields are package-visible so the view controller in the same package can bind them
     * directly. All of them are final except countDownTimer, which changes on each bind.
     */
    protected static class ItemViewHolder extends RecyclerView.ViewHolder {

        final AppCompatImageView tournamentImage;
        final ViewGroup gameIconsContainer;
        final PokerTextView title;
        final PokerTextView subtitle;
        final PokerTextView startDate;
        final AppCompatImageView startDateImage;
        final PokerTextView startTime;
        final AppCompatImageView startTimeImage;
        final PokerTextView startsInLabel;
        final PokerTextView startsIn;
        final PokerTextView playersRegistered;
        final AppCompatImageView playersRegisteredImage;
        final AppCompatImageView ticket;
        final PokerButton registerButton;
        final PokerTextView gameType;
        /**
         * Holds the countdown started by the last bind so the next bind, or the destroy of the
         * fragment's view, can cancel it. It is null until a TOURNAMENT row with a future start is
         * bound.
         */
        CountDownTimer countDownTimer;

        /**
         * Every lookup happens once per holder, not per bind. Each id must exist in
         * tournament_lobby_item, or the matching field is null and binding that view fails.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            tournamentImage = itemView.findViewById(R.id.tournament_item_image);
            gameIconsContainer = itemView.findViewById(R.id.game_icons_container);
            title = itemView.findViewById(R.id.tournament_item_title);
            subtitle = itemView.findViewById(R.id.tournament_item_subtitle);
            startDate = itemView.findViewById(R.id.tournament_item_start_date);
            startDateImage = itemView.findViewById(R.id.tournament_item_start_date_icon);
            startTime = itemView.findViewById(R.id.tournament_item_start_time);
            startTimeImage = itemView.findViewById(R.id.tournament_item_start_time_icon);
            startsInLabel = itemView.findViewById(R.id.tournament_item_starts_in_label);
            startsIn = itemView.findViewById(R.id.tournament_item_starts_in);
            playersRegistered = itemView.findViewById(R.id.tournament_item_players_registered);
            playersRegisteredImage = itemView.findViewById(R.id.tournament_item_players_registered_icon);
            ticket = itemView.findViewById(R.id.tournament_item_ticket);
            registerButton = itemView.findViewById(R.id.tournament_item_register_button);
            gameType = itemView.findViewById(R.id.tournament_item_game_type);
        }
    }
}
