/*
 * Shows a tournament's blind structure as a list of level rows with break and deadline rows placed
 * between them. onCreateView attaches the adapter and caches the text colours.
 * onGameServiceConnected reads the table id and type from the arguments and sends a blind request,
 * and tournamentInfo sends another for a matching table. blindInformation builds the list: blind
 * rows, optional periodic breaks, then add-on, late-registration and rebuy markers inserted after
 * given levels, and a synchronized-break row at the end. viewBinder sends each row to the
 * onBindItem overload for its kind.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.structure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.BlindData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.BlindInformationRequest;
import com.melsaro.mobilepoker.core.controlers.BlindCallback;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.common.recycler.EmptyRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.TwoListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.IRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.lobby.filters.Variant;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentDetailsCallback;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsActivity;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.util.ArrayList;
import java.util.List;

public class TournamentDetailsStructureFragment extends StockFragment
        implements TournamentDetailsCallback, BlindCallback {

    /**
     * Set from the arguments in onGameServiceConnected. Callbacks for any other table id are
     * ignored.
     */
    private int tableId;
    /**
     * Text colour for the current blind level; regularColor is used for all other levels.
     */
    private int accentColor;
    private int regularColor;

    private final ItemHolderFactory itemHolderFactory = new TournamentDetailsStructureItemHolderFactory();

    /**
     * The casts assume the adapter passes BlindUIData with an ItemViewHolder for main items and
     * BreakUIData with an AddOnViewHolder for secondary items. Any other pairing throws
     * ClassCastException.
     */
    private final IRecyclerViewBinder<RecyclerData> viewBinder = new IRecyclerViewBinder<RecyclerData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, RecyclerData itemData, int position) {
            onBindItem((TournamentDetailsStructureItemHolderFactory.ItemViewHolder) viewHolder, (BlindUIData) itemData, position);
        }

        @Override
        public void onSecondaryItem(RecyclerView.ViewHolder viewHolder, RecyclerData itemData, int position) {
            onBindItem((TournamentDetailsStructureItemHolderFactory.AddOnViewHolder) viewHolder, (BreakUIData) itemData, position);
        }

        @Override
        public void onEmptyItem(EmptyItemViewHolder viewHolder, EmptyRecyclerData itemData) {
            onBindEmptyView(viewHolder);
        }
    };
    /**
     * Written on service connect and again by tournamentInfo, and read only when a row is bound. A
     * change therefore shows only on rows bound afterwards.
     */
    private boolean shouldShortenNumbers = false;
    /**
     * Field initializers run in textual order, so itemHolderFactory and viewBinder must stay
     * declared above this line; otherwise the adapter would receive null.
     */
    private final TwoListRecyclerAdapter<BlindUIData, BreakUIData> recyclerAdapter =
            new TwoListRecyclerAdapter<>(itemHolderFactory, viewBinder);

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.portrait_landscape_tournament_details_structure_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.tournament_structure_recycler_view);
        setupRecyclerView(recyclerAdapter, recyclerView);

        accentColor =  getContext().getResources().getColor(R.color.accent);
        regularColor = getContext().getResources().getColor(R.color.text_color);
        return view;
    }

    @Override
    public void onGameServiceConnected(PokerData gameData) {
        super.onGameServiceConnected(gameData);

        shouldShortenNumbers = gameData.getSettings().shouldShortenNumbers();
        tableId = getArguments().getInt(TournamentDetailsActivity.TABLE_ID_PARAM);
        final TableType tableType = TableType.getByValue(getArguments().getInt(TournamentDetailsActivity.TABLE_TYPE_PARAM));

        // Only these table types request blinds, which is what makes the cast to
        // TournamentSummaries below valid.
        if (tableType == TableType.TOURNAMENT || tableType == TableType.SPIN_N_GO || tableType == TableType.SIT_N_GO) {
            TournamentSummaries tournamentSummaries = (TournamentSummaries) gameData.getTableSummariesData(tableType, tableId);
            if (tournamentSummaries.getTournamentInformationData() != null) {
                sendMessage(BlindInformationRequest.create(tournamentSummaries.getTournamentInformationData().getIdTournament()));
            }
        }
    }

    @Override
    public void blindInformation(List<BlindData> blindDataList, final TournamentSummaries summaries, int syncBreakEvery, int breakDurationMinutes, int addOnDurationMinutes) {
        // Responses for other tables are ignored, because several details screens may share the
        // callback.
        if (summaries.getId() != tableId) {
            return;
        }

        // The tournament's period duration becomes every row's duration, and the start flag passed
        // on is whether startIn equals 0.
        final List<BlindUIData> blinds = BlindUIData.create(blindDataList, summaries.getPeriodDuration(), summaries.getBlindLevel(), summaries.getStartIn() == 0);

        // Builds the blind-only list first. It stays the result when periodic breaks do not apply,
        // and the inserts below change it.
        List<RecyclerData> adapterData = recyclerAdapter.mergeTwoLists(blinds, new ArrayList<>(), 0, false);

        // Periodic breaks apply only to non-synchronized tournaments with a positive breakEvery.
        // mergeTwoLists places the break row using that spacing.
        if(!summaries.isSynchronizedBreak() && summaries.getBreakEvery() > 0) {
            List<BreakUIData> breaks = new ArrayList<>();
            breaks.add(BreakUIData.create(breakDurationMinutes, BreakUIData.Type.Break));
            adapterData = recyclerAdapter.mergeTwoLists(blinds, breaks, summaries.getBreakEvery(), false);
        }

        // A 1-based addonBreakOn puts the add-on row straight after that level's row; 0 puts it at
        // the top. Example: addonBreakOn 3 looks up blinds.get(2), and if that row sits at index 3
        // the add-on goes in at 4. If indexOf misses, -1 + 1 gives 0, so the row goes to the top.
        if(summaries.hasAddOn() && summaries.getAddonBreakOn() <= blindDataList.size()) {
            int indexAddOnBreak = summaries.getAddonBreakOn() == 0 ?
                    0 : adapterData.indexOf(blinds.get(summaries.getAddonBreakOn() - 1)) + 1;
            adapterData.add(indexAddOnBreak, BreakUIData.create(addOnDurationMinutes,
                    BreakUIData.Type.AddOnBreak));
        }

        // Uses the same after-level lookup. Inserts run in the order add-on, registration, rebuy,
        // and each lands directly under its blind row. Three markers on one level therefore end up
        // as rebuy, registration, add-on. Duration 0 keeps the duration text hidden.
        if(summaries.getLateRegistrationPeriod() > 0 && summaries.getLateRegistrationPeriod() <= blindDataList.size()) {
            int indexLateRegistration = adapterData.indexOf(blinds.get(summaries.getLateRegistrationPeriod() - 1)) + 1;
            adapterData.add(indexLateRegistration, BreakUIData.create(0,
                    summaries.isReEntry() ? BreakUIData.Type.ReEntryAndRegistrationEnd : BreakUIData.Type.RegistrationEnd));
        }

        if(summaries.getReBuyPeriod() > 0 && summaries.getReBuyPeriod() <= blindDataList.size()) {
            int indexReBuy = adapterData.indexOf(blinds.get(summaries.getReBuyPeriod() - 1)) + 1;
            adapterData.add(indexReBuy, BreakUIData.create(0, BreakUIData.Type.ReBuyPeriod));
        }

        // The synchronized break is always appended as the last row and carries syncBreakEvery for
        // its label text.
        if (summaries.isSynchronizedBreak()) {
            adapterData.add(BreakUIData.create(breakDurationMinutes, syncBreakEvery, BreakUIData.Type.SynchronizedBreak));
        }

        recyclerAdapter.updateList(adapterData);
    }

    private void onBindEmptyView(EmptyItemViewHolder viewHolder) {
        viewHolder.title.setText(R.string.no_available_blind_info);
    }

    /**
     * Example: blind 50 and period 0 show level "1" and "50/100", because the big blind is the
     * stored blind doubled. The ante is shown unformatted, and all five texts take the
     * current-level colour.
     */
    private void onBindItem(TournamentDetailsStructureItemHolderFactory.ItemViewHolder viewHolder,
                            BlindUIData blindData, int position) {
        setContainerBackgroundColor(viewHolder.itemContainer, position);
        String blindsLabel = FormattingUtil.getFormattedValue(blindData.getBlind(), shouldShortenNumbers) +
                "/" + FormattingUtil.getFormattedValue((blindData.getBlind() * 2), shouldShortenNumbers);

        viewHolder.listNum.setText(String.valueOf(blindData.getPeriod() + 1));
        viewHolder.blind.setText(blindsLabel);
        viewHolder.ante.setText(String.valueOf(blindData.getAnte()));
        viewHolder.blindDurationMinutes.setText(String.valueOf(blindData.getBlindIncreaseInMinutes()));
        viewHolder.gameType.setText(Variant.getByValue(blindData.getVariant()).getResId());

        int color = blindData.isCurrentLevel() ? accentColor : regularColor;

        viewHolder.listNum.setTextColor(color);
        viewHolder.blind.setTextColor(color);
        viewHolder.ante.setTextColor(color);
        viewHolder.blindDurationMinutes.setTextColor(color);
        viewHolder.gameType.setTextColor(color);
    }

    /**
     * position counts every adapter row, break rows included, so the stripes alternate across the
     * whole list.
     */
    private void setContainerBackgroundColor(ViewGroup container, int position) {
        if (position % 2 == 0) {
            container.setBackgroundColor(getResources().getColor(R.color.two_background_list_second_color));
        } else {
            container.setBackgroundColor(getResources().getColor(R.color.two_background_list_first_color));
        }
    }

    /**
     * Every Type has a branch here, so a recycled view never keeps a stale label.
     */
    private void onBindItem(TournamentDetailsStructureItemHolderFactory.AddOnViewHolder viewHolder,
                            BreakUIData breakUIData, int position) {
        setContainerBackgroundColor(viewHolder.itemContainer, position);
        if (breakUIData.isAddOnBreak()) {
            viewHolder.breakTextView.setText(getString(R.string.add_on_break));
        } else if (breakUIData.isBreak()) {
            viewHolder.breakTextView.setText(getString(R.string.break_label));
        } else if (breakUIData.isReEntryAndLateRegistration()) {
            viewHolder.breakTextView.setText(getString(R.string.re_entry_and_late_registration_end));
        } else if (breakUIData.isLateRegistration()) {
            viewHolder.breakTextView.setText(getString(R.string.late_registration_end));
        } else if (breakUIData.isSynchronizedBreak()) {
            viewHolder.breakTextView.setText(getString(R.string.synchronized_break,
                    breakUIData.getDurationMinutes(), breakUIData.getSyncBreakEvery()));
        } else if (breakUIData.isRebuy()) {
            viewHolder.breakTextView.setText(getString(R.string.rebuy_period_end));
        }

        // The synchronized label already includes its duration, and zero-length markers have none,
        // so both hide the separate duration text.
        if (breakUIData.getDurationMinutes() > 0 && !breakUIData.isSynchronizedBreak()) {
            viewHolder.durationTextView.setText(String.valueOf(breakUIData.getDurationMinutes()));
            viewHolder.durationTextView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.durationTextView.setVisibility(View.GONE);
        }
    }

    private void setupRecyclerView(TwoListRecyclerAdapter<BlindUIData, BreakUIData> adapter,
                                   RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Asks again for blinds using the summaries id and updates the number format. The new format
     * shows once the reply rebinds the rows.
     */
    @Override
    public void tournamentInfo(TournamentSummaries tournamentSummaries,
                               int myPlayerId,
                               CurrencyData currencyData,
                               int tournamentBreakMinutes,
                               boolean shouldShortenNumbers) {
        if (tournamentSummaries.getId() != tableId) {
            return;
        }
        sendMessage(BlindInformationRequest.create(tournamentSummaries.getId()));
        this.shouldShortenNumbers = shouldShortenNumbers;
    }
}
