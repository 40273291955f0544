/*
 * Runs the casino lobby in two modes. List mode shows a header and a horizontal game row for each
 * main-menu category, and grid mode shows every game of one category under a title. A scrollable
 * tab strip holds a built-in "all" tab with id NO_SELECTED_PAGE plus one tab per top-menu
 * category. Choosing "all" returns to list mode, and choosing a category shows its grid from
 * cached data or sends a server request for it. Controller callbacks rebuild the tabs and a map of
 * every category keyed by id. Tapping a game sends a local open request. openCasino then asks for
 * a launch URL, and launchCasino starts the WebView activity or shows an error.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.casino.lobby;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenCasinoRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategoriesAndGamesRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategory;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategoryAndGames;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoLaunchUrlRequest;
import com.melsaro.mobilepoker.core.controlers.CasinoGamesCallback;
import com.melsaro.mobilepoker.core.controlers.CasinoGamesController;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.common.PokerTabSelectedListener;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapterWithoutDiffer;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.TwoListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.IRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.tile.MarginItemDecoration;
import com.melsaro.mobilepoker.ui.lobby.tile.casino.game.TileCasinoWebViewActivity;
import com.melsaro.mobilepoker.ui.memberProfile.MustUpdateMemberProfileDialog;
import com.melsaro.mobilepoker.ui.shop.CurrencyChangeCallback;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.views.LeftRightMarginItemDivider;
import com.melsaro.mobilepoker.ui.views.TopBottomMarginItemDivider;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CasinoFragment extends StockFragment implements CasinoGamesCallback, CurrencyChangeCallback {

    /**
     * Id of the "all" tab. setActivePageId also takes it to mean list mode.
     */
    private final static int NO_SELECTED_PAGE = -1;
    /**
     * Grid used in single-category mode. It binds tiles with the same onBind as the nested rows,
     * so a tap opens a game the same way in both modes.
     */
    private final RecyclerAdapter<CasinoGameUIData> allItemsGridAdapter = new RecyclerAdapter<>(
            new CasinoGameItemHolderFactory(),
            new RecyclerViewBinder<>((viewHolder, data, position) -> onBind((CasinoGameViewHolder) viewHolder, data))
    );
    /**
     * The primary items are category headers and the secondary items are game rows. Each binder
     * method casts to its own holder and data type and calls the matching onBind overload.
     */
    private final TwoListRecyclerAdapter<CasinoCategoryUIData, CasinoCategoryGamesUIData> categoryAndGameAdapter = new TwoListRecyclerAdapter<>(new CasinoCategoryAndGamesHolderFactory(), new IRecyclerViewBinder<RecyclerData>() {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, RecyclerData data, int position) {
            onBind((CasinoCategoryViewHolder) viewHolder, (CasinoCategoryUIData) data);
        }

        @Override
        public void onSecondaryItem(RecyclerView.ViewHolder viewHolder, RecyclerData data, int position) {
            onBind((CasinoCategoryGamesViewHolder) viewHolder, (CasinoCategoryGamesUIData) data);
        }
    });

    /**
     * Tabs keyed by category id, rebuilt together with the tabs in updateCategories. A page id
     * with no entry here has no tab.
     */
    private final HashMap<Integer, TabLayout.Tab> tabMap = new HashMap<>();
    private final CasinoLaunchData casinoLaunchData = new CasinoLaunchData();
    /**
     * Every category from the last update, keyed by id, including those hidden from the main menu.
     * This lets setActivePageId and onShowAllGames find categories that have no tab.
     */
    private final HashMap<Integer, CasinoCategoryAndGames> casinoCategoriesAndGames = new HashMap<>();

    private TabLayout tabLayout;
    private Drawable tabLayoutIndicator;
    private RecyclerView categoriesAndGamesRecyclerView;
    private RecyclerView allItemsGridRecyclerView;
    private PokerTextView allItemsCategoryTitle;

    @Override
    public void createControllersView(ScreenOrientation screenOrientation, View fragmentView) {
        super.createControllersView(screenOrientation, fragmentView);

        //tabLayout
        tabLayout = fragmentView.findViewById(R.id.tab_layout);
        // The default indicator is kept because setActivePageId removes it for tab-less
        // categories, and each selection or reselection puts it back.
        tabLayoutIndicator = tabLayout.getTabSelectedIndicator();
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new PokerTabSelectedListener(null, getResources()) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // The "all" tab returns to list mode, and every other tab shows the grid of the
                // category matching its id.
                if (tab.getId() == NO_SELECTED_PAGE) {
                    resetRecyclerStateVisibility();
                } else {
                    onShowAllGames(tab.getId());
                }
                tabLayout.setSelectedTabIndicator(tabLayoutIndicator);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
                tabLayout.setSelectedTabIndicator(tabLayoutIndicator);
            }
        });

        //all items recyclers
        allItemsGridRecyclerView = fragmentView.findViewById(R.id.casino_fragment_all_items_recycler_view);

        allItemsGridRecyclerView.setAdapter(allItemsGridAdapter);
        // The grid needs tabLayout and the views below it, so createControllersView must run
        // before initControllers, which builds the tabs.
        allItemsGridRecyclerView.addItemDecoration(new MarginItemDecoration(2, 16));

        allItemsCategoryTitle = fragmentView.findViewById(R.id.casino_fragment_all_items_category_title);

        //category with game items
        categoriesAndGamesRecyclerView = fragmentView.findViewById(R.id.casino_fragment_categories_and_games_recycler_view);
        int bottomMargin = (int) getResources().getDimension(R.dimen.recycler_item_padding);
        categoriesAndGamesRecyclerView.addItemDecoration(new TopBottomMarginItemDivider(bottomMargin));

        categoriesAndGamesRecyclerView.setAdapter(categoryAndGameAdapter);

        // The fragment starts in list mode, with the grid and its title hidden.
        resetRecyclerStateVisibility();
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData, PokerConnection pokerConnection) {
        super.initControllers(screenOrientation, pokerData, pokerConnection);
        // Token and currency are set before the tabs and categories are built, because
        // onShowAllGames asks the launch data whether it is valid before it requests games.
        casinoLaunchData.setPokerAppToken(pokerConnection.getCredentials().getToken());
        casinoLaunchData.setCurrencyCode(pokerData.getDefaultCurrency().getCode());
        // updateCategories selects the "all" tab before updateCategoriesAndGames fills the
        // category map and the list.
        updateCategories(pokerData.getTopMenuCasinoCategories());
        updateCategoriesAndGames(pokerData.getCasinoCategoriesAndGames());
    }


    @Override
    protected int getLayout(ScreenOrientation orientationType) {
        return R.layout.fragment_casino_layout;
    }

    @Override
    public void setActivePageId(int pageId) {
        // The grid adapter is first given an argument-less updateList, before any branch runs.
        allItemsGridAdapter.updateList();

        TabLayout.Tab tab = tabMap.get(pageId);
        // A category that has no tab, for example one opened by view-all from the main list but
        // not in the top menu, shows its grid straight from the map. Then every tab is deselected
        // and the indicator is hidden, so no tab looks active. An id missing from the map gives an
        // empty grid.
        if (tab == null && pageId != NO_SELECTED_PAGE) {
            showAllGames(casinoCategoriesAndGames.get(pageId));
            tabLayout.selectTab(null);
            tabLayout.setSelectedTabIndicator(null);
        } else if (tab != null && pageId != NO_SELECTED_PAGE) {
            // Selecting a category tab fires the tab listener, which calls onShowAllGames. If that
            // tab is already selected, TabLayout reports a reselection instead, and that only
            // restores the indicator.
            tabLayout.selectTab(tab);
        } else {
            // Page id NO_SELECTED_PAGE selects the "all" tab.
            tabLayout.selectTab(tabMap.get(NO_SELECTED_PAGE));
        }
    }

    @Override
    public void onCasinoCategoryAndGames(List<CasinoCategoryAndGames> casinoCategoryAndGames) {
        updateCategoriesAndGames(casinoCategoryAndGames);
        // When a tab-less grid is showing, no tab is selected. getSelectedTabPosition then returns
        // -1, getTabAt gives null, and only the list is rebuilt.
        TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (selectedTab == null) {
            return;
        }
        // Refreshes the open grid only if the new data holds the selected tab's category.
        // Otherwise the grid keeps its current games.
        for (CasinoCategoryAndGames casinoCategory : casinoCategoryAndGames) {
            if (casinoCategory.getCategoryId() == selectedTab.getId()) {
                showAllGames(casinoCategory);
                break;
            }
        }
    }

    @Override
    public void onTopMenuCategories(List<CasinoCategory> casinoCategoryList) {
        updateCategories(casinoCategoryList);
    }


    @Override
    public void launchCasino(String url, String casinoAuthToken, boolean invalidateCasino, String error) {
        // The returned token is stored before the error check, so later requests use it even when
        // this launch fails.
        casinoLaunchData.setPokerAppToken(casinoAuthToken);

        // An empty URL shows the error dialog too, even when no error text came with it.
        if (!TextUtils.isEmpty(error) || TextUtils.isEmpty(url)) {
            getStockActivity().showPokerErrorDialog(error);
        } else {
            (getStockActivity()).startPokerActivity(
                    PokerActivityCreator.create(getStockActivity(), TileCasinoWebViewActivity.class, TileCasinoWebViewActivity.createBundle(url, invalidateCasino))
            );
        }
    }

    @Override
    public void openCasino(CasinoGamesController.OpenCasinoError error, String game, String name) {
        if (error == null) {
            // Null means the game may open. The pending local open request is consumed first, then
            // a launch URL is requested with the stored token and currency.
            sendLocalMessage(LocalOpenCasinoRequest.consume());
            sendRetrofitMessage(CasinoLaunchUrlRequest.getInstance(casinoLaunchData.getPokerAppToken(), game, casinoLaunchData.getCurrencyCode(), name));
        } else if (error == CasinoGamesController.OpenCasinoError.UpdateMemberProfile) {
            getStockActivity().showPokerDialog(MustUpdateMemberProfileDialog.class,
                    MustUpdateMemberProfileDialog.makeBundle(R.string.casino_profile_update_description, true));
        }
    }

    @Override
    public void onCurrencyChanged(CurrencyData currencyData) {
        // Changes the currency sent with later launch requests only.
        casinoLaunchData.setCurrencyCode(currencyData.getCode());
    }

    private void resetRecyclerStateVisibility() {
        allItemsGridRecyclerView.setVisibility(View.GONE);
        allItemsCategoryTitle.setVisibility(View.GONE);
        categoriesAndGamesRecyclerView.setVisibility(View.VISIBLE);
    }


    private void onShowAllGames(int categoryId) {
        // Three cases. A fully cached category shows its grid at once. A known but uncached
        // category sends a request when the launch data is valid, and the view stays as it is. An
        // unknown id, or invalid launch data, shows an empty grid.
        CasinoCategoryAndGames casinoCategoryAndGames = casinoCategoriesAndGames.get(categoryId);
        if (casinoCategoryAndGames != null && casinoCategoryAndGames.isAllCached()) {
            showAllGames(casinoCategoryAndGames);
        } else if (casinoCategoryAndGames != null && casinoLaunchData.isDataValid()) {
            sendRetrofitMessage(CasinoCategoriesAndGamesRequest.getInstance(casinoLaunchData.getPokerAppToken(), casinoCategoryAndGames.getCategoryId(), 0));
        } else {
            showAllGames(null);
        }

    }

    private void updateCategories(List<CasinoCategory> casinoCategoriesList) {
        // The tabs and tabMap are rebuilt from scratch, with the "all" tab always first.
        tabLayout.removeAllTabs();
        tabMap.clear();
        CasinoCategory allCasinoCategories = new CasinoCategory();
        allCasinoCategories.setId(NO_SELECTED_PAGE);
        allCasinoCategories.setName(getResources().getString(R.string.all));
        createTab(allCasinoCategories);

        // This runs while "all" is still the only tab, so the selection lands on it before any
        // category tab exists.
        setActivePageId(NO_SELECTED_PAGE);

        if (!casinoCategoriesList.isEmpty()) {
            for (CasinoCategory casinoCategory : casinoCategoriesList) {
                createTab(casinoCategory);
            }
        }
    }


    /**
     * The tab's id and the tabMap key are both the category id. A duplicate id adds a second tab
     * but replaces the first in tabMap.
     */
    private void createTab(CasinoCategory casinoCategory) {
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(R.layout.tab_layout);
        tab.setText(casinoCategory.getName());
        tab.setId(casinoCategory.getId());
        tab.setTag(casinoCategory.getIntegrator());
        tabMap.put(casinoCategory.getId(), tab);
        tabLayout.addTab(tab);
    }

    private void updateCategoriesAndGames(List<CasinoCategoryAndGames> casinoCategoryAndGames) {
        // The two lists grow together, one header and one game row per category, so matching
        // indexes belong to the same category.
        List<CasinoCategoryUIData> casinoCategoryUIData = new ArrayList<>();
        List<CasinoCategoryGamesUIData> casinoGamesUIData = new ArrayList<>();

        casinoCategoriesAndGames.clear();
        for (CasinoCategoryAndGames casinoCategory : casinoCategoryAndGames) {
            // Every category is kept in the map, but only those marked for the main menu are
            // listed.
            casinoCategoriesAndGames.put(casinoCategory.getCategoryId(), casinoCategory);
            if (!casinoCategory.isShowInMainMenu()) {
                continue;
            }
            casinoCategoryUIData.add(new CasinoCategoryUIData(casinoCategory.getCategoryId(), casinoCategory.getCategoryName()));
            casinoGamesUIData.add(new CasinoCategoryGamesUIData(casinoCategory.getCategoryId(), CasinoGameUIData.createCasinoUIData(casinoCategory.getCasinoGameList(), casinoCategory.getIntegrator(), CasinoGameUIData.NO_LIMIT)));
        }

        categoryAndGameAdapter.updateList(casinoCategoryUIData, casinoGamesUIData, 1, false, 0, 0);

    }

    /**
     * Switches to grid mode. Passing null leaves an empty grid under whatever title was last set.
     */
    private void showAllGames(CasinoCategoryAndGames casinoCategoryAndGames) {
        categoriesAndGamesRecyclerView.setVisibility(View.GONE);
        allItemsGridRecyclerView.setVisibility(View.VISIBLE);
        allItemsCategoryTitle.setVisibility(View.VISIBLE);

        if (casinoCategoryAndGames == null) {
            allItemsGridAdapter.updateList();
        } else {
            allItemsCategoryTitle.setText(casinoCategoryAndGames.getCategoryName());
            allItemsGridAdapter.updateList(CasinoGameUIData.createCasinoUIData(casinoCategoryAndGames.getCasinoGameList(), casinoCategoryAndGames.getIntegrator(), CasinoGameUIData.NO_LIMIT));
        }
    }

    /**
     * Each tap sends a local open request carrying the game code and casino name of the bound
     * item.
     */
    private void onBind(CasinoGameViewHolder viewHolder, CasinoGameUIData casinoGameUIData) {

        ImageUtil.setImage(viewHolder.image, casinoGameUIData.getImageUrl());
        viewHolder.textView.setText(casinoGameUIData.getName());

        viewHolder.itemView.setOnClickListener((v) ->
                sendLocalMessage(LocalOpenCasinoRequest.create(casinoGameUIData.getGameCode(), casinoGameUIData.getCasinoName())));
    }

    /**
     * View-all goes through setActivePageId, which handles categories both with and without a tab.
     */
    private void onBind(CasinoCategoryViewHolder viewHolder, CasinoCategoryUIData casinoCategoryUIData) {
        viewHolder.text.setText(casinoCategoryUIData.getName());
        viewHolder.viewAll.setOnClickListener(v -> setActivePageId(casinoCategoryUIData.getId()));
    }

    private void onBind(CasinoCategoryGamesViewHolder viewHolder, CasinoCategoryGamesUIData casinoGame) {
        // Each bind creates a new adapter and layout manager, so a recycled row never keeps the
        // previous category's games.
        RecyclerAdapterWithoutDiffer<CasinoGameUIData> categoryGameAdapter = new RecyclerAdapterWithoutDiffer<>(
                new CasinoGameItemHolderFactory(),
                new RecyclerViewBinder<>((gameViewHolder, data, position) -> onBind((CasinoGameViewHolder) gameViewHolder, data))
        );

        viewHolder.casinoCategoryGamesRecyclerView.setLayoutManager(new CasinoGameLayoutManager(getContext()));
        viewHolder.casinoCategoryGamesRecyclerView.setAdapter(categoryGameAdapter);
        int rightMargin = (int) getResources().getDimension(R.dimen.recycler_item_padding);
        // recycled holders keep their decoration, so add it only once
        if (viewHolder.casinoCategoryGamesRecyclerView.getItemDecorationCount() == 0) {
            viewHolder.casinoCategoryGamesRecyclerView.addItemDecoration(new LeftRightMarginItemDivider(rightMargin));
        }
        categoryGameAdapter.updateList(casinoGame.getCasinoGameUIDataList());
    }


    /**
     * A horizontal layout manager for the game rows that sizes every item from the row width.
     */
    private static class CasinoGameLayoutManager extends LinearLayoutManager {

        public CasinoGameLayoutManager(Context context) {
            super(context, RecyclerView.HORIZONTAL, false);
        }

        // shows two and a half items across the visible width
        @Override
        public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
            // For example, a row 1000 px wide gives items 400 px wide. Returning true accepts
            // every layout params object once its width is changed.
            lp.width = (int) (getWidth() / (double) 2.5);
            return true;
        }
    }
}
