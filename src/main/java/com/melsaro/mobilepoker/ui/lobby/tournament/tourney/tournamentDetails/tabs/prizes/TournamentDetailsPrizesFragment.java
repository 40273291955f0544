/*
 * Shows a tournament's prize table as a list with one header row and one row per prize place. When
 * the game service connects, it reads the table id and type from the fragment arguments, looks up
 * the tournament summary and passes it to tournamentInfo. tournamentInfo checks the summary,
 * recomputes three shared flags that record whether any place pays chips, external tickets or
 * external points, and swaps in a new list. The binder then calls back into the fragment, where
 * the header and every row show or hide their columns from those same flags, so the columns line
 * up across rows.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.prizes;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrizesData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrizesExternalTicketsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.common.recycler.EmptyRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.HeaderRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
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
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.util.List;
import java.util.Locale;

public class TournamentDetailsPrizesFragment extends StockFragment implements TournamentDetailsCallback {

    /**
     * Built from the default currency in onGameServiceConnected and marked as tournament currency;
     * onBindPrizeItem uses it to format chip amounts.
     */
    private CurrencyData currencyData;
    /**
     * tournamentInfo drops any summary whose id differs from this one, so it must be read from the
     * arguments before summaries arrive; until then it is 0.
     */
    private int tableId;
    /**
     * Starts as the Null variant so the field is never null; createControllersView replaces it
     * with a controller built by the view controller factory.
     */
    private PlayerActivationSpellPopupController playerActivationSpellPopupController = new NullPlayerActivationSpellPopupController();

    /**
     * Recomputed for each accepted prize list and read by both header and row binding; hasTickets
     * looks at the external tickets part only, not the plain tickets part.
     */
    private boolean hasChips = false;
    private boolean hasTickets = false;
    private boolean hasPoints = false;

    /**
     * Routes each row kind to the fragment's own bind methods; the casts rely on the holders
     * coming from TournamentDetailsPrizesItemHolderFactory, and a holder of any other class would
     * throw ClassCastException.
     */
    private final RecyclerViewBinder<PrizesUIData> prizeViewBinder =
            new RecyclerViewBinder<>(new RecyclerDataDispatcher<PrizesUIData>() {
                @Override
                public void onData(RecyclerView.ViewHolder holder, PrizesUIData data, int position) {
                    onBindPrizeItem((TournamentDetailsPrizesItemHolderFactory.ItemViewHolder) holder, data, position);
                }

                @Override
                public void onHeaderData(RecyclerView.ViewHolder holder, HeaderRecyclerData data) {
                    onBindHeader((TournamentDetailsPrizesItemHolderFactory.HeaderViewHolder) holder);
                }

                @Override
                public void onEmptyData(EmptyItemViewHolder holder, EmptyRecyclerData data) {
                    onBindEmptyPrizesView(holder);
                }
            });

    private final ItemHolderFactory prizesItemHolderFactory = new TournamentDetailsPrizesItemHolderFactory();

    private final RecyclerAdapter<PrizesUIData> prizesRecyclerAdapter = new RecyclerAdapter<>(prizesItemHolderFactory, prizeViewBinder, true, true);

    @Override
    protected void createControllersView(ScreenOrientation screenOrientation, View rootView) {
        super.createControllersView(screenOrientation, rootView);

        final RecyclerView prizesRecycleView = (RecyclerView) rootView.findViewById(R.id.tournament_prizes_recycler_view);
        setupRecyclerView(prizesRecyclerAdapter, prizesRecycleView);

        // Wraps a new popup controller with the activity, this fragment and the root view;
        // onGameServiceConnected later calls init on it.
        playerActivationSpellPopupController =
                StockViewController.Factory.create(new PlayerActivationSpellPopupController(), getStockActivity(), this, rootView);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return screenOrientation.isAnyLandscape() ? R.layout.portrait_tournament_details_prizes_layout : R.layout.portrait_tournament_details_prizes_layout;
    }

    @Override
    public void onGameServiceConnected(final PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        // The currency must exist before tournamentInfo runs below, because the rows it produces
        // format chip amounts with it.
        currencyData = new CurrencyData(pokerData.getDefaultCurrency());
        currencyData.setTournament(true);

        playerActivationSpellPopupController.init(null);

        // getArguments must be non-null here. The id is stored before the summary lookup so that
        // the id check in tournamentInfo can match.
        tableId = getArguments().getInt(TournamentDetailsActivity.TABLE_ID_PARAM);
        final TableType tableType = TableType.getByValue(getArguments().getInt(TournamentDetailsActivity.TABLE_TYPE_PARAM));
        // Only these three table types have their summaries cast to TournamentSummaries; for any
        // other type the list is left untouched.
        if (tableType == TableType.TOURNAMENT || tableType == TableType.SPIN_N_GO || tableType == TableType.SIT_N_GO) {
            tournamentInfo((TournamentSummaries) pokerData.getTableSummariesData(tableType, tableId),
                    pokerData.getMemberProfile().getId(),
                    currencyData,
                    pokerData.getSettings().getTournamentBreakMinutes(),
                    pokerData.getSettings().shouldShortenNumbers()
            );
        }
    }

    @Override
    public void tournamentInfo(final TournamentSummaries playedTournament,
                               final int playerId,
                               final CurrencyData currencyData,
                               final int breakMinutes,
                               final boolean shortenNumbers) {

        // A summary without information data, or one for another table, is ignored and leaves the
        // current list and flags as they were.
        if (playedTournament == null) {
            return;
        }

        if (playedTournament.getTournamentInformationData() == null) {
            return;
        }

        if (playedTournament.getId() != tableId) {
            return;
        }

        final List<PrizesData> prizesDataList = playedTournament.getTournamentInformationData().getPrizesDataList();
        // A null list keeps the previous rows and flags; an empty list resets all three flags to
        // false before the update.
        if (prizesDataList != null) {
            hasChips = false;
            hasTickets = false;
            hasPoints = false;
            // Each flag becomes true as soon as any place has that part; for example, one place
            // paying chips and another paying chips and external tickets gives hasChips and
            // hasTickets true and hasPoints false.
            for (final PrizesData prizesData : prizesDataList) {
                hasChips = hasChips || prizesData.getChips() != null;
                hasTickets = hasTickets || prizesData.getExternalTickets() != null;
                hasPoints = hasPoints || prizesData.getExternalPoints() != null;
            }
            updatePrizeList(prizesDataList);
        }
    }

    private void updatePrizeList(final List<PrizesData> prizesDataList) {
        // refresh the header so its column visibility follows the new flags
        prizesRecyclerAdapter.notifyItemChanged(0);
        // The list is passed as a supplier, and the wrappers are built from the same
        // prizesDataList the flags were computed from.
        prizesRecyclerAdapter.updateList(() -> PrizesUIData.create(prizesDataList));
    }

    private void onBindEmptyPrizesView(final EmptyItemViewHolder holder) {
        holder.title.setText(R.string.no_available_prizes);
    }

    private void onBindHeader(final TournamentDetailsPrizesItemHolderFactory.HeaderViewHolder holder) {
        // Amount and percentage are both chip columns, so they share one flag.
        holder.amount.setVisibility(hasChips ? View.VISIBLE : View.GONE);
        holder.percentage.setVisibility(hasChips ? View.VISIBLE : View.GONE);
        holder.tickets.setVisibility(hasTickets ? View.VISIBLE: View.GONE);
        holder.points.setVisibility(hasPoints ? View.VISIBLE: View.GONE);
    }

    private void onBindPrizeItem(final TournamentDetailsPrizesItemHolderFactory.ItemViewHolder itemViewHolder,
                                 final PrizesUIData prizesUIData,
                                 final int position) {

        // Odd positions take the second background and even ones the first, so positions 0, 1 and
        // 2 get first, second and first.
        if (position % 2 == 1) {
            itemViewHolder.cardView.setBackgroundColor(getResources().getColor(R.color.two_background_list_second_color));
        } else {
            itemViewHolder.cardView.setBackgroundColor(getResources().getColor(R.color.two_background_list_first_color));
        }

        // The rank cell shows the wrapper's id as a plain number.
        itemViewHolder.rank.setText(String.valueOf(prizesUIData.getId()));

        // Cell visibility follows the shared flags, not this row's data, so cells line up with the
        // header. A row without this prize still shows the column, with its text cleared here.
        if (hasChips) {
            itemViewHolder.percent.setVisibility(View.VISIBLE);
            itemViewHolder.amount.setVisibility(View.VISIBLE);
            if (prizesUIData.getChips() != null) {
                // Formats with the default locale, so a percentage of 25 shows as 25%; %d needs an
                // integral percentage, or String.format throws.
                itemViewHolder.percent.setText(String.format(Locale.getDefault(), "%d%%", prizesUIData.getChips().getPercentage()));
                itemViewHolder.amount.setText(currencyData.getUserFriendlyValue(prizesUIData.getChips().getAmount()));
            } else {
                itemViewHolder.percent.setText("");
                itemViewHolder.amount.setText("");
            }
        } else {
            itemViewHolder.percent.setVisibility(View.GONE);
            itemViewHolder.amount.setVisibility(View.GONE);
        }

        if (hasTickets) {
            itemViewHolder.tickets.setVisibility(View.VISIBLE);
            final PrizesExternalTicketsData prizesExternalTicketsData = prizesUIData.getExternalTickets();
            if (prizesExternalTicketsData != null) {
                // Shows the count followed by the name, so three tickets show as 3x and then the
                // ticket name.
                itemViewHolder.tickets.setText(String.format(Locale.getDefault(), "%dx %s", prizesExternalTicketsData.getNumberOfTickets(), prizesExternalTicketsData.getTicketName()));
            } else {
                itemViewHolder.tickets.setText("");
            }
        } else {
            itemViewHolder.tickets.setVisibility(View.GONE);
        }

        if (hasPoints) {
            itemViewHolder.points.setVisibility(View.VISIBLE);
            if (prizesUIData.getExternalPoints() != null) {
                // Points are formatted through FormattingUtil, not through the currency data used
                // for chip amounts.
                itemViewHolder.points.setText(FormattingUtil.getFormattedValue(prizesUIData.getExternalPoints().getNumberOfPoints()));
            } else {
                itemViewHolder.points.setText("");
            }
        } else {
            itemViewHolder.points.setVisibility(View.GONE);
        }
    }

    private void setupRecyclerView(final RecyclerAdapter<?> recyclerAdapter, final RecyclerView recyclerView) {
        // Rows stack vertically in a single linear list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recyclerAdapter);
    }
}
