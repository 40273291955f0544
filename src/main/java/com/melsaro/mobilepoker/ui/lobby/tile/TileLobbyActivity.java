/*
 * The lobby activity for the tile layout: a pager of home, poker, deposit, optional casino and
 * account pages, with swiping disabled and a recent bar. initControllers creates the tile menu
 * controller and fills it with the playable currencies and the default currency's cash balance. If
 * the launch intent carried a page id from createBundle, it then opens that page and removes the
 * intent bundle. Later menu data arrives through updateMenuData, which forwards only the
 * currencies, the selected id and the balance.
 */
package com.melsaro.mobilepoker.ui.lobby.tile;

import android.os.Bundle;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableFiltersData;
import com.melsaro.mobilepoker.core.controlers.UpdateMenuDataCallback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.lobby.AbstractLobbyActivity;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.lobby.tile.controllers.NullTileLobbyMenuController;
import com.melsaro.mobilepoker.ui.lobby.tile.controllers.TileLobbyMenuController;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

import java.util.List;
import java.util.Map;

public class TileLobbyActivity extends AbstractLobbyActivity implements UpdateMenuDataCallback {
    private static final String TAG = "TileLobbyActivity";
    /**
     * Bundle key for the page to open on launch, prefixed with TAG to keep it distinct.
     */
    private static final String TILE_LOBBY_PAGE_ID = TAG + "_TILE_LOBBY_PAGE_ID";

    /**
     * A placeholder until initControllers replaces it with a TileLobbyMenuController created
     * through the factory.
     */
    private TileLobbyMenuController menuController = new NullTileLobbyMenuController();

    /**
     * The page id is a tab id such as TileLobbyTab.POKER.getId(); -1 is read as no page requested.
     */
    public static Bundle createBundle(int tileLobbyPageId) {
        Bundle bundle = new Bundle();
        bundle.putInt(TILE_LOBBY_PAGE_ID, tileLobbyPageId);
        return bundle;
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData, PokerConnection pokerConnection) {
        super.initControllers(screenOrientation, pokerData, pokerConnection);
        menuController = StockViewController.Factory.create(new TileLobbyMenuController(), this);
        // Both flags come from the settings: whether to show the currency icon, and whether to
        // show the balance instead of the currency.
        menuController.initMenu(pokerData.getSettings().isShowCurrencyIcon(), pokerData.getSettings().shouldShowBalanceInsteadOfCurrency());
        // The default currency's id is used both as the selected currency and to fetch its cash
        // balance.
        menuController.updateMenu(pokerData.getPlayableCurrencies(),
                pokerData.getDefaultCurrency().getId(),
                pokerData.getCashCurrencyBalance(pokerData.getDefaultCurrency().getId()));

        Bundle pokerIntentBundle = getPokerIntentBundle();
        // A missing bundle or key yields -1, which leaves the active page unchanged.
        int tileLobbyPageId = pokerIntentBundle != null ? pokerIntentBundle.getInt(TILE_LOBBY_PAGE_ID, -1) : -1;
        if (tileLobbyPageId != -1) {
            setActivePage(tileLobbyPageId);
            removeIntentBundle();
        }
    }

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle intentBundle) {
        super.initActivityViews(screenOrientation, intentBundle);

        //adapt layout to keyboard opening and closing
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.lobby_container), (v, insets) -> {
            // Bottom padding equals the keyboard (IME) inset, so the content moves above the
            // keyboard; with the keyboard closed the inset is 0 and the padding goes away.
            v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom);
            return insets;
        });

        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_tile_lobby;
    }

    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        return new TileLobbySectionPagerAdapter(getSupportFragmentManager(), getLifecycle());
    }

    @Override
    public void updateMenuData(List<CurrencyData> currencies,
                               int currencyId, TableFiltersData availableTables, Map<Integer, Filters> activeFilters, PlayerBalanceData balanceData) {
        // availableTables and activeFilters are ignored; the tile menu takes only the currencies,
        // the selected id and the balance.
        menuController.updateMenu(currencies, currencyId, balanceData);
    }

    @Override
    protected Bundle getSectionPagerAdapterBundle(PokerData pokerData) {
        Bundle sectionPagerAdapterBundle = super.getSectionPagerAdapterBundle(pokerData);
        // These two flags are what TileLobbySectionPagerAdapter.addTabs reads to decide tab titles
        // and the casino tab.
        sectionPagerAdapterBundle.putBoolean(TileLobbySectionPagerAdapter.KEY_SHOW_TAB_TITLE, pokerData.getSettings().shouldShowLobbyTabTitlePortrait());
        sectionPagerAdapterBundle.putBoolean(TileLobbySectionPagerAdapter.KEY_SHOW_CASINO_TAB, pokerData.getSettings().isCasinoEnabled());
        return sectionPagerAdapterBundle;
    }

    @Override
    protected DrawerActor getDefaultDrawerActorRight(ScreenOrientation screenOrientation) {
        // No default right-side drawer in this lobby.
        return null;
    }

    @Override
    protected boolean hasRecentBar(ScreenOrientation screenOrientation) {
        return true;
    }

    @Override
    protected boolean shouldEnablePagerSwipe() {
        // Swiping is disabled, so pages change only by other means such as setActivePage.
        return false;
    }

}
