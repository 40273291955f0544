/*
 * Drives the Play Now lobby panel by turning ring-table summaries and the user's current Play Now
 * filters into the labels on three option cards, the join button and the popup option lists.
 * updateData is the entry point. It collects game types from every table, player counts only from
 * tables of the selected game type, and buy-ins only from tables that also seat the selected
 * count. When a selection has no match, it repairs the filters, then hands the sorted lists to
 * updatePlayNow. Subclasses supply the card-click handlers and must create
 * playNowFilterDetailsPopup in initView, before data reaches updatePlayNow.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import android.content.res.Resources;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalJoinPlayNowTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.ui.lobby.filters.Variant;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

abstract class PlayNowFragmentViewController extends StockViewController<Void> {

    private View playNowContainer;
    private PokerTextView gameType;
    private PokerTextView buyIn;
    private PokerTextView blinds;
    private PokerTextView players;
    private PokerTextView numberOfPlayersOnTable;
    private PokerButton playNowButton;
    private PokerTextView emptyTextView;
    /**
     * Package-private so orientation-specific subclasses can construct it. updatePlayNow
     * dereferences it, so it must exist before data arrives.
     */
    PlayNowFilterDetailsPopup playNowFilterDetailsPopup;

    @Override
    protected void initView() {
        emptyTextView = rootView.findViewById(R.id.play_now_no_tables);
        setupPlayNow(rootView.findViewById(R.id.play_now_container));
    }

    /**
     * Handlers for the three option cards. Each subclass decides how and where the matching popup
     * list is shown.
     */
    protected abstract void onGameTypeCardClick(View view);

    protected abstract void onBuyInCardClick(View view);

    protected abstract void onNumOfPlayersClickClick(View view);

    /**
     * Connects the three option cards to the abstract handlers and caches the text views that
     * updatePlayNow fills. The play button only sends a local join request.
     */
    private void setupPlayNow(View itemView) {
        playNowContainer = itemView;
        playNowContainer.findViewById(R.id.play_now_card_game_type).setOnClickListener(this::onGameTypeCardClick);
        playNowContainer.findViewById(R.id.play_now_card_buy_in).setOnClickListener(this::onBuyInCardClick);
        playNowContainer.findViewById(R.id.play_now_card_num_of_players).setOnClickListener(this::onNumOfPlayersClickClick);
        playNowButton = playNowContainer.findViewById(R.id.play_now_button);
        playNowButton.setOnClickListener(v -> onPlayButtonClick());
        gameType = playNowContainer.findViewById(R.id.play_now_game_type_value);
        buyIn = playNowContainer.findViewById(R.id.play_now_buy_in);
        blinds = playNowContainer.findViewById(R.id.play_now_blinds);
        players = playNowContainer.findViewById(R.id.play_now_players);
        numberOfPlayersOnTable = playNowContainer.findViewById(R.id.play_now_number_of_players);
    }

    private void updatePlayNow(List<GameType> gameTypes,
                               List<BuyIn> buyIns,
                               List<NumberOfPlayer> numberOfPlayers,
                               PlayNowFilters filters,
                               CurrencyData defaultCurrency) {

        // Wrapped in an Object array so it is passed as the whole format-argument array to
        // getString.
        Object[] currentNumberOfPlayer = {
                String.valueOf(filters.getNumberOfPlayer().getNumberOfPlayer())
        };
        Resources resources = blinds.getContext().getResources();
        // Amounts are raw numbers formatted through the default currency, so the buy-in card and
        // the button label show the same formatted value.
        String formattedBuyIn = defaultCurrency.getUserFriendlyValue(filters.getBuyIn().getBuyIn());
        Variant variant = Variant.getByValue(filters.getGameType().getVariant());

        gameType.setText(context.getString(variant.getResId()));
        buyIn.setText(formattedBuyIn);
        blinds.setText(resources.getString(R.string.buy_in_value_play_now,
                defaultCurrency.getUserFriendlyValue(filters.getBuyIn().getBlindLow()),
                defaultCurrency.getUserFriendlyValue(filters.getBuyIn().getBlindHigh())));
        players.setText(resources.getString(R.string.buy_in_value_2_play_now, filters.getBuyIn().getPlayers()));
        numberOfPlayersOnTable.setText(resources.getString(R.string.number_of_players_value_play_now, currentNumberOfPlayer));
        playNowButton.setText(resources.getString(R.string.take_a_seat_play_now, formattedBuyIn));

        // The popup gets the full sorted option lists together with the current selections, so its
        // lists match what the cards show.
        playNowFilterDetailsPopup.setBuyInData(buyIns, filters.getBuyIn());
        playNowFilterDetailsPopup.setGameTypeData(gameTypes, filters.getGameType());
        playNowFilterDetailsPopup.setPlayersData(numberOfPlayers, filters.getNumberOfPlayer());
    }

    private void onPlayButtonClick() {
        // create() takes no arguments, so nothing from this view's filters or tables is passed
        // along with the request.
        uiMessageSender.sendLocalMessage(LocalJoinPlayNowTableRequest.create());
    }


    /**
     * Precondition: every entry must be a RingSummariesData, because the loop casts without
     * checking and any other summary type throws ClassCastException.
     */
    public void updateData(List<TableSummariesData<?>> ringSummariesDataList,
                           PlayNowFilters playNowFilters,
                           CurrencyData defaultCurrency) {
        // With no tables, or no filters chosen yet, only the empty-state text is shown and the
        // filters are left untouched.
        if (ringSummariesDataList.isEmpty() || !playNowFilters.isSet()) {
            AndroidUtil.hideView(playNowContainer);
            AndroidUtil.showView(emptyTextView);
            return;
        }

        AndroidUtil.showView(playNowContainer);
        AndroidUtil.hideView(emptyTextView);

        // Sets collapse duplicates by the model classes' equals and hashCode, so many tables with
        // the same settings give one option.
        Set<GameType> gameTypes = new HashSet<>();
        Set<NumberOfPlayer> numberOfPlayers = new HashSet<>();
        Set<BuyIn> buyIns = new HashSet<>();

        for (TableSummariesData<?> tableSummariesData : ringSummariesDataList) {
            RingSummariesData ringSummariesData = (RingSummariesData) tableSummariesData;
            // Every table contributes a game type whatever the current filters are, so any variant
            // on offer can be picked.
            gameTypes.add(new GameType(ringSummariesData.getId(), ringSummariesData.getVariant(), ringSummariesData.isHiLo()));
            // Player counts come only from tables of the selected variant and hi/lo mode, and
            // buy-ins only from those that also seat the selected count. Example: filters (X, no
            // hi/lo, 6) with tables A (X, no, 6), B (X, no, 9) and C (Y, hi/lo, 6) give game types
            // from A, B and C, counts 6 and 9 from A and B, and a buy-in only from A.
            if (ringSummariesData.getVariant() == playNowFilters.getGameType().getVariant() && ringSummariesData.isHiLo() == playNowFilters.getGameType().isHiLo()) {
                numberOfPlayers.add(new NumberOfPlayer(ringSummariesData.getId(), ringSummariesData.getMaxPlayers()));
                if (ringSummariesData.getMaxPlayers() == playNowFilters.getNumberOfPlayer().getNumberOfPlayer()) {
                    long smallBlind = ringSummariesData.getBlind();
                    long bigBlind = ringSummariesData.calculateBigBlind();
                    long defaultBuyIn = ringSummariesData.calculateDefaultBuyIn();
                    BuyIn buyIn = new BuyIn(tableSummariesData.getId(), defaultBuyIn, defaultCurrency, smallBlind, bigBlind, ringSummariesData.getPlayerCount());
                    buyIns.add(buyIn);
                }

            }

        }

        List<GameType> processedGameTypes = new ArrayList<>(gameTypes);
        List<BuyIn> processedBuyIns = new ArrayList<>(buyIns);
        List<NumberOfPlayer> processedNumberOfPlayers = new ArrayList<>(numberOfPlayers);

        // Sorting uses each model's natural order, so index 0 below is the first option in that
        // order.
        Collections.sort(processedGameTypes);
        Collections.sort(processedBuyIns);
        Collections.sort(processedNumberOfPlayers);


        // Fall back to the first available option and rebuild when the current filter matches no table
        if (processedNumberOfPlayers.isEmpty()) {
            // The selected game type matches no table: switch to the first available type and
            // rerun the whole pass, which rebuilds the player-count and buy-in lists for it.
            playNowFilters.setGameType(processedGameTypes.get(0));
            updateData(ringSummariesDataList, playNowFilters, defaultCurrency);
            return;
        } else if (!processedNumberOfPlayers.contains(playNowFilters.getNumberOfPlayer())) {
            // The variant matches but the chosen player count does not: take the first available
            // count and rerun so the buy-ins are rebuilt for that count.
            playNowFilters.setNumberOfPlayer(processedNumberOfPlayers.get(0));
            updateData(ringSummariesDataList, playNowFilters, defaultCurrency);
            return;
        }
        // No list depends on the buy-in, so a stale one is simply replaced by the first in sort
        // order, without a rerun.
        if (!processedBuyIns.contains(playNowFilters.getBuyIn())) {
            playNowFilters.setBuyIn(processedBuyIns.get(0));
        }

        // Reached only after both the game type and the player count matched at least one table.
        updatePlayNow(processedGameTypes, processedBuyIns, processedNumberOfPlayers, playNowFilters, defaultCurrency);

    }
}
