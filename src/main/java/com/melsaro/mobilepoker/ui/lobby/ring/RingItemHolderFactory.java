/*
 * Builds RecyclerView view holders for ring lobby rows. createItemViewHolder asks the banner
 * factory first and handles only hidden and empty-list types itself. Any other type must come from
 * the banner factory or a subclass override, or it throws. The nested holders look up their child
 * views once, at construction, so binding code reaches them as fields. CommonItemViewHolder holds
 * the fields shared by the portrait and landscape holders, which setCommonFields in the lobby
 * controller fills.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.banner.BannerItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.HiddenItemViewHolder;
import com.melsaro.mobilepoker.ui.table.customViews.RoundedSectionProgressBar;
import com.melsaro.mobilepoker.ui.table.customViews.TableCircularProgress;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

/**
 * Abstract; each subclass names its table row layout through getItemLayout.
 */
abstract class RingItemHolderFactory extends BannerItemHolderFactory {
    /**
     * Holder for a row layout with its own ids (container, ring_* views, an icon strip and a
     * circular progress). findViewById returns null for any id missing from the inflated layout,
     * and that field then stays null.
     */
    protected static class SimpleItemViewHolder extends RecyclerView.ViewHolder {
        final ViewGroup container;
        final ViewGroup gameIconsContainer;
        final TableCircularProgress tableCircularProgress;
        final ImageView seat;
        final PokerTextView gameName;
        final PokerTextView buyIn;
        final PokerTextView gameType;
        final PokerTextView playerNumber;
        final PokerTextView avgPot;
        final PokerTextView gameStake;

        public SimpleItemViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            gameIconsContainer = itemView.findViewById(R.id.game_icons_container);
            tableCircularProgress = itemView.findViewById(R.id.ring_table_progress);
            seat = itemView.findViewById(R.id.ring_seat_image);
            gameName = itemView.findViewById(R.id.ring_game_name);
            buyIn = itemView.findViewById(R.id.ring_buy_in);
            gameType = itemView.findViewById(R.id.ring_game_type);
            playerNumber = itemView.findViewById(R.id.ring_player_number);
            avgPot = itemView.findViewById(R.id.avg_pot);
            gameStake = itemView.findViewById(R.id.game_stakes);
        }
    }

    /**
     * Adds variant and limit text, buy-in range, the icon strip and the private image to the
     * common fields. gameIconsContainer is the container that setupIcons clears and refills.
     */
    protected static class PortraitItemViewHolder extends CommonItemViewHolder {
        final PokerTextView gameVariantAndLimit;
        final PokerTextView buyInRange;
        final ViewGroup gameIconsContainer;
        final ImageView privateImage;

        PortraitItemViewHolder(View itemView) {
            super(itemView);
            gameVariantAndLimit = itemView.findViewById(R.id.game_variant_limit);
            buyInRange = itemView.findViewById(R.id.buy_in_range);
            gameIconsContainer = itemView.findViewById(R.id.game_icons_container);
            privateImage = itemView.findViewById(R.id.icon_private);
        }
    }

    /**
     * Adds speed, waiting count, limit and game type views for the landscape row layout.
     */
    protected static class LandscapeItemViewHolder extends CommonItemViewHolder {
        final PokerTextView gameSpeed;
        final PokerTextView playersWaitingNumber;
        final PokerTextView gameLimit;
        final PokerTextView gameType;

        LandscapeItemViewHolder(View itemView) {
            super(itemView);
            gameSpeed = itemView.findViewById(R.id.game_speed);
            playersWaitingNumber = itemView.findViewById(R.id.players_waiting_number);
            gameLimit = itemView.findViewById(R.id.game_limit);
            gameType = itemView.findViewById(R.id.game_type);
        }
    }

    /**
     * Both orientation layouts must contain these ids. If one is missing, its field is null and
     * setCommonFields throws a NullPointerException when it sets text or listeners on it.
     */
    protected static class CommonItemViewHolder extends RecyclerView.ViewHolder {
        final View itemContainer;
        final AppCompatImageButton playersButton;
        final PokerTextView gameName;
        final PokerTextView playerNumber;
        final PokerTextView gameStakes;
        final PokerTextView avgPot;
        final RoundedSectionProgressBar playerProgressBar;
        final PokerTextView playersWaitingIndicator;
        final ImageView playIconSitting;

        public CommonItemViewHolder(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.ring_lobby_item_container);
            playersButton = itemView.findViewById(R.id.play_icon);
            gameName = itemView.findViewById(R.id.game_name);

            playerNumber = itemView.findViewById(R.id.player_number);
            gameStakes = itemView.findViewById(R.id.game_stakes);
            avgPot = itemView.findViewById(R.id.avg_pot);
            playerProgressBar = itemView.findViewById(R.id.player_progress_bar);
            playersWaitingIndicator = itemView.findViewById(R.id.players_waiting_indicator);
            playIconSitting = itemView.findViewById(R.id.play_icon_sitting);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        // A non-null result means the banner factory recognized the type, and that holder is
        // returned unchanged.
        RecyclerView.ViewHolder viewHolder = super.createItemViewHolder(parent, viewType);
        if (viewHolder != null) return viewHolder;
        // view types not handled by the banner factory: 3 is the empty item, 5 a hidden item
        switch (viewType) {
            case RecyclerItemType.HIDDEN_ITEM:
                // The layout is inflated with attachToRoot set to false, because RecyclerView
                // attaches item views itself.
                return new HiddenItemViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.empty_layout, parent, false));
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
            default:
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * Layout resource id for table rows, supplied by each subclass.
     */
    protected abstract int getItemLayout();
}
