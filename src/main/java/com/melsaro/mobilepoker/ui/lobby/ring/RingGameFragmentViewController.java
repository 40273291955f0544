/*
 * Drives a lobby list of ring tables mixed with banner rows. updateBannersAndData turns server
 * summaries, banners and the current currency into rows through RingUIDataCreator and hands them
 * to a two-list adapter. The adapter's binder sends table rows to the subclass's onBindItem,
 * banner rows to the banner controller and the empty row to the loading view. Subclasses supply
 * the holder factory, the banner filters and per-row binding, and reuse setCommonFields and
 * setupIcons for shared row content. Row taps either send requests through uiMessageSender or open
 * dialogs with showPokerDialog.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.BannerData;
import com.melsaro.mobilepoker.communication.server.messages.data.CallTimeConfiguration;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.requests.LiveLobbySelectedRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TableDetailsRequest;
import com.melsaro.mobilepoker.ui.banner.BannerViewController;
import com.melsaro.mobilepoker.ui.banner.BannerViewHolder;
import com.melsaro.mobilepoker.ui.banner.NullBannerViewController;
import com.melsaro.mobilepoker.ui.common.recycler.EmptyRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.TwoListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.IRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.dialogs.CallTimeDialog;
import com.melsaro.mobilepoker.ui.dialogs.lobby_legend.LobbyLegendDialog;
import com.melsaro.mobilepoker.ui.dialogs.lobby_legend.LobbyLegendRecyclerAdapter;
import com.melsaro.mobilepoker.ui.dialogs.lobby_ring.mix_table.MixTableDetailsDialog;
import com.melsaro.mobilepoker.ui.dialogs.lobby_ring.ring_table.RingTableDetailsDialog;
import com.melsaro.mobilepoker.ui.jackpot.JackpotsInfoDialog;
import com.melsaro.mobilepoker.ui.stockUI.LoadingViewController;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;
import java.util.Locale;

/**
 * Base for ring-game lobby list controllers. It extends LoadingViewController with Void data, so
 * updateData does nothing and all list content arrives through updateBannersAndData.
 */
@SuppressWarnings({"ConstantConditions", "WeakerAccess"})
abstract class RingGameFragmentViewController extends LoadingViewController<Void> {

    // Starts as NullBannerViewController, so the field is never null before initView replaces it
    // with a controller built through StockViewController.Factory.
    private BannerViewController bannerViewController = new NullBannerViewController();

    // The casts assume primary-list items are RingUIData and secondary items come with a
    // BannerViewHolder and BannerUIData. Any other pairing would throw ClassCastException during
    // binding.
    private final IRecyclerViewBinder<RecyclerData> viewBinder = new IRecyclerViewBinder<RecyclerData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, RecyclerData item, int position) {
            onBindItem(viewHolder, (RingUIData) item);
        }

        @Override
        public void onSecondaryItem(RecyclerView.ViewHolder viewHolder, RecyclerData item, int position) {
            bannerViewController.onBindViewHolder((BannerViewHolder) viewHolder, (BannerUIData) item);
        }

        @Override
        public void onEmptyItem(EmptyItemViewHolder viewHolder, EmptyRecyclerData item) {
            onBindEmptyView(viewHolder, item);
        }
    };

    // This is a field initializer, so getItemHolderFactory runs on the subclass before the
    // subclass's own fields are initialized. An override must not rely on subclass fields.
    private final TwoListRecyclerAdapter<RingUIData, BannerUIData> recyclerAdapter =
            new TwoListRecyclerAdapter<>(getItemHolderFactory(), viewBinder);

    @Override
    protected void initView() {
        // Until this runs, banner rows are bound by the NullBannerViewController set at
        // construction.
        bannerViewController = StockViewController.Factory.create(new BannerViewController(), stockActivity);
        RecyclerView recyclerView = rootView.findViewById(R.id.table_item_list_recycler_view);
        // Scrolls to the top when the row count changes or when the first zero-player table is a
        // different table than before. For example, 5 rows with empty table id 12 followed by 5
        // rows with empty id 15 scrolls to the top, while id 12 in both lists leaves the position
        // unchanged. If either list has no empty table, only a size change scrolls.
        recyclerAdapter.setOnStateChangedListener((oldData, newData) -> {
            RecyclerData firstOldTable = findFirstEmptyTable(oldData);
            RecyclerData firstNewTable = findFirstEmptyTable(newData);
            final boolean wasEmptyTableAdded = firstOldTable != null && firstNewTable != null
                    && firstOldTable.getId() != firstNewTable.getId();
            final boolean listSizeChanged = oldData.size() != newData.size();
            if (listSizeChanged || wasEmptyTableAdded) recyclerView.scrollToPosition(0);
        });
        recyclerView.setAdapter(recyclerAdapter);
        setupRecyclerView(recyclerView, rootView.getContext());
    }

    @Override
    public void updateData(Void data) {

    }

    // Returns the first RingUIData with zero players and skips banner and empty rows. Returns null
    // when no such row exists, including for an empty list.
    @Nullable
    private RecyclerData findFirstEmptyTable(List<RecyclerData> dataList) {
        for (RecyclerData data : dataList) {
            if (data instanceof RingUIData && ((RingUIData) data).getPlayerCount() == 0) return data;
        }
        return null;
    }

    protected abstract List<String> getFiltersForBanners();

    protected abstract ItemHolderFactory getItemHolderFactory();

    protected abstract void onBindItem(RecyclerView.ViewHolder viewHolder, RingUIData item);

    // Rebuilds the icon strip from scratch. The container is cleared first because a recycled
    // holder still holds the previous table's icons. One icon is then appended per enabled
    // feature, in this fixed order. The color argument is passed through to createLobbyIcon.
    protected void setupIcons(final RingUIData game, final ViewGroup iconsContainer, int color) {
        iconsContainer.removeAllViews();
        final Context context = iconsContainer.getContext();
        if (game.isAnonymous()) {
            iconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_anonymous, color));
        }
        if (game.getVariant().isAnyCapGame()) {
            iconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_max, color));
        }
        if (game.isHiLo()) {
            iconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_hilo, color));
        }
        if (game.isFast()) {
            iconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_fast, color));
        }
        if (game.isStraddle()) {
            iconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_straddle, color));
        }
        if (game.getVariant().isAnyRockGame()) {
            iconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_rock, color));
        }
        if (game.hasRingBounty()) {
            iconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_dealer_bounty, color));
        }
        if (game.isDoubleBoard()) {
            iconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_double_board, color));
        }
        // Any positive ante shows the ante icon; zero shows none.
        if (game.getAnte() > 0L) {
            iconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_ante, color));
        }
        if (game.isRabbitHunting()) {
            iconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_rabbit_hunting, color));
        }
        if (game.hasJackpot()) {
            // Only the jackpot and call-time icons are clickable. Their listeners capture this
            // game's id or call-time configuration at bind time.
            final ImageView imageView = createLobbyIcon(context, R.drawable.lobby_icon_jackpot, color);
            imageView.setOnClickListener(v -> displayJackpotInfoPopup(game.getId()));
            iconsContainer.addView(imageView);
        }
        if (game.isCallTime()) {
            final ImageView imageView = createLobbyIcon(context, R.drawable.lobby_icon_call_time, color);
            imageView.setOnClickListener(v -> displayCallTimePopup(game.getCallTimeConfiguration()));
            iconsContainer.addView(imageView);
        }
        if (game.isOptionDisconnectionProtectionEnabled()) {
            iconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_disconnection_protection, color));
        }
        if (game.isPlayerProfitabilityRatingEnabled()) {
            iconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_fish, color));
        }
        if (game.isPlayerAgeRantingEnabled()) {
            iconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_hourglass, color));
        }
        if (game.is72()) {
            iconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_72, color));
        }
        if (game.isR2T()) {
            iconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_r2t, color));
        }
        if (game.isEnabledAoF()) {
            iconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_aof, color));
        }
    }

    // Creates a square icon sized by the lobby_icon_size dimension and styled with LobbyIconStyle.
    // The color is a color resource id. A value of -1 leaves the drawable untinted; otherwise
    // SRC_IN repaints each visible pixel in that color and keeps its alpha.
    @NonNull
    private ImageView createLobbyIcon(final Context context, int iconId, int color) {
        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.lobby_icon_size);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        ImageView imageView = new ImageView(context, null, 0, R.style.LobbyIconStyle);
        if (color != -1) {
            imageView.setColorFilter(imageView.getContext().getResources().getColor(color), PorterDuff.Mode.SRC_IN);
        }
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(iconId);
        return imageView;
    }

    private void displayCallTimePopup(final CallTimeConfiguration callTimeConfiguration) {
        final Bundle dialogArgs = CallTimeDialog.makeBundle(callTimeConfiguration);
        showPokerDialog(CallTimeDialog.class, dialogArgs);
    }

    private void displayJackpotInfoPopup(int tableId) {
        final Bundle dialogArgs = JackpotsInfoDialog.makeBundle(tableId);
        showPokerDialog(JackpotsInfoDialog.class, dialogArgs);
    }

    // Fills the fields shared by portrait and landscape holders. Tapping the row sends a local
    // join request for this table as a RING table. A long press opens the legend dialog with the
    // features enabled for this game and consumes the event.
    protected void setCommonFields(final RingItemHolderFactory.CommonItemViewHolder viewHolder,
                                   final RingUIData game) {
        viewHolder.itemContainer.setOnClickListener(v -> {
            final LocalJoinTableRequest localJoinTableRequest = LocalJoinTableRequest.create(game.getId(), TableType.RING);
            uiMessageSender.sendLocalMessage(localJoinTableRequest);
        });
        viewHolder.itemContainer.setOnLongClickListener(v -> {
            showPokerDialog(LobbyLegendDialog.class, LobbyLegendDialog.makeBundle(LobbyLegendRecyclerAdapter.getEnabledItems(game)));
            return true;
        });
        // Seats are shown as occupied/max, so 4 players at a 9-seat table gives "4/9". Digits
        // follow the default locale.
        final String playersNumbers = String.format(Locale.getDefault(), "%d/%d",
                game.getPlayerCount(), game.getMaxPlayers());
        viewHolder.playerNumber.setText(playersNumbers);
        viewHolder.gameName.setText(game.getName());
        // Puts the outline_info drawable to the right of the name; the 0 values leave the other
        // sides empty.
        viewHolder.gameName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.outline_info, 0);
        // Mix variants open their own details dialog directly, with no server request.
        if (isMixTable(game)) {
            viewHolder.gameName.setOnClickListener(v -> showPokerDialog(MixTableDetailsDialog.class,
                    MixTableDetailsDialog.makeBundle(game.getId(), true)));
        } else {
            // Requests the table details and subscribes to live updates for this table, then opens
            // the details dialog with the same table id.
            viewHolder.gameName.setOnClickListener(v -> {
                uiMessageSender.sendMessage(TableDetailsRequest.create(game.getId()));
                uiMessageSender.sendMessage(LiveLobbySelectedRequest.subscribe(game.getId()));
                showPokerDialog(RingTableDetailsDialog.class, RingTableDetailsDialog.makeBundle(game.getId()));
            });
        }
        final int colorNumber = game.getColor();
        // The server-side color number is mapped to a color resource id, then resolved to the
        // actual color int used for the name text.
        final int color = PokerUtil.getLobbyColorId(colorNumber);
        final int colorCode = viewHolder.gameName.getContext().getResources().getColor(color);
        String stakesAndAnte = game.getStakeTitle() + " " + game.getAnteTitle();
        viewHolder.gameName.setTextColor(colorCode);
        viewHolder.gameStakes.setText(stakesAndAnte);
        viewHolder.avgPot.setText(game.getAveragePotFriendlyValue());
        viewHolder.playIconSitting.setVisibility(game.isImSitOnTheTable() ? View.VISIBLE : View.GONE);
        // The progress bar is split into sections from the player count, seat maximum and
        // waiting-list size.
        viewHolder.playerProgressBar.setNumberOfSections(
                game.getPlayerCount(),
                game.getMaxPlayers(),
                game.getWaitingList()
        );
        // A waiting count of 3 shows "+3". When the count is zero or less, the indicator is hidden
        // so a recycled holder does not keep an old count.
        if (game.getWaitingList() > 0) {
            viewHolder.playersWaitingIndicator.setText(String.format(Locale.getDefault(), "+%d", game.getWaitingList()));
            AndroidUtil.showView(viewHolder.playersWaitingIndicator);
        } else {
            AndroidUtil.hideView(viewHolder.playersWaitingIndicator);
        }
    }

    // The explicit super call binds the base class's setUpLoadingView, even if a subclass
    // overrides it.
    private void onBindEmptyView(EmptyItemViewHolder viewHolder, EmptyRecyclerData item) {
        super.setUpLoadingView(viewHolder, item);
    }

    private void setupRecyclerView(RecyclerView recyclerView, Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView.ItemDecoration itemDecoration = getItemDecoration(context, layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
    }

    // Hook for subclasses. The default draws dividers in the layout manager's orientation, which
    // is vertical for a LinearLayoutManager built from a context only.
    protected RecyclerView.ItemDecoration getItemDecoration(Context context, LinearLayoutManager layoutManager) {
        return new DividerItemDecoration(context, layoutManager.getOrientation());
    }

    // Rebuilds every row on each call. RingUIDataCreator receives the summaries, banners,
    // currency, the bannersMobilesEvery spacing and the subclass's banner filters. The adapter
    // then gets table rows and banner rows as two lists. With filters active, the empty list shows
    // the no-games-for-filters text and a loading text id is passed. Without filters, the
    // no-tables text is shown and 0 is passed instead.
    void updateBannersAndData(List<BannerData> bannerDataList,
                              int bannersMobilesEvery,
                              List<RingSummariesData> ringSummariesDataList,
                              CurrencyData currentCurrency,
                              boolean hasFilters) {
        RingUIDataCreator dataCreator = new RingUIDataCreator(ringSummariesDataList, bannerDataList, currentCurrency,
                bannersMobilesEvery, getFiltersForBanners());
        recyclerAdapter.updateList(dataCreator.createUIData(),
                dataCreator.createSecondaryUIData(), bannersMobilesEvery, false,
                hasFilters ? R.string.no_games_for_filters : R.string.no_tables_available,
                hasFilters ? R.string.loading_tables_available : 0);
    }

    /**
     * @return true if it's Mix table
     */
    private boolean isMixTable(RingUIData ringUIData) {
        return ringUIData.getVariant().isMix();
    }
}
