/*
 * Hosts the table screen: a ViewPager2 of table fragments, plus drawer, settings, history, casino
 * and table-info controllers chosen by screen orientation. initControllers does the first fill
 * from PokerData and closes the screen if there is no active table. After that, the callback
 * methods push profile, balance, drawer and table updates into the same controllers. Swiping to a
 * page sends a LocalSwitchTableRequest with that page's table id, and onTablesChanged rebuilds the
 * pages and jumps to the active table. Back closes the drawer or asks to leave the table through a
 * local message.
 */
package com.melsaro.mobilepoker.ui.table;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalLeaveTableRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.storage.FeatureBannerPreferenceStorage;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.common.SectionPagerUIController;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.dialogs.AskQuestionDialog;
import com.melsaro.mobilepoker.ui.dialogs.FeatureBannerDialog;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.drawer.DrawerDataCallback;
import com.melsaro.mobilepoker.ui.lobby.DrawerSettings;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableUIData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.callbacks.GestureCallback;
import com.melsaro.mobilepoker.ui.table.callbacks.TableCallback;
import com.melsaro.mobilepoker.ui.table.callbacks.TableDataCallback;
import com.melsaro.mobilepoker.ui.table.callbacks.TablePlayerStatusCallback;
import com.melsaro.mobilepoker.ui.table.controllers.LandscapeTableSettingsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NavigationHistoryTableController;
import com.melsaro.mobilepoker.ui.table.controllers.NullNavigationHistoryTableController;
import com.melsaro.mobilepoker.ui.table.controllers.NullRingTableInfoViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NullTableCasinoViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NullTableSettingsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NullTournamentTableInfoViewController;
import com.melsaro.mobilepoker.ui.table.controllers.PortraitTableSettingsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.RingTableInfoViewController;
import com.melsaro.mobilepoker.ui.table.controllers.TableCasinoViewController;
import com.melsaro.mobilepoker.ui.table.controllers.TableSettingsViewController;
import com.melsaro.mobilepoker.ui.table.controllers.TournamentTableInfoViewController;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.List;

public class PokerTableActivity extends StockActivity implements DrawerDataCallback,
		TableDataCallback,
		TablePlayerStatusCallback,
		TableCallback,
		GestureCallback {

	private ViewPager2 pokerTableViewPager;
	private PokerTablePager pokerTablePager = null;

	// View controllers
	private TableCasinoViewController tableCasinoViewController = new NullTableCasinoViewController();
	/**
	 * Null* defaults fill in until initControllers runs; landscape replaces only the settings and
	 * history controllers, so casino, ring info and tournament info stay Null* there.
	 */
	private TableSettingsViewController tableSettingsViewController = new NullTableSettingsViewController();
	private NavigationHistoryTableController navigationHistoryTableController = new NullNavigationHistoryTableController();
	private RingTableInfoViewController ringTableInfoViewController = new NullRingTableInfoViewController();
	private TournamentTableInfoViewController tournamentTableInfoViewController = new NullTournamentTableInfoViewController();

	//**************************
	// ACTIVITY LIFECYCLE CALLS
	//**************************

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The open sound plays only on a fresh start, not when the activity is recreated, for
		// example after rotation.
		if (savedInstanceState == null) {
			playSound("tableopen.wav");
		}
	}

	@Override
	public void onBackPressed() {
		// Back never finishes the activity directly; leaving the table goes out as a local
		// message, and the activity only finishes in closeTable or initControllers.
		if (drawerManager.isDrawerOpen()) {
			drawerManager.closeDrawer();
		} else {
			sendLocalMessage(LocalLeaveTableRequest.create());
		}
	}

	//**************
	// UI METHODS
	//**************

	@Override
	protected int getLayout(ScreenOrientation screenOrientation) {
		// Only the two regular orientations have a layout; any other value throws.
		switch (screenOrientation) {
			case REGULAR_PORTRAIT:
				return R.layout.portrait_table_layout_activity;
			case REGULAR_LANDSCAPE:
				return R.layout.landscape_poker_table_activity;
			default:
				throw new IllegalArgumentException("What orientation is this?");
		}
	}

	@Override
	protected ThemeType getThemeType() {
		return ThemeType.THEME_NO_ACTION_BAR;
	}

	@Override
	public void openDrawer(DrawerActor drawerActor) {
		// Table chat has no drawer of its own, so it opens the history drawer and the history
		// controller switches to its chat view.
		if (drawerActor == DrawerActor.TABLE_CHAT) {
			super.openDrawer(DrawerActor.TABLE_HISTORY);
			navigationHistoryTableController.openChat();
		} else {
			super.openDrawer(drawerActor);
		}
	}

	@Override
	protected DrawerActor getDefaultDrawerActor(ScreenOrientation screenOrientation) {
		// Any landscape variant gets the landscape settings drawer; everything else falls back to
		// portrait.
		if (screenOrientation.isAnyLandscape()) {
			return DrawerActor.TABLE_LANDSCAPE_SETTINGS;
		} else {
			return DrawerActor.TABLE_PORTRAIT_SETTINGS;
		}
	}

	@Override
	protected boolean hasRecentBar(ScreenOrientation screenOrientation) {
		return screenOrientation.isAnyPortrait();
	}

	@Override
	public void closeTable() {
		finish();
	}

	@Override
	protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
		super.initActivityViews(screenOrientation, savedInstanceState);

		// The pager must be built here, because onTablesChanged uses pokerTablePager and
		// pokerTableViewPager without null checks.
		initPokerTableFragmentPagerAdapter();
		if (screenOrientation.isAnyPortrait()) {
			// The leave button goes through onBackPressed, so an open drawer is closed before a
			// leave request is sent.
			findViewById(R.id.leave_table_button).setOnClickListener(v -> {
				PokerTableActivity.this.onBackPressed();
			});
			View view = findViewById(R.id.table_top_bar);
			// The top bar may be absent from the inflated layout, so it is only styled when found.
			if (view != null) {
				view.setBackground(ContextCompat.getDrawable(this, R.drawable.top_bar));
			}
		}
	}

	private void initPokerTableFragmentPagerAdapter() {
		pokerTablePager = new PokerTablePager(this);
		pokerTableViewPager = findViewById(R.id.table_pager);
		pokerTableViewPager.setAdapter(pokerTablePager);
		// Swiping between tables follows the stored table setting
		pokerTableViewPager.setUserInputEnabled(getTableSettingsStorage().getSwipeToChangeTable());
		// ViewPager2 keeps up to five pages alive on each side of the current one, so switching
		// between nearby tables does not rebuild their fragments.
		pokerTableViewPager.setOffscreenPageLimit(5);
		pokerTableViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageSelected(int position) {
				// The guard skips the callback when the adapter is empty, since getItemId indexes
				// into the pager's list; the item id is the table id, narrowed back to int.
				if (pokerTablePager.getItemCount() > 0) {
					sendLocalMessage(LocalSwitchTableRequest.create((int) pokerTablePager.getItemId(position)));
				}
			}
		});
	}

	//*******************
	// CONTROLLER METHODS
	//*******************

	@Override
	public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData, PokerConnection connection) {
		super.initControllers(screenOrientation, pokerData, connection);

		// With no active table there is nothing to show, so the screen closes before any
		// controller is created.
		TableData tableData = pokerData.getActiveTable();
		if (tableData == null) {
			finish();
			return;
		}

		// Landscape gets only its settings controller, while portrait also gets casino and both
		// table info controllers; any other orientation keeps the Null* settings controller.
		if (screenOrientation.isRegularLandscape()) {
			tableSettingsViewController = StockViewController.Factory.create(new LandscapeTableSettingsViewController(), this);
		} else if (screenOrientation.isRegularPortrait()) {
			tableSettingsViewController = StockViewController.Factory.create(new PortraitTableSettingsViewController(), this);
			tableCasinoViewController = StockViewController.Factory.create(new TableCasinoViewController(), this);
			ringTableInfoViewController = StockViewController.Factory.create(new RingTableInfoViewController(), this);
			tournamentTableInfoViewController = StockViewController.Factory.create(new TournamentTableInfoViewController(), this);
		}

		// The history controller is created in every orientation and receives its own section
		// pager controller in init below.
		navigationHistoryTableController = StockViewController.Factory.create(new NavigationHistoryTableController(), this);

		int currencyId = pokerData.getDefaultCurrency().getId();
		int tableId = tableData.getTableInformation().getId();
		// A table id of 0 skips filling the pager here, so no pages are added at this step.
		if (tableId != 0) {
			onTablesChanged(pokerData.getRecentTablesList(), tableId);
		}

		tableSettingsViewController.init(pokerData.shouldShowPointsForCurrency(currencyId));
		navigationHistoryTableController.init(StockViewController.Factory.create(new SectionPagerUIController(), this), getSectionPagerAdapterBundle(pokerData));
		tableCasinoViewController.init(pokerData.getSettings().isTileLobbyEnabled(), pokerData.getSettings().isCasinoEnabled(), pokerData.isCasinoRunning());

		tableSettingsViewController.updateMemberProfile(
				pokerData.getServerConfigData().getServerHttp(),
				pokerData.getMemberProfile(),
				pokerData.getSettings().isWithdrawalRequireVerification(),
				pokerData.getSettings().shouldShowVerifiedStatus());
		tableSettingsViewController.updateBalance(pokerData.getPlayerBalanceList(), pokerData.getDefaultCurrency());

		// The last flag is true when at least one theme is enabled, matching the value later
		// passed to tableInformation.
		tableSettingsViewController.updateDrawerData(DrawerSettings.makeSettings(
				pokerData.getMemberProfile(),
				pokerData.getSettings(),
				getLobbySettingsPreferenceStorage(),
				getTableSettingsStorage(),
				tableData,
				currencyId,
				pokerData.getThemes().stream().anyMatch(PokerTheme::isEnabled)));

		// A pending question from the data is shown as a dialog as soon as the table opens.
		if (pokerData.getAskQuestion() != null) {
			showPokerDialog(AskQuestionDialog.class, AskQuestionDialog.makeBundle(pokerData.getAskQuestion()), false);
		}

		displayFeatureBannerDialog(pokerData.getSettings().getFeatureBannerList(), pokerData.getSettings().getEmailTemplates(), tableData);

		// The initial table state goes through the same tableInformation callback used for later
		// updates, so both paths refresh the drawer and info controllers the same way.
		tableInformation(
				tableData,
				tableData.getMyData(),
				pokerData.getCashCurrencyBalance(tableData.getCurrencyData().getId()),
				pokerData.getCashDollarBalance(tableData.getCurrencyData().getId()),
				pokerData.getSettings(),
				pokerData.getMemberProfile(),
				pokerData.getServerConfigData().getServerHttp(),
				pokerData.getCustomizedSettingsData(),
				pokerData.getThemes().stream().anyMatch(PokerTheme::isEnabled));
	}

	/**
	 * Chooses the banner location from the table type: a tournament table checks
	 * TOURNAMENT_TABLE_INFO, any other table checks RING_TABLE_INFO. The dialog opens only when
	 * the handler says that location should show a popup now. The location name is passed as the
	 * final dialog argument.
	 */
	private void displayFeatureBannerDialog(List<FeatureBanner> featureBannerData, String emailTemplates, TableData tableData) {
		FeatureBannerHandler featureBannerHandler = new FeatureBannerHandler(featureBannerData, emailTemplates, new FeatureBannerPreferenceStorage(this));

		FeatureBanner.FeatureBannerLocation featureBannerLocation = FeatureBanner.FeatureBannerLocation.RING_TABLE_INFO;
		if (tableData.isAnyTournament()) {
			featureBannerLocation = FeatureBanner.FeatureBannerLocation.TOURNAMENT_TABLE_INFO;
		}

		if (featureBannerHandler.shouldShowBannerPopup(featureBannerLocation, this)) {
			showPokerDialog(FeatureBannerDialog.class, FeatureBannerDialog.makeBundle(featureBannerHandler, featureBannerLocation), false, featureBannerLocation.name());
		}
	}

	//****************************
	// TABLE CALLBACK LISTENERS
	//****************************

	@Override
	public void updateMemberProfile(MemberProfileMessageData profile,
									String serverHttp,
									boolean withdrawalRequireVerification,
									boolean shouldShowVerifiedStatus) {
		tableSettingsViewController.updateMemberProfile(serverHttp, profile, withdrawalRequireVerification, shouldShowVerifiedStatus);
	}

	@Override
	public void updatePlayerBalance(List<PlayerBalanceData> playerBalanceList,
									CurrencyData defaultCurrencyData,
									CurrencyData virtualCurrencyData,
									boolean shouldShowPoints) {
		tableSettingsViewController.updateBalance(playerBalanceList, defaultCurrencyData);
	}

	@Override
	public void updateDrawerItems(MemberProfileMessageData memberProfileData,
								  SettingsData settings,
								  TableData tableData,
								  int currencyId,
								  boolean themesEnabled) {
		tableSettingsViewController.updateDrawerData(DrawerSettings.makeSettings(memberProfileData,
				settings,
				getLobbySettingsPreferenceStorage(),
				getTableSettingsStorage(),
				tableData,
				currencyId,
				themesEnabled));
	}

	@Override
	public void updateAvatarImage(AvatarUploadData avatarUploadData, String serverHttp) {
		tableSettingsViewController.updateAvatar(avatarUploadData, serverHttp);
	}

	//****************************
	// SHOW DATA METHODS
	//****************************

	@Override
	public void tableInformation(TableData tableData,
								 PlayerData myData,
								 PlayerBalanceData cashBalanceData,
								 long cashDollarBalance,
								 SettingsData settingsData,
								 MemberProfileMessageData memberProfileData,
								 String serverHttp,
								 CustomizedSettingsData customizedSettingsData,
								 boolean themesEnabled) {
		// Drawer data is rebuilt only while the drawer is closed; an open drawer keeps its current
		// items.
		if (!drawerManager.isDrawerOpen()) {
			tableSettingsViewController.updateDrawerData(DrawerSettings.makeSettings(
					memberProfileData,
					settingsData,
					getLobbySettingsPreferenceStorage(),
					getTableSettingsStorage(),
					tableData,
					tableData.getCurrencyData().getId(),
					themesEnabled));
		}

		// A fresh handler is built on each call from the settings' banner list, and both info
		// controllers are updated whatever the table type.
		FeatureBannerHandler featureBannerHandler = new FeatureBannerHandler(settingsData.getFeatureBannerList(), settingsData.getEmailTemplates(), new FeatureBannerPreferenceStorage(this));
		ringTableInfoViewController.update(tableData, featureBannerHandler);
		tournamentTableInfoViewController.updateData(tableData);
	}

	@Override
	public void tournamentInfo(TableData tableData,
							   int myPlayerId,
							   String serverHttp,
							   List<FeatureBanner> featureBannerList,
							   String emailTemplates) {
		// Does the same as the end of tableInformation, but takes the banner list and templates
		// directly instead of from SettingsData.
		FeatureBannerHandler featureBannerHandler = new FeatureBannerHandler(featureBannerList, emailTemplates, new FeatureBannerPreferenceStorage(this));
		ringTableInfoViewController.update(tableData, featureBannerHandler);
		tournamentTableInfoViewController.updateData(tableData);
	}

	//**************************************
	// TABLE SWITCHING LISTENERS AND HELPERS
	//**************************************

	@Override
	public void onTablesChanged(List<RecentTableUIData> recentTables, int activeTableId) {
		// getTablePosition returns 0 for an id it does not hold, so an unknown active table
		// selects the first page; a change of page fires onPageSelected, which sends a switch
		// request for that table.
		pokerTablePager.updatePokerTables(recentTables);
		pokerTableViewPager.setCurrentItem(pokerTablePager.getTablePosition(activeTableId), true);
	}

	@Override
	public void swipeStatus(boolean enabled) {
		// Lets a caller turn swiping on or off after the initial value set from table settings
		// storage.
		pokerTableViewPager.setUserInputEnabled(enabled);
	}

	@Override
	protected boolean shouldEnableDrawer() {
		return true;
	}

	@Override
	protected Bundle getSectionPagerAdapterBundle(PokerData pokerData) {
		// Keys are plain string literals, so whatever reads this bundle must use the same strings.
		Bundle sectionPagerAdapterBundle = super.getSectionPagerAdapterBundle(pokerData);
		sectionPagerAdapterBundle.putBoolean("KEY_IS_GLOBAL_CHAT_ENABLED", pokerData.getSettings().getChatConfig().isGlobalChatEnabled());
		sectionPagerAdapterBundle.putBoolean("KEY_IS_CHAT_ENABLED", pokerData.getSettings().getChatConfig().isChatEnabled());
		sectionPagerAdapterBundle.putBoolean("KEY_IS_QUICK_CHAT_ENABLED", pokerData.getSettings().getChatConfig().isQuickChatEnabled());
		sectionPagerAdapterBundle.putBoolean("KEY_IS_EMOTICONS_ENABLED", pokerData.getSettings().getChatConfig().isEmoticonsEnabled());
		sectionPagerAdapterBundle.putBoolean("KEY_SHOULD_SHOW_PLAYER_TABLE_SESSION_STATS", pokerData.getSettings().shouldShowPlayerTableSessionStats());

		return sectionPagerAdapterBundle;
	}
}
