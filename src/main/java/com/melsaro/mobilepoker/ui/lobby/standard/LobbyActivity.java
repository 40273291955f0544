/*
 * Runs the standard lobby screen. It picks a layout for the orientation, swaps the Null-prefixed
 * default controllers for real ones in initControllers, and feeds them data when the game service
 * connects and when the tab, menu data, filters, club or referral state change. The current tab is
 * always read through getPageId and mapped to a TableType. That one value keys the menu update,
 * the filter type and the LocalGetFiltersRequest, both on connect and on every page change, so
 * these stay on the same game kind. On connect it may also show a one-off feature banner popup.
 */
package com.melsaro.mobilepoker.ui.lobby.standard;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.viewpager2.widget.ViewPager2;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalGetFiltersRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.ContactData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableFiltersData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.core.controlers.AccountSetReferralCallback;
import com.melsaro.mobilepoker.core.controlers.ClubSettingsCallback;
import com.melsaro.mobilepoker.core.controlers.ExternalAlignmentCallback;
import com.melsaro.mobilepoker.core.controlers.FilterCallback;
import com.melsaro.mobilepoker.core.controlers.TableFiltersCallback;
import com.melsaro.mobilepoker.core.controlers.UpdateMenuDataCallback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.storage.FeatureBannerPreferenceStorage;
import com.melsaro.mobilepoker.ui.casino.FabViewController;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.dialogs.FeatureBannerDialog;
import com.melsaro.mobilepoker.ui.joinclub.ClubController;
import com.melsaro.mobilepoker.ui.joinclub.NullClubController;
import com.melsaro.mobilepoker.ui.lobby.AbstractLobbyActivity;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.lobby.filters.FiltersUIController;
import com.melsaro.mobilepoker.ui.lobby.filters.NullFiltersUIController;
import com.melsaro.mobilepoker.ui.lobby.standard.controllers.ExternalAlignmentUIController;
import com.melsaro.mobilepoker.ui.lobby.standard.controllers.LobbyMenuController;
import com.melsaro.mobilepoker.ui.lobby.standard.controllers.NullExternalAlignmentUIController;
import com.melsaro.mobilepoker.ui.lobby.standard.controllers.NullLobbyMenuController;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;
import java.util.Map;

public class LobbyActivity extends AbstractLobbyActivity implements ClubSettingsCallback, AccountSetReferralCallback, UpdateMenuDataCallback, FilterCallback,
                                                                    ExternalAlignmentCallback, TableFiltersCallback{

    /**
     * Each controller field starts as a Null-prefixed object, so every callback has a non-null
     * target before initControllers replaces it.
     */
    private FiltersUIController filtersUIController = new NullFiltersUIController();
    private LobbyMenuController menuController = new NullLobbyMenuController();
    /**
     * Replaced only in landscape, so in portrait the club and referral callbacks below keep
     * reaching this NullClubController.
     */
    private ClubController clubController = new NullClubController();
    private ExternalAlignmentUIController externalAlignmentUIController = new NullExternalAlignmentUIController();

    @LayoutRes
    @Override
    protected int getLayout(ScreenOrientation orientation) {
        // Any landscape variant selects the landscape layout, and every other orientation falls
        // back to the portrait one.
        return orientation.isAnyLandscape() ?
                R.layout.landscape_lobby_activity :
                R.layout.portrait_lobby_activity;
    }
    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // Club data comes from the server HTTP config plus a bundle built from the settings, the
        // same pair onClubSettingsChanged later supplies directly.
        clubController.updateDataFromSettings(pokerData.getServerConfigData().getServerHttp(), ClubController.makeBundle(pokerData.getSettings()));
        final CurrencyData currency =  pokerData.getDefaultCurrency();
        // The tab the pager shows now decides the table type, and that single value is passed to
        // the menu, the filters and the filter request so they agree.
        final TableType tableType = TableType.getByValue(getPageId());
        // The default currency's id marks which of the playable currencies the menu shows as
        // current, and the filters get the same id.
        menuController.updateMenu(pokerData.getPlayableCurrencies(), currency.getId(), tableType);
        filtersUIController.updateCurrency(currency.getId());
        filtersUIController.updateFiltersType(tableType);
        sendLocalMessage(LocalGetFiltersRequest.create(tableType));
        externalAlignmentUIController.updateVisibility(pokerData.isExternalAlignmentActive());
        // The banner list and email templates both come from settings, and
        // displayFeatureBannerDialog decides whether anything is shown.
        displayFeatureBannerDialog(pokerData.getSettings().getFeatureBannerList(), pokerData.getSettings().getEmailTemplates());
    }
    @Override
    public void initControllers(ScreenOrientation orientation, final PokerData pokerData, final PokerConnection pokerConnection){
        super.initControllers(orientation, pokerData, pokerConnection);
        // The factory ties each new controller to this activity, and the result replaces the Null
        // default used until now.
        filtersUIController = StockViewController.Factory.create(new FiltersUIController(), this);
        menuController = StockViewController.Factory.create(new LobbyMenuController(), this);
        final FabViewController fabViewController = StockViewController.Factory.create(new FabViewController(), this);
        externalAlignmentUIController = StockViewController.Factory.create(new ExternalAlignmentUIController(), this);
        // No club controller is built in portrait, so the Null version from the field stays in
        // place there.
        if(orientation.isAnyLandscape())
            clubController = StockViewController.Factory.create(new ClubController(), this);
        // The bannerHandler comes from the base class and is passed to the menu along with the
        // play-now and currency-icon settings.
        menuController.initMenu(pokerData.getSettings().shouldHavePlayNow(),pokerData.getSettings().isShowCurrencyIcon(), bannerHandler);
        filtersUIController.init(pokerData.getSettings().getLobbyFilterSettings(), pokerData.getSettings().shouldHavePlayNow(), pokerData.getFilters(),TableType.getByValue(getPageId()), pokerData.getAllTableFilters());
        // The messenger contact is passed only when settings enable the messenger FAB, and
        // otherwise the FAB controller gets null.
        final ContactData messengerContact = pokerData.getSettings().shouldShowMessengerFab() ? pokerData.getSettings().getMessengerContact() : null;
        fabViewController.init(pokerData.getCasinosInfo(), messengerContact);
    }
    @Override
    protected void initActivityViews( ScreenOrientation orientation, Bundle savedInstanceState){
        super.initActivityViews(orientation, savedInstanceState);
        // On each page change the tab is read again from getPageId, not from the position
        // argument, and every controller that depends on it is brought in line.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                final TableType selectedTab = TableType.getByValue(getPageId());
                // Play Now is enabled only while the PLAY_NOW tab is selected, so switching away
                // turns it off again.
                menuController.enablePlayNow(selectedTab == TableType.PLAY_NOW);
                filtersUIController.updateFiltersType(selectedTab);
                // A new filter request is sent for the newly selected tab, as on connect.
                sendLocalMessage(LocalGetFiltersRequest.create(selectedTab));
                menuController.updateSelectedTab(selectedTab);
                globalChatPreviewViewController.onTabChanged(selectedTab);
            }
        });
        // Only the portrait layout's title view is filled, with fixed text, and the landscape
        // layout is left as inflated.
        if(orientation.isAnyPortrait()){
            final PokerTextView lobbyTitle = findViewById(R.id.lobby_title);
            lobbyTitle.setText("Example Club");
        }
    }
    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        // The adapter builds its tabs from the flags that getSectionPagerAdapterBundle adds below.
        return new LobbySectionPagerAdapter(getSupportFragmentManager(), getLifecycle());
    }
    @Override
    public boolean closeDrawer() {
        // The base class closes the drawer first. The filters controller is told in every case,
        // and the base result is returned unchanged.
        boolean drawerClosed = super.closeDrawer();
        filtersUIController.onDrawerClose();
        return drawerClosed;
    }
    @Override
    public void onNewReferralSet(String referral, String currentHostSite) {
        // Referral and club events are forwarded to clubController, which in portrait is the Null
        // version.
        clubController.onJoinToClub(currentHostSite, referral);
    }
    @Override
    public void onNoRequestedReferralFound(String referral) {
        clubController.onClubNotFound(referral);
    }
    @Override
    public void onClubSettingsChanged(Bundle clubSettings, String hostSite) {
        clubController.updateDataFromSettings(hostSite, clubSettings);
    }
    @Override
    public void onLeave(String hostSite) {
        clubController.onLeave(hostSite);
    }
    @Override
    public void onReferralError(String message) {
        // A referral failure is reported through the shared error path, typed as an account
        // referral error.
        sendError(ErrorType.ACCOUNT_REFERRAL_ERROR, message);
    }
    @Override
    public void updateMenuData(List<CurrencyData> playableCurrencies, int currentCurrencyId, TableFiltersData tableFiltersData,
                               Map<Integer, Filters> filters, PlayerBalanceData playerBalanceData) {
        final int pageId = getPageId();
        // Nothing is updated while the page id is invalid. When it is valid, only the currency
        // list and current currency id are applied, keyed to the current tab.
        if(isPageIdValid(pageId)){
            final TableType tableType = TableType.getByValue(pageId);
            menuController.updateMenu(playableCurrencies, currentCurrencyId, tableType);
            filtersUIController.updateCurrency(currentCurrencyId);
        }
    }
    @Override
    public void onFilterChanged(Filters filters, TableFiltersData tableFiltersData, boolean isSearchEmpty) {
        // Only the Filters object is passed on, so the menu can reflect the active filters.
        menuController.onFilterChanged(filters);
    }
    @Override
    public void onExternalAlignment(boolean showExternalAlignmentUI) {
        externalAlignmentUIController.updateVisibility(showExternalAlignmentUI);
    }
    @Override
    public void openExternalAlignmentUrl(String url) {
        // A null or empty URL shows a short error toast instead of trying to open it.
        if(TextUtils.isEmpty(url))
            PokerToast.showToast(this,  getResources().getString(R.string.error_while_trying_to_open_url), Toast.LENGTH_SHORT);
        else
            AndroidUtil.openUrl(this, url);
    }

    @Override
    public void onTableFiltersChanged(Map<Integer, TableFiltersData> tableFiltersData) {
        // The whole per-type map is handed over with the current tab's type, so the controller can
        // pick the entry for the visible tab.
        filtersUIController.updateFilters(tableFiltersData, TableType.getByValue(getPageId()));
    }

    private void displayFeatureBannerDialog(final List<FeatureBanner> bannerList, final String emailTemplates){
        // A new handler is built on each call, and it uses the preference storage to decide
        // whether the popup still needs to show.
        FeatureBannerHandler featureBannerHandler = new FeatureBannerHandler(bannerList, emailTemplates, new FeatureBannerPreferenceStorage(this));
        FeatureBanner.FeatureBannerLocation newFeature = FeatureBanner.FeatureBannerLocation.NEW_FEATURE_DESCRIPTION_POPUP;
        if(featureBannerHandler.shouldShowBannerPopup(newFeature, this)) {
            // The dialog is tagged with the location's enum name, NEW_FEATURE_DESCRIPTION_POPUP.
            showPokerDialog(FeatureBannerDialog.class, FeatureBannerDialog.makeBundle(featureBannerHandler, newFeature), false, newFeature.name());
        }
    }
    @Override
    protected Bundle getSectionPagerAdapterBundle(PokerData pokerData) {
        // Eight flags are added on top of the base bundle, and LobbySectionPagerAdapter.addTabs
        // reads them back under the same key constants.
        final Bundle bundle = super.getSectionPagerAdapterBundle(pokerData);
        bundle.putBoolean(LobbySectionPagerAdapter.KEY_SHOULD_SHOW_LOBBY_TAB_TITLE_PORTRAIT, pokerData.getSettings().shouldShowLobbyTabTitlePortrait());
        bundle.putBoolean(LobbySectionPagerAdapter.KEY_SHOULD_SHOW_LOBBY_TAB_TITLE_LANDSCAPE, pokerData.getSettings().shouldShowLobbyTabTitleLandscape());
        bundle.putBoolean(LobbySectionPagerAdapter.KEY_SHOULD_HAVE_PLAY_NOW, pokerData.getSettings().shouldHavePlayNow());
        bundle.putBoolean(LobbySectionPagerAdapter.KEY_SHOULD_HAVE_RING, pokerData.getSettings().shouldHaveRing());
        bundle.putBoolean(LobbySectionPagerAdapter.KEY_IS_SIMPLE_RING, pokerData.getSettings().isSimpleRing());
        bundle.putBoolean(LobbySectionPagerAdapter.KEY_SHOULD_HAVE_SITNGO, pokerData.getSettings().shouldHaveSitNGo());
        bundle.putBoolean(LobbySectionPagerAdapter.KEY_SHOULD_HAVE_SPINNGO, pokerData.getSettings().shouldHaveSpinNGo());
        bundle.putBoolean(LobbySectionPagerAdapter.KEY_SHOULD_HAVE_TOURNAMENT, pokerData.getSettings().shouldHaveTournament());
        return bundle;
    }
    @Override
    protected boolean hasRecentBar( ScreenOrientation orientation){
        // The recent bar is kept in every orientation.
        return true;
    }
    @Override
    public void onNoReferralChange() {}
}
