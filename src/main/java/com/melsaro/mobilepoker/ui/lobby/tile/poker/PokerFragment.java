/*
 * Runs the poker lobby page: a game-type pager, a promo banner carousel, a search controller, a
 * filter controller, and two rows of quick-filter tabs (variant, then stakes or Omaha game) that
 * mirror the current Filters. createControllersView must run first to find the views and build the
 * controllers, and initControllers then fills them from PokerData. Tapping a quick-filter tab
 * sends a LocalUpdateFilterRequest through the nested listener. Filter changes reported through
 * onFilterChanged or updateMenuData both go to updateFilterTabs, which keeps or rebuilds the tab
 * rows. Switching pager pages resets the filters and refetches tables, except on the first
 * selection.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.poker;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalFetchTablesRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalGetFiltersRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalUpdateFilterRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameFilters;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameVariant;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableFiltersData;
import com.melsaro.mobilepoker.core.controlers.FilterCallback;
import com.melsaro.mobilepoker.core.controlers.TournamentRegistrationCallback;
import com.melsaro.mobilepoker.core.controlers.UpdateMenuDataCallback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.common.PokerTabSelectedListener;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.AutoScrollRecyclerView;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.InfiniteRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.lobby.filters.Limit;
import com.melsaro.mobilepoker.ui.lobby.filters.NullSearchTableViewController;
import com.melsaro.mobilepoker.ui.lobby.filters.SearchTableViewController;
import com.melsaro.mobilepoker.ui.lobby.filters.Variant;
import com.melsaro.mobilepoker.ui.lobby.ring.BannerUIData;
import com.melsaro.mobilepoker.ui.lobby.ring.RingUIDataCreator;
import com.melsaro.mobilepoker.ui.lobby.tile.controllers.NullTileLobbyFiltersViewController;
import com.melsaro.mobilepoker.ui.lobby.tile.controllers.TileLobbyFiltersViewController;
import com.melsaro.mobilepoker.ui.lobby.tile.promoBanner.PromoBannerHolderFactory;
import com.melsaro.mobilepoker.ui.lobby.tile.promoBanner.PromoBannerViewController;
import com.melsaro.mobilepoker.ui.lobby.tile.promoBanner.PromoBannerViewHolder;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the three callback interfaces so that menu data, filter changes and tournament
 * registration counts reach the lobby views.
 */
public class PokerFragment extends StockFragment implements UpdateMenuDataCallback, FilterCallback, TournamentRegistrationCallback {

    /**
     * TabLayout.getSelectedTabPosition returns this value when no tab is selected;
     * updateFilterTabs skips its checks on it.
     */
    private static final int NO_SELECTED_TAB = -1;
    /**
     * Starts as the Null controller, as searchTableViewController does, so the field is non-null
     * until createControllersView replaces it with the real one.
     */
    private TileLobbyFiltersViewController tileLobbyFiltersViewController = new NullTileLobbyFiltersViewController();
    /*QuickFilter*/
    private TabLayout quickFiltersTabLayout;
    /**
     * Second row: limits under Texas Hold'em, Omaha games under any-Omaha. Its indicator is only
     * ever set to null, so it never shows one.
     */
    private TabLayout quickSubFiltersTabLayout;
    /**
     * One listener instance serves both rows. createFilterTab detaches it and re-attaches it
     * around each tab it adds.
     */
    private PokerFragmentTabChangeListener quickFiltersListener;
    /**
     * The indicator the main row had on creation, kept so updateFilterTabs can restore it for any
     * tab but the first.
     */
    private Drawable tabFilterIndicatorDrawable;
    private AutoScrollRecyclerView promoBannerRecyclerView;
    private PromoBannerViewController bannerViewController;
    private SearchTableViewController searchTableViewController = new NullSearchTableViewController();
    /**
     * Infinite adapter for the banner carousel. Binding goes through bannerViewController, which
     * createControllersView sets before it attaches this adapter.
     */
    private final RecyclerAdapter<BannerUIData> promoBannerAdapter = new InfiniteRecyclerAdapter<>(new PromoBannerHolderFactory(),
            new RecyclerViewBinder<>((holder, data, pos) -> onBind((PromoBannerViewHolder) holder, data)));
    /**
     * Stays true until the first onTabSelected call, and that call is skipped.
     */
    private boolean isInit = true;

    @Override
    public void createControllersView(ScreenOrientation orientation, View view) {
        super.createControllersView(orientation, view);
        quickFiltersListener = new PokerFragmentTabChangeListener(this);
        // Each controller is built by the stock factory against this view, and the real instances
        // replace the Null defaults.
        bannerViewController = StockViewController.Factory.create(new PromoBannerViewController(), getStockActivity(), this, view);
        tileLobbyFiltersViewController = StockViewController.Factory.create(new TileLobbyFiltersViewController(), getStockActivity(), this, view);
        searchTableViewController = StockViewController.Factory.create(new SearchTableViewController(), getStockActivity(), this, view);
        searchTableViewController.initView(true);

        quickFiltersTabLayout = view.findViewById(R.id.fragment_poker_quick_filters_tab_layout);
        quickFiltersTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The default indicator is kept before it is cleared, so the row shows none until
        // updateFilterTabs decides.
        tabFilterIndicatorDrawable = quickFiltersTabLayout.getTabSelectedIndicator();
        quickFiltersTabLayout.setSelectedTabIndicator(null);
        quickFiltersTabLayout.addOnTabSelectedListener(quickFiltersListener);
        quickSubFiltersTabLayout = view.findViewById(R.id.fragment_poker_quick_sub_filters_tab_layout);
        quickSubFiltersTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        quickSubFiltersTabLayout.setSelectedTabIndicator(null);
        quickSubFiltersTabLayout.addOnTabSelectedListener(quickFiltersListener);

        promoBannerRecyclerView = view.findViewById(R.id.fragment_poker_promo_banner_recycler_view);
        promoBannerRecyclerView.setAdapter(promoBannerAdapter);
    }

    @Override
    public void initControllers(ScreenOrientation orientation, PokerData data, PokerConnection connection) {
        super.initControllers(orientation, data, connection);

        // The quick filters always follow the ALL table type's filters, whatever page is active.
        // tableType scopes only the controller updates below.
        Filters filters = data.getFilters(TableType.ALL);
        TableType tableType = TableType.getByValue(getPageId());

        List<BannerUIData> bannerUIData = RingUIDataCreator
                .filterBanners(data.getSettings().getBanners(), PromoBannerViewController.lobbyFilters);
        // When no banners pass the lobby filter, the carousel is hidden, but the adapter still
        // gets the empty list.
        promoBannerRecyclerView.setVisibility(bannerUIData.isEmpty() ? View.GONE : View.VISIBLE);
        promoBannerAdapter.updateList(bannerUIData);
        tileLobbyFiltersViewController.init(filters);
        tileLobbyFiltersViewController.updateNumberOfMyTournaments(data.getMyRegisteredTournamentSummaries().size(), tableType);
        tileLobbyFiltersViewController.updateFilters(filters, tableType);

        // Auto-scrolling needs at least two banners. onStop stops its timer.
        if (bannerUIData.size() > 1) {
            promoBannerRecyclerView.playCarousel(AutoScrollRecyclerView.SlideSide.HORIZONTAL);
        }

        // The main row must exist before updateFilterTabs, which reads its selected position. With
        // no tabs, that position would be NO_SELECTED_TAB and the indicator step would be skipped.
        createQuickFilters(filters);
        searchTableViewController.updateSearchListeners(tableType, filters.getSearchedTableName());
        // Table filter values are looked up in the per-currency map by the default currency's id.
        updateFilterTabs(filters, data.getAllTableFilters().get(data.getDefaultCurrency().getId()));
    }

    @Override
    public void setActivePageId(int pageId) {
        // The pager listener is detached while the base class switches page, so a page change made
        // in code does not run onTabSelected and reset the filters. It is re-attached afterwards.
        sectionPagerUIController.setTabSelectedListener(null);
        super.setActivePageId(pageId);
        sectionPagerUIController.setTabSelectedListener(tab -> onTabSelected());
    }

    private void onTabSelected() {
        //On init we do not need to bind table filters one more time
        if (!isInit) {
            // Reads the page id after the switch and passes no searched name for that table type.
            TableType tableType = TableType.getByValue(getPageId());
            searchTableViewController.updateSearchListeners(tableType, null);

            // Starts from the controller's reset request, then forces variant and limit to any, so
            // a page switch drops the quick-filter choice.
            LocalUpdateFilterRequest filterRequest = tileLobbyFiltersViewController.createResetFilterRequest(tableType);
            filterRequest.setVariant(Variant.FILTER_VARIANT_ANY.getVariant());
            filterRequest.setLimit(Limit.FILTER_LIMIT_ANY.getLimit());
            // Three messages go out in this order: store the reset filters, ask for them back,
            // then fetch tables for the new page.
            sendLocalMessage(filterRequest);
            sendLocalMessage(LocalGetFiltersRequest.create(tableType));
            sendLocalMessage(LocalFetchTablesRequest.create(tableType));
        }
        // Set after the check, so only the first call is skipped.
        isInit = false;
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        // The same layout is used for every orientation.
        return R.layout.fragment_poker_layout;
    }

    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        // The flags this adapter reads are put in the bundle by getSectionPagerAdapterBundle.
        return new PokerFragmentSectionPagerAdapter(getChildFragmentManager(), getLifecycle());
    }

    @Override
    public void updateMenuData(List<CurrencyData> playableCurrencies, int defaultCurrencyId, TableFiltersData tableFiltersData,
                               Map<Integer, Filters> filtersMap, PlayerBalanceData cashCurrencyBalance) {
        // Only the ALL entry is used here, and the other arguments are ignored. If that entry is
        // missing, the tabs stay as they are.
        Filters allFilters = filtersMap.get(TableType.ALL.getValue());
        if (allFilters != null) {
            updateFilterTabs(allFilters, tableFiltersData);
        }
    }

    @Override
    public void onFilterChanged(Filters filters, TableFiltersData data, boolean resetCurrentSearch) {
        // The search field is cleared only when asked, and the tabs are resynced either way.
        if (resetCurrentSearch) {
            searchTableViewController.resetSearchField();
        }
        updateFilterTabs(filters, data);
    }

    @Override
    public void onStop() {
        super.onStop();
        promoBannerRecyclerView.stopScrollTimer();
    }

    @Override
    public void onTournamentRegisterUnregister(ArrayList<TournamentSummaries> tournamentSummaries) {
        // The count is the size of the list passed in, shown against the current page's table
        // type.
        tileLobbyFiltersViewController.updateNumberOfMyTournaments(tournamentSummaries.size(),
                TableType.getByValue(getPageId()));
    }

    /**
     * Adds one tab to the given row. Its label is the item's name, or a string resource looked up
     * by value and type when the name is empty. Its id is the value and its tag is the type as a
     * boxed Integer, which onQuickFilterSelected casts back. The tab is selected only when its
     * value equals selectedValue exactly.
     */
    private void createFilterTab(final QuickFilterItem quickFilterItem, int selectedValue, TabLayout tab) {
        // The listener is detached so that addTab and selectTab here send no filter request; it is
        // re-added at the end.
        tab.removeOnTabSelectedListener(quickFiltersListener);
        TabLayout.Tab newTab = tab.newTab();
        newTab.setCustomView(R.layout.small_tab_layout);
        if (TextUtils.isEmpty(quickFilterItem.getName())) {
            int filterValue = Filters.getResIdForFilterValue(quickFilterItem.getFilterValue(), quickFilterItem.getFilterType());
            newTab.setText(tab.getContext().getString(filterValue));
        } else {
            newTab.setText(quickFilterItem.getName());
        }
        newTab.setId(quickFilterItem.getFilterValue());
        newTab.setTag(quickFilterItem.getFilterType());

        tab.addTab(newTab);
        // Because the listener is detached, the text colour is set directly through
        // changeTextColor, for selected and unselected tabs alike.
        quickFiltersListener.changeTextColor(newTab, quickFilterItem.getFilterValue() == selectedValue);
        if (quickFilterItem.getFilterValue() == selectedValue) {
            tab.selectTab(newTab);
        }
        tab.addOnTabSelectedListener(quickFiltersListener);
    }

    /**
     * Brings both rows in line with selectedFilters. The main row is rebuilt only when its
     * selected tab no longer matches the variant. The sub row is rebuilt unless its selected tab
     * already matches.
     */
    private void updateFilterTabs(Filters selectedFilters, TableFiltersData data) {
        tileLobbyFiltersViewController.updateFilters(selectedFilters, TableType.getByValue(getPageId()));
        Variant variant = selectedFilters.getVariant();
        int limit = selectedFilters.getLimit().getLimit();

        int selectedTabPos = quickFiltersTabLayout.getSelectedTabPosition();
        if (selectedTabPos != NO_SELECTED_TAB) {
            TabLayout.Tab selectedTab = quickFiltersTabLayout.getTabAt(selectedTabPos);
            // isVariantSelected lets a specific Omaha game still match the any-Omaha tab, so that
            // row is kept. Otherwise the row is rebuilt and the position read again.
            if (!isVariantSelected(variant, Variant.getByValue(selectedTab.getId()))) {
                createQuickFilters(selectedFilters);
                selectedTabPos = quickFiltersTabLayout.getSelectedTabPosition();
            }
            // The first tab ("any" variant) shows no indicator
            quickFiltersTabLayout.setSelectedTabIndicator(
                    selectedTabPos == 0 ? null : tabFilterIndicatorDrawable);
        }

        int subTabPos = quickSubFiltersTabLayout.getSelectedTabPosition();
        if (subTabPos != NO_SELECTED_TAB) {
            // Hold'em sub tabs carry limits and the others carry variants. Because && binds
            // tighter than ||, the row is kept when the Hold'em limit matches or when the variant
            // equals the tab id.
            boolean filtersByStakes = variant.getVariant() == Variant.FILTER_VARIANT_TEXAS_HOLDEM.getVariant();
            int selectedId = quickSubFiltersTabLayout.getTabAt(subTabPos).getId();
            if (filtersByStakes && limit == selectedId || variant.getVariant() == selectedId) {
                return;
            }
        }

        // From here on, the sub row is rebuilt from scratch.
        quickSubFiltersTabLayout.removeAllTabs();
        quickSubFiltersTabLayout.setSelectedTabIndicator(null);
        // The any variant has no sub row.
        if (variant.isAny()) {
            quickSubFiltersTabLayout.setVisibility(View.GONE);
            return;
        }


        // Looks for the main tab that matches this variant. If none matches, the sub row stays
        // empty and keeps its earlier visibility.
        for (int i = 0; i < quickFiltersTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = quickFiltersTabLayout.getTabAt(i);
            if (isVariantSelected(variant, Variant.getByValue(tab.getId()))) {

                quickSubFiltersTabLayout.setVisibility(View.VISIBLE);

                List<QuickFilterItem> quickSubFilters = recreateQuickSubFilters(variant, data);
                // A single choice or none is not worth a row. For example, Omaha with no listed
                // variants yields only "All", so the row is hidden.
                if (quickSubFilters.size() <= 1) {
                    quickSubFiltersTabLayout.setVisibility(View.GONE);
                    return;
                }

                for (QuickFilterItem subFilter : quickSubFilters) {
                    // Hold'em tabs are selected by the current limit and Omaha tabs by the current
                    // variant, matching the values their sub filters carry.
                    if (variant.isHoldem()) {
                        createFilterTab(subFilter, selectedFilters.getLimit().getLimit(), quickSubFiltersTabLayout);
                    } else {
                        createFilterTab(subFilter, selectedFilters.getVariant().getVariant(), quickSubFiltersTabLayout);
                    }
                }
                return;
            }
        }


    }


    private void onBind(PromoBannerViewHolder holder, BannerUIData data) {
        bannerViewController.onBindViewHolder(holder, data);
    }

    /**
     * Rebuilds the main row with three fixed tabs at positions 0 to 2: any, Texas Hold'em and
     * any-Omaha. It selects the one whose value equals the filter's variant exactly, then makes
     * the row visible.
     */
    private void createQuickFilters(Filters selectedFilters) {
        quickFiltersTabLayout.removeAllTabs();
        quickFiltersTabLayout.setSelectedTabIndicator(null);
        int selectedVariant = selectedFilters.getVariant().getVariant();

        // Filter type 4 marks a variant filter
        final List<QuickFilterItem> quickFilterItems = new ArrayList<>();
        quickFilterItems.add(new QuickFilterItem(0, Variant.FILTER_VARIANT_ANY.getVariant(), Filters.VARIANT_ID));
        quickFilterItems.add(new QuickFilterItem(1, Variant.FILTER_VARIANT_TEXAS_HOLDEM.getVariant(), Filters.VARIANT_ID));
        quickFilterItems.add(new QuickFilterItem(2, Variant.FILTER_ANY_OMAHA.getVariant(), Filters.VARIANT_ID));
        for (final QuickFilterItem quickFilterItem : quickFilterItems) {
            createFilterTab(quickFilterItem, selectedVariant, quickFiltersTabLayout);
        }
        quickFiltersTabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * True when the values are equal, or when the tab is any-Omaha and the filter variant is in
     * the Omaha family. For example, a specific Omaha game matches the any-Omaha tab but not the
     * Hold'em tab.
     */
    private boolean isVariantSelected(final Variant filterVariant, final Variant tabVariant) {
        if (filterVariant.getVariant() == tabVariant.getVariant()) {
            return true;
        }

        if (tabVariant.getVariant() == Variant.FILTER_ANY_OMAHA.getVariant()) {
            return filterVariant.isAnyOmaha();
        }

        return false;
    }

    /**
     * Only Texas Hold'em (limits) and the Omaha family (games) have sub filters. Any other variant
     * throws IllegalStateException, so callers must handle the any variant first, as
     * updateFilterTabs does with isAny.
     */
    private List<QuickFilterItem> recreateQuickSubFilters(final Variant filterVariant, final TableFiltersData tableFiltersData) {
        if (filterVariant.getVariant() == Variant.FILTER_VARIANT_TEXAS_HOLDEM.getVariant()) {
            return createLimitFilters();
        }

        if (filterVariant.isAnyOmaha()) {
            return createOmahaFilters(tableFiltersData);
        }

        throw new IllegalStateException("Not implemented variant");
    }

    /**
     * Builds an All tab at position 0 carrying the any-Omaha value, then one unnamed tab per Omaha
     * game listed for this page's table type, at positions 1 upward. With two games, that gives
     * three items. If tableFiltersData has nothing for the page, the list is empty.
     */
    private List<QuickFilterItem> createOmahaFilters(final TableFiltersData tableFiltersData) {
        final List<QuickFilterItem> quickFilterItems = new ArrayList<>();
        final GameFilters gameFiltersValues = tableFiltersData.getFiltersForTableType(getPageId());
        if (gameFiltersValues != null) {
            quickFilterItems.add(new QuickFilterItem(0, Variant.FILTER_ANY_OMAHA.getVariant(), Filters.VARIANT_ID, getString(R.string.all)));
            int pos = 1;
            for (GameVariant gameVariant : gameFiltersValues.getOmahaVariants()) {
                int variant = gameVariant.getVariant();
                quickFilterItems.add(new QuickFilterItem(pos++, variant, Filters.VARIANT_ID));
            }
        }
        return quickFilterItems;
    }

    /**
     * Adds one tab per Limit, in getAllLimits order. The pre-increment makes positions start at 1.
     * None of the tabs has a name, so their labels come from string resources.
     */
    private List<QuickFilterItem> createLimitFilters() {
        // Filter type 0 marks a limit filter
        final List<QuickFilterItem> quickFilterItems = new ArrayList<>();
        int pos = 0;
        for (Limit limit : Limit.getAllLimits()) {
            quickFilterItems.add(new QuickFilterItem(++pos, limit.getLimit(), Filters.LIMIT_ID));
        }
        return quickFilterItems;
    }

    /**
     * Copies the settings flags under the adapter's keys so that addTabs can decide which pages to
     * create.
     */
    @Override
    protected Bundle getSectionPagerAdapterBundle(PokerData data) {
        Bundle bundle = super.getSectionPagerAdapterBundle(data);
        bundle.putBoolean(PokerFragmentSectionPagerAdapter.KEY_SHOULD_HAVE_RING, data.getSettings().shouldHaveRing());
        bundle.putBoolean(PokerFragmentSectionPagerAdapter.KEY_SHOULD_HAVE_SITNGO, data.getSettings().shouldHaveSitNGo());
        bundle.putBoolean(PokerFragmentSectionPagerAdapter.KEY_SHOULD_HAVE_SPINNGO, data.getSettings().shouldHaveSpinNGo());
        bundle.putBoolean(PokerFragmentSectionPagerAdapter.KEY_SHOULD_HAVE_TOURNAMENT, data.getSettings().shouldHaveTournament());
        bundle.putBoolean(PokerFragmentSectionPagerAdapter.KEY_IS_SIMPLE_RING, data.getSettings().isSimpleRing());

        return bundle;
    }

    /**
     * Shared by both quick-filter rows. Being static, it holds the fragment explicitly and uses it
     * only to read the page id and send local messages.
     */
    private static class PokerFragmentTabChangeListener extends PokerTabSelectedListener {

        private final StockFragment stockFragment;

        private PokerFragmentTabChangeListener(StockFragment stockFragment) {
            super(null, stockFragment.getResources());
            this.stockFragment = stockFragment;
        }

        /**
         * Applies the base selected or unselected styling without sending a request.
         * createFilterTab calls it while the listener is detached.
         */
        public void changeTextColor(final TabLayout.Tab tab, boolean isSelected) {
            if (isSelected) {
                super.onTabSelected(tab);
            } else {
                super.onTabUnselected(tab);
            }
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            super.onTabSelected(tab);
            onQuickFilterSelected(tab);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Reselecting sends the same request again, so tapping the current tab resends it.
            super.onTabReselected(tab);
            onQuickFilterSelected(tab);
        }

        /**
         * A variant tab sets the variant and resets the limit to any, while a limit tab changes
         * only the limit. The tag must be the Integer that createFilterTab sets, or the cast
         * fails.
         */
        private void onQuickFilterSelected(TabLayout.Tab tab) {
            LocalUpdateFilterRequest filterRequest = LocalUpdateFilterRequest.create();
            if ((Integer) tab.getTag() == Filters.VARIANT_ID) {
                filterRequest.setVariant(tab.getId());
                filterRequest.setLimit(Limit.FILTER_LIMIT_ANY.getLimit());
            } else if ((Integer) tab.getTag() == Filters.LIMIT_ID) {
                filterRequest.setLimit(tab.getId());
            }
            filterRequest.setTableType(TableType.getByValue(stockFragment.getPageId()));
            stockFragment.sendLocalMessage(filterRequest);
        }
    }
}
