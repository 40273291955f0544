/*
 * Drives the lobby filter drawer. It keeps the player's Filters per table type and the
 * server-supplied filter data per currency, and feeds both into a FiltersRecyclerAdapter.
 * updateFiltersType chooses the GameFilters for the current currency and table type and rebuilds
 * the list. Tapping an option updates the matching Filters object, sends a
 * LocalUpdateFilterRequest, refreshes the option's header and collapses it. init and
 * updateCurrency supply the state that updateFiltersType reads; initView must run before the list
 * can be shown.
 */
package com.melsaro.mobilepoker.ui.lobby.filters;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalUpdateFilterRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameFilters;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableFiltersData;
import com.melsaro.mobilepoker.ui.common.ExpandableFilterItemViewHolder;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/** Should be initialized before using */
public class FiltersUIController extends StockViewController<Void> {

    /**
     * Starts as a no-op controller, so updateSearchListeners can be called safely before initView
     * swaps in the real one.
     */
    private SearchTableViewController searchTableViewController = new NullSearchTableViewController();
    private int leftPadding24;
    private TableType tableType;

    /**
     * Keyed by TableType.getValue(). Each value is the Filters object that option clicks modify in
     * place.
     */
    private final Map<Integer, Filters> filtersMap = new HashMap<>();
    /**
     * Server filter data keyed by currency. It is looked up with the currency field.
     */
    private final Map<Integer, TableFiltersData> tableFiltersDataMap = new HashMap<>();
    /**
     * Until updateCurrency is called, lookups use -1. If no data exists under that key,
     * gameFilters stays null and the adapter falls back to listing every variant.
     */
    private int currency = -1;
    private LobbyFilterSettings lobbyFilterSettings;
    private boolean isPlayNowEnabled;

    private final ItemHolderFactory itemHolderFactory = new FilterHolderFactory();

    /**
     * Routes each holder to the matching onBindItem overload: plain option rows and expandable
     * header rows. Holders of any other type are left unbound.
     */
    private final RecyclerViewBinder<FilterItem> filterItemBinder = new RecyclerViewBinder<>((holder, dataObj, index) -> {
        if (holder instanceof FilterHolderFactory.FilterItemViewHolder) {
            onBindItem((FilterHolderFactory.FilterItemViewHolder) holder, dataObj);
        } else if (holder instanceof ExpandableFilterItemViewHolder) {
            onBindItem((ExpandableFilterItemViewHolder) holder, dataObj);
        }
    });
    /**
     * Must be declared after filterItemBinder. Field initializers run in order, so declaring it
     * earlier would pass a null binder to the adapter.
     */
    private final FiltersRecyclerAdapter filterItemsAdapter =
            new FiltersRecyclerAdapter(itemHolderFactory, filterItemBinder);

    @Override
    protected void initView() {
        searchTableViewController = StockViewController.Factory.create(new SearchTableViewController(),
                stockActivity);
        searchTableViewController.initView(false);
        leftPadding24 = (int) resources.getDimension(R.dimen.view_padding_24);

        // Accordion mode is set before the adapter is attached to the RecyclerView.
        filterItemsAdapter.setMode(FiltersRecyclerAdapter.MODE_ACCORDION);
        RecyclerView recyclerView = activityRootView.findViewById(R.id.filters_recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(filterItemsAdapter);
    }

    /**
     * Binds a header row. Its value text comes from the header's current filterValue, so it
     * changes after updateItem writes the newly selected value.
     */
    private void onBindItem(ExpandableFilterItemViewHolder holder, FilterItem item) {
        int valueId = Filters.getResIdForFilterValue(item.filterValue, item.filterType);

        holder.value.setText(context.getString(valueId));
        holder.name.setText(context.getString(item.filterNameResId));

        if (item.isExpanded) {
            FiltersRecyclerAdapter.openArrow(holder.expandIcon);
        } else {
            FiltersRecyclerAdapter.closeArrow(holder.expandIcon);
        }

        // The layout position is read when the tap happens, not at bind time, so it stays correct
        // if rows above have shifted.
        holder.itemContainer.setOnClickListener(view -> filterItemsAdapter.toggleItems(holder.getLayoutPosition()));
    }

    /**
     * Binds an option row. Sub-header rows are flush left and can be disabled, while ordinary
     * options are indented by the 24 padding dimension.
     */
    private void onBindItem(FilterHolderFactory.FilterItemViewHolder holder,
                                   FilterItem filterItem) {
        holder.itemView.setVisibility(filterItem.visible ? View.VISIBLE : View.GONE);

        holder.filterValue.setText(resources.getString(filterItem.filterNameResId));
        // This also re-enables an ordinary option that the click handler below disabled, the next
        // time the row is bound.
        holder.filterValue.setEnabled(!filterItem.isSubHeader || filterItem.isSubHeaderEnabled);
        holder.filterValue.setPadding(filterItem.isSubHeader ? 0 : leftPadding24, 0, 0, 0);
        holder.filterValue.setOnClickListener(view -> {
            // The tapped view is disabled before the filter is applied. It stays disabled until it
            // is rebound.
            view.setEnabled(false);
            onOptionsItemClick(filterItem);
            // Finds the header through the option's parent id. The header is then redrawn with the
            // new value and collapsed. The filters passed here cannot be null, because
            // onOptionsItemClick has already required a non-null entry for the same key.
            FilterItem parentItem = filterItemsAdapter.getParentItem(filterItem.itemParentId);
            int headerPosition = filterItemsAdapter.getPositionForItem(parentItem);
            filterItemsAdapter.updateItem(headerPosition, filtersMap.get(tableType.getValue()), parentItem);
            filterItemsAdapter.collapseItems(headerPosition);
        });
    }

    /**
     * Applies the option's value to the Filters stored for the current table type and mirrors it
     * into a local request message, one setter pair per category. A missing Filters entry throws
     * NullPointerException, and an unknown category throws IllegalArgumentException before any
     * message is sent.
     */
    private void onOptionsItemClick(FilterItem filterItem) {
        LocalUpdateFilterRequest requestMessage = LocalUpdateFilterRequest.create();

        Filters filters = Objects.requireNonNull(filtersMap.get(tableType.getValue()));
        // filter types: 0 limit, 1 speed, 2 stake, 3 privacy, 4 game variant
        switch (filterItem.filterType) {
            case Filters.LIMIT_ID:
                filters.setLimit(filterItem.filterValue);
                requestMessage.setLimit(filterItem.filterValue);
                break;
            case Filters.SPEED_ID:
                filters.setSpeed(filterItem.filterValue);
                requestMessage.setSpeed(filterItem.filterValue);
                break;
            case Filters.STAKE_ID:
                filters.setStake(filterItem.filterValue, false);
                requestMessage.setStake(filterItem.filterValue, false);
                break;
            case Filters.PRIVACY_ID:
                // An option value of 1 means show private tables; any other value, such as the
                // public option's 0, means hide them.
                filters.setShowPrivate(filterItem.filterValue == 1);
                requestMessage.setShowPrivate(filterItem.filterValue == 1);
                break;
            case Filters.VARIANT_ID:
                filters.setVariant(filterItem.filterValue);
                requestMessage.setVariant(filterItem.filterValue);
                break;
            default:
                throw new IllegalArgumentException("Filter type not implemented!");
        }
        // The request's table type comes from the Filters object itself, not from this.tableType.
        requestMessage.setTableType(TableType.getByValue(filters.getTableType()));
        uiMessageSender.sendLocalMessage(requestMessage);
    }

    /**
     * Copies the mappings into this controller's own maps, so later changes to the caller's maps
     * are not seen here. The Filters values themselves are shared objects, so edits made by option
     * clicks are visible to the caller.
     */
    public void init(LobbyFilterSettings lobbyFilterSettings,
                     boolean isPlayNowEnabled,
                     Map<Integer, Filters> filtersMap,
                     TableType tableType,
                     Map<Integer, TableFiltersData> tableFiltersDataMap) {
        this.isPlayNowEnabled = isPlayNowEnabled;
        this.filtersMap.clear();
        this.filtersMap.putAll(filtersMap);
        this.tableType = tableType;
        this.lobbyFilterSettings = lobbyFilterSettings;
        this.tableFiltersDataMap.clear();
        this.tableFiltersDataMap.putAll(tableFiltersDataMap);
    }

    /**
     * Picks the GameFilters for the current currency and table type; play-now uses the ring data.
     * Table types not listed, or a missing currency entry, leave gameFilters null. The list itself
     * is always built from the TableType.ALL Filters entry, and nothing happens if that entry is
     * missing.
     */
    public void updateFiltersType(TableType tableType) {
        this.tableType = tableType;

        GameFilters gameFilters = null;
        TableFiltersData tableFiltersData = tableFiltersDataMap.get(currency);
        if (tableFiltersData != null) {
            switch (tableType) {
                case PLAY_NOW: // same as ring
                case RING:
                    gameFilters = tableFiltersData.getRingFilters();
                    break;
                case SIT_N_GO:
                    gameFilters = tableFiltersData.getSitNGoFilters();
                    break;
                case SPIN_N_GO:
                    gameFilters = tableFiltersData.getSpinNGoFilters();
                    break;
                case TOURNAMENT:
                    gameFilters = tableFiltersData.getTournamentFilters();
                    break;
            }
        }

        Filters filters = this.filtersMap.get(TableType.ALL.getValue());

        if (filters != null) {
            // The play-now ring flag is true only for TableType.RING while play-now is enabled;
            // PLAY_NOW itself passes false, so only the RING page can hide the privacy section
            // this way.
            filterItemsAdapter.updateTypeAndFilters(filters,
                    isPlayNowEnabled && tableType == TableType.RING,
                    lobbyFilterSettings,
                    gameFilters);

            searchTableViewController.updateSearchListeners(tableType, filters.getSearchedTableName());
        }
    }

    /**
     * Rebuilds the list from the adapter's stored inputs, so the rows reflect the current Filters
     * values.
     */
    public void onDrawerClose() {
        filterItemsAdapter.resetData();
    }

    public void updateCurrency(int currency) {
        this.currency = currency;
    }

    /**
     * Replaces all per-currency data at once, then rebuilds the list for tableType.
     */
    public void updateFilters(Map<Integer, TableFiltersData> tableFiltersDataMap, TableType tableType) {
        this.tableFiltersDataMap.clear();
        this.tableFiltersDataMap.putAll(tableFiltersDataMap);
        updateFiltersType(tableType);
    }
}
