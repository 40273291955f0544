/*
 * Shows ring tables as a simple vertical list in the lobby. It builds on the parent controller's
 * view setup, then clears the list background and hides the landscape header in regular landscape.
 * Its factory supplies holders inflated from the simple item layout, and onBindItem fills each
 * holder from a RingUIData row: player counts, name, game type, buy-in, average pot, stake and
 * feature icons. It also sets tap handlers that join the table or open the legend dialog. Banners
 * use the portrait filter list, and a fixed decoration spaces the rows.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.dialogs.lobby_legend.LobbyLegendDialog;
import com.melsaro.mobilepoker.ui.dialogs.lobby_legend.LobbyLegendRecyclerAdapter;
import com.melsaro.mobilepoker.ui.lobby.tile.promoBanner.PromoBannerViewController;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;
import java.util.Locale;

public class SimpleRingGameFragmentViewController extends RingGameFragmentViewController {

    @Override
    protected void initView() {
        super.initView();
        RecyclerView recyclerView = rootView.findViewById(R.id.table_item_list_recycler_view);
        recyclerView.setBackground(null);
        // The header container is hidden only in regular landscape; other orientations leave it as
        // the parent set it up.
        if (screenOrientation == ScreenOrientation.REGULAR_LANDSCAPE){
            rootView.findViewById(R.id.landscape_ring_lobby_header_container).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, RingUIData item) {
        // The cast holds because getItemHolderFactory returns SimpleRingItemHolderFactory, which
        // creates SimpleItemViewHolder for item rows.
        RingItemHolderFactory.SimpleItemViewHolder itemViewHolder = (RingItemHolderFactory.SimpleItemViewHolder) holder;
        Context context = itemViewHolder.itemView.getContext();
        // Stake and ante titles are joined with a single space into one line of text.
        String stake = item.getStakeTitle() + " " + item.getAnteTitle();
        String variant = context.getString(item.getVariant().getResId());
        String limit = context.getString(item.getLimit().getResId());
        // Listeners are set on every bind because holders are recycled, and setOnClickListener
        // replaces the listener left from the previous row, so a tap always joins this item's
        // table. The container and the seat send the same join request.
        itemViewHolder.container.setOnClickListener(v -> uiMessageSender.sendLocalMessage(LocalJoinTableRequest.create(item.getId(), TableType.RING)));
        itemViewHolder.seat.setOnClickListener(v -> uiMessageSender.sendLocalMessage(LocalJoinTableRequest.create(item.getId(), TableType.RING)));
        itemViewHolder.gameIconsContainer.setOnClickListener(v -> showPokerDialog(LobbyLegendDialog.class, LobbyLegendDialog.makeBundle(LobbyLegendRecyclerAdapter.getEnabledItems(item))));
        // Example: 5 players at a 9-seat table show "5/9", with digits formatted for the default
        // locale.
        itemViewHolder.playerNumber.setText(String.format(Locale.getDefault(), "%d/%d", item.getPlayerCount(), item.getMaxPlayers()));
        itemViewHolder.tableCircularProgress.setProgress(item.getPlayerCount(), item.getMaxPlayers(), item.isImSitOnTheTable());
        itemViewHolder.gameName.setText(item.getName());
        itemViewHolder.gameType.setText(context.getString(R.string.limit_game_type, limit, variant));
        // Only the minimum buy-in is shown in this layout.
        itemViewHolder.buyIn.setText(item.getMinBuyIn());
        itemViewHolder.avgPot.setText(item.getAveragePotFriendlyValue());
        itemViewHolder.gameStake.setText(stake);
        setupIcons(item, itemViewHolder.gameIconsContainer, R.color.red);

    }

    @Override
    protected ItemHolderFactory getItemHolderFactory() {
        return new SimpleRingItemHolderFactory();
    }

    @Override
    protected List<String> getFiltersForBanners() {
        return PromoBannerViewController.portraitFilters;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration(Context context, LinearLayoutManager layoutManager) {
        return new SpacesItemDecoration();
    }

    /**
     * Used for drawing additional transparent vertical spaces between row elements
     */
    private static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets (Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = 0;
            outRect.right = 0;
            // Each row gets 8 pixels above and below it, so neighbouring rows end up 16 pixels
            // apart, with no horizontal inset.
            outRect.bottom = 8;
            outRect.top = 8;
        }
    }
}
