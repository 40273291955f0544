/*
 * Builds the flat list of rows for a navigation drawer from a DrawerSettings snapshot and hands it
 * to the expandable adapter base class. updateData picks the lobby or table menu by
 * NavigationType. Each builder appends a top-level entry, expandable or not, followed by its
 * children, which point back to the parent type's id through parentId. A radio group becomes a
 * header row plus one selectable row per option, and each option's selection is copied from the
 * current setting. Which entries appear, their toggle and option states, and trbIndicatorIcon are
 * all read when the list is built.
 */
package com.melsaro.mobilepoker.ui.common.navigation;

import android.text.TextUtils;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.Run2TimesState;
import com.melsaro.mobilepoker.communication.server.messages.data.TimeBankSetting;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ExpandableRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.IRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.DrawerSettings;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;

import java.util.ArrayList;
import java.util.List;

class NavigationRecyclerAdapter extends ExpandableRecyclerAdapter<NavigationItem> {

	/**
	 * Defaults to 0, the same value the three-argument nonExpandableItem passes for entries
	 * without an indicator.
	 */
	private int trbIndicatorIcon = 0;

	public NavigationRecyclerAdapter(ItemHolderFactory builder, IRecyclerViewBinder<NavigationItem> navigationRecyclerViewBinder) {
		super(builder, navigationRecyclerViewBinder, false);
	}

	/**
	 * The list is built inside a supplier lambda, so drawerSettings and trbIndicatorIcon are read
	 * when updateList invokes it, not at this call.
	 */
	public void updateData(DrawerSettings drawerSettings, NavigationType navigationType) {
		updateList(() -> getNavigationItems(drawerSettings, navigationType));
	}

	/**
	 * Only stores the value. The lobby list picks it up the next time it is built, so updateData
	 * has to run again before a change shows.
	 */
	public void setTrbIndicatorIcon(int trbIndicatorIcon) {
		this.trbIndicatorIcon = trbIndicatorIcon;
	}

	/**
	 * A null navigationType makes the enum switch throw NullPointerException. The default branch
	 * is reached only by a NavigationType constant that has no case here.
	 */
	private List<NavigationItem> getNavigationItems(DrawerSettings drawerSettings, NavigationType navigationType) {
		switch (navigationType) {
			case Lobby:
				return getLobbyNavigationItems(drawerSettings);
			case Table:
				return getTableNavigationItems(drawerSettings);
			default:
				throw new IllegalStateException("Navigation type not implemented!");
		}
	}

	/**
	 * Sections appear in this order: cards display (when enabled), stack display, gameplay, auto
	 * rebuy, then interface. Each expandable header is added before its children, so the children
	 * directly follow it.
	 */
	private List<NavigationItem> getTableNavigationItems(DrawerSettings drawerSettings) {
		ArrayList<NavigationItem> navigationItems = new ArrayList<>();

		addCardDisplayItems(navigationItems, drawerSettings);
		addStackDisplayItems(navigationItems, drawerSettings);
		addGameplayItems(navigationItems, drawerSettings);

		// Auto rebuy is a top-level entry with no children, so it is built as a non-expandable
		// item.
		navigationItems.add(nonExpandableItem(NavigationItemType.AUTO_REBUY, R.string.auto_buy_in_and_add_ons, R.drawable.navigation_side_menu_autorebuy));

		addInterfaceItems(navigationItems, drawerSettings);

		return navigationItems;
	}

	/**
	 * Every toggle here takes INTERFACE_AND_EXPERIENCE.id as its parentId and gets isSelected from
	 * the matching setting before it is added.
	 */
	private void addInterfaceItems(ArrayList<NavigationItem> navigationItems, DrawerSettings drawerSettings) {
		navigationItems.add(expandableItem(NavigationItemType.INTERFACE_AND_EXPERIENCE, R.string.interface_and_experience, R.drawable.navigation_side_menu_interface));

		NavigationItem jumpToTable = toggleItem(NavigationItemType.JUMP_TO_TABLE, R.string.jump_to_table, NavigationItemType.INTERFACE_AND_EXPERIENCE.id);
		jumpToTable.isSelected = drawerSettings.isJumpToTableEnabled();
		navigationItems.add(jumpToTable);

		NavigationItem swipeTable = toggleItem(NavigationItemType.SWIPE_TABLE, R.string.swipe_table, NavigationItemType.INTERFACE_AND_EXPERIENCE.id);
		swipeTable.isSelected = drawerSettings.isSwipeToChangeTableEnabled();
		navigationItems.add(swipeTable);

		// Tournament tables leave out the show-empty-seats toggle, so this section has one row
		// fewer there.
		if (!drawerSettings.isTournament()) {
			NavigationItem showEmptySeats = toggleItem(NavigationItemType.SHOW_EMPTY_SEAT, R.string.show_empty_seat, NavigationItemType.INTERFACE_AND_EXPERIENCE.id);
			showEmptySeats.isSelected = drawerSettings.isShowEmptySeatsEnabled();
			navigationItems.add(showEmptySeats);
		}

		NavigationItem muteToggle = toggleItem(NavigationItemType.MUTE_TOGGLE, R.string.mute_toggle, NavigationItemType.INTERFACE_AND_EXPERIENCE.id);
		muteToggle.isSelected = drawerSettings.isMuteToggleEnabled();
		navigationItems.add(muteToggle);

		NavigationItem warnWhenFolding = toggleItem(NavigationItemType.WARN_WHEN_FOLDING, R.string.warn_when_folding, NavigationItemType.INTERFACE_AND_EXPERIENCE.id);
		warnWhenFolding.isSelected = drawerSettings.isWarnForFoldEnabled();
		navigationItems.add(warnWhenFolding);

		NavigationItem keepScreenOn = toggleItem(NavigationItemType.KEEP_SCREEN_ON, R.string.keep_screen_on, NavigationItemType.INTERFACE_AND_EXPERIENCE.id);
		keepScreenOn.isSelected = drawerSettings.isKeepScreenOnEnabled();
		navigationItems.add(keepScreenOn);
	}

	private void addGameplayItems(ArrayList<NavigationItem> navigationItems, DrawerSettings drawerSettings) {
		navigationItems.add(expandableItem(NavigationItemType.GAMEPLAY, R.string.gameplay, R.drawable.navigation_side_menu_gameplay));

		// Exactly one option is selected when the setting equals one of these five constants. Any
		// other value, including null, leaves all five unselected.
		TimeBankSetting timeBankSetting = drawerSettings.getTimeBankSetting();

		RadioOption[] options = new RadioOption[]{
				option(NavigationItemType.TIME_BANK_ALWAYS, R.string.time_bank_always,
						timeBankSetting == TimeBankSetting.TIME_BANK_ALWAYS),
				option(NavigationItemType.TIME_BANK_AT_LEAST_1BB, R.string.time_bank_at_least_1BB,
						timeBankSetting == TimeBankSetting.TIME_BANK_1BB),
				option(NavigationItemType.TIME_BANK_AT_LEAST_2BB, R.string.time_bank_at_least_2BB,
						timeBankSetting == TimeBankSetting.TIME_BANK_2BB),
				option(NavigationItemType.TIME_BANK_AT_LEAST_5BB, R.string.time_bank_at_least_5BB,
						timeBankSetting == TimeBankSetting.TIME_BANK_5BB),
				option(NavigationItemType.TIME_BANK_AT_LEAST_10BB, R.string.time_bank_at_least_10BB,
						timeBankSetting == TimeBankSetting.TIME_BANK_10BB),
		};

		// Passing false means no time-bank row gets the separator flag, whereas the other groups
		// flag their last row.
		addRadioGroup(navigationItems, NavigationItemType.TIME_BANK,
				R.string.time_bank, NavigationItemType.GAMEPLAY.id, false, options);

		// The table run-twice group appears only when the table allows it. Its three options
		// compare against the same Run2TimesState that the lobby's global group uses.
		if (drawerSettings.isTableR2TEnabled()) {
			Run2TimesState run2TimesState = drawerSettings.getRun2TimesState();
			addRadioGroup(navigationItems, NavigationItemType.TABLE_RUN_2_TIMES,
					R.string.r2t_table_item_label, NavigationItemType.GAMEPLAY.id, true,
					option(NavigationItemType.TABLE_RUN_2_TIMES_ON, R.string.r2t_table_on,
							run2TimesState == Run2TimesState.ON),
					option(NavigationItemType.TABLE_RUN_2_TIMES_OFF, R.string.r2t_table_off,
							run2TimesState == Run2TimesState.OFF),
					option(NavigationItemType.TABLE_RUN_2_TIMES_ASK, R.string.r2t_table_ask,
							run2TimesState == Run2TimesState.ASK));
		}

		// Shown only when the table supports bring-in. The toggle state comes from
		// isAlwaysBringIn, which is a separate flag from isAlwaysBringInEnabled.
		if (drawerSettings.isAlwaysBringInEnabled()) {
			NavigationItem alwaysBringIn = toggleItem(NavigationItemType.ALWAYS_BRING_IN, R.string.always_bring_in, NavigationItemType.GAMEPLAY.id);
			alwaysBringIn.isSelected = drawerSettings.isAlwaysBringIn();
			navigationItems.add(alwaysBringIn);
		}

		NavigationItem allInConfirmation = toggleItem(NavigationItemType.ALL_IN_CONFIRMATION, R.string.all_in_confirmation_lobby, NavigationItemType.GAMEPLAY.id);
		allInConfirmation.isSelected = drawerSettings.isAllInConfirmationEnabled();
		navigationItems.add(allInConfirmation);

		NavigationItem autoMuck = toggleItem(NavigationItemType.AUTO_MUCK, R.string.auto_muck, NavigationItemType.GAMEPLAY.id);
		autoMuck.isSelected = drawerSettings.isAutoMuck();
		navigationItems.add(autoMuck);

		// Tournaments drop both the never-rabbit-hunt toggle and the auto-post-big-blind toggle.
		if (!drawerSettings.isTournament()) {
			NavigationItem neverRabbitHunt = toggleItem(NavigationItemType.NEVER_RABBIT_HUNT, R.string.never_rabbit_hunt, NavigationItemType.GAMEPLAY.id);
			neverRabbitHunt.isSelected = drawerSettings.isNeverRabbitHuntEnabled();
			navigationItems.add(neverRabbitHunt);

			NavigationItem autoPostBigBlind = toggleItem(NavigationItemType.POST_BB_AUTOMATICALLY, R.string.auto_post_big_blind, NavigationItemType.GAMEPLAY.id);
			autoPostBigBlind.isSelected = drawerSettings.isAutoPostBigBlindEnabled();
			navigationItems.add(autoPostBigBlind);
		}
	}

	/**
	 * Both stack toggles are added for every table, cash or tournament, and each one reflects its
	 * own setting.
	 */
	private void addStackDisplayItems(ArrayList<NavigationItem> navigationItems, DrawerSettings drawerSettings) {
		navigationItems.add(expandableItem(NavigationItemType.STACK_DISPLAY, R.string.stack_display, R.drawable.navigation_side_menu_stacks));

		NavigationItem stackBbsRing = toggleItem(NavigationItemType.STACK_IN_BB_CASH, R.string.stacks_in_bbs_ring, NavigationItemType.STACK_DISPLAY.id);
		stackBbsRing.isSelected = drawerSettings.isBBRingEnabled();
		navigationItems.add(stackBbsRing);

		NavigationItem stackBbsTourney = toggleItem(NavigationItemType.STACK_IN_BB_TOURNAMENT, R.string.stacks_in_bbs_tournament, NavigationItemType.STACK_DISPLAY.id);
		stackBbsTourney.isSelected = drawerSettings.isBBTournamentEnabled();
		navigationItems.add(stackBbsTourney);
	}

	private void addCardDisplayItems(ArrayList<NavigationItem> navigationItems, DrawerSettings drawerSettings) {
		// When card sorting is off, the whole cards-display section is left out, header included,
		// so the table menu starts with stack display.
		if (drawerSettings.isCardSortingEnabled()) {
			navigationItems.add(expandableItem(NavigationItemType.CARDS_DISPLAY, R.string.cards_display, R.drawable.navigation_side_menu_cards));

			CardSortType cardSortType = drawerSettings.getCardSortType();

			// There are four options, and showSeparatorForLastItem is true, so only BY_SUIT, at
			// index 3, gets the separator flag.
			addRadioGroup(navigationItems, NavigationItemType.SORT_CARDS,
					R.string.sort_cards, NavigationItemType.CARDS_DISPLAY.id, true,
					option(NavigationItemType.SORT_CARDS_DEFAULT, R.string.word_default,
							cardSortType == CardSortType.DEFAULT),
					option(NavigationItemType.SORT_CARDS_HIGH_TO_LOW, R.string.high_to_low,
							cardSortType == CardSortType.HIGH_TO_LOW),
					option(NavigationItemType.SORT_CARDS_LOW_TO_HIGH, R.string.low_to_high,
							cardSortType == CardSortType.LOW_TO_HIGH),
					option(NavigationItemType.SORT_CARDS_BY_SUIT, R.string.by_suit,
							cardSortType == CardSortType.BY_SUIT));
		}
	}

	/**
	 * The lobby menu runs in this order: cashier, transaction history, promotions, rakeback, shop,
	 * settings, profile, leaderboard, support, legal, logout. Entries without children are
	 * non-expandable items. The rest are expandable headers, each followed by plain items or a
	 * radio group parented to it.
	 */
	private List<NavigationItem> getLobbyNavigationItems(DrawerSettings drawerSettings) {
		ArrayList<NavigationItem> navigationItems = new ArrayList<>();

		if (drawerSettings.shouldShowCashier()) {
			navigationItems.add(nonExpandableItem(NavigationItemType.CASHIER,
					R.string.cashier,
					R.drawable.navigation_side_menu_cashier));
		}

		// Transaction history is always present and reuses the cashier icon.
		navigationItems.add(nonExpandableItem(NavigationItemType.TRANSACTION_HISTORY,
				R.string.transaction_history,
				R.drawable.navigation_side_menu_cashier));

		navigationItems.add(expandableItem(NavigationItemType.PROMOTIONS,
				R.string.promotions,
				R.drawable.navigation_side_menu_promotions));

		navigationItems.add(item(NavigationItemType.BONUSES_AND_TICKETS,
				R.string.bonuses_and_tickets,
				NavigationItemType.PROMOTIONS.id));
		if (drawerSettings.shouldShowRaf()) {
			navigationItems.add(item(NavigationItemType.REFER_A_FRIEND,
					R.string.gift_refer_a_friend,
					NavigationItemType.PROMOTIONS.id));
		}

		// This is the only entry built with the four-argument nonExpandableItem, and it carries
		// the current trbIndicatorIcon as its extra icon.
		if (drawerSettings.shouldShowTrb()) {
			navigationItems.add(nonExpandableItem(NavigationItemType.TRUE_RAKEBACK,
					R.string.true_rakeback,
					R.drawable.navigation_side_menu_promotions,
					trbIndicatorIcon));
		}

		if (drawerSettings.shouldShowShop()) {
			navigationItems.add(nonExpandableItem(NavigationItemType.SHOP,
					R.string.shop,
					R.drawable.navigation_side_menu_shop));
		}

		navigationItems.add(expandableItem(NavigationItemType.SETTINGS,
				R.string.settings,
				R.drawable.navigation_side_menu_settings));

		// The global run-twice group comes first under settings. Its header gets 0 as its name
		// instead of a string resource.
		Run2TimesState run2TimesState = drawerSettings.getRun2TimesState();
		addRadioGroup(navigationItems, NavigationItemType.GLOBAL_RUN_2_TIMES,
				0, NavigationItemType.SETTINGS.id, true,
				option(NavigationItemType.GLOBAL_RUN_2_TIMES_ON, R.string.r2t_global_on,
						run2TimesState == Run2TimesState.ON),
				option(NavigationItemType.GLOBAL_RUN_2_TIMES_OFF, R.string.r2t_global_off,
						run2TimesState == Run2TimesState.OFF),
				option(NavigationItemType.GLOBAL_RUN_2_TIMES_ASK, R.string.r2t_global_ask,
						run2TimesState == Run2TimesState.ASK));

		navigationItems.add(item(NavigationItemType.MUSIC_VOLUME,
				R.string.music_volume,
				NavigationItemType.SETTINGS.id));
		// Change skin is added only when both flags are true.
		if (drawerSettings.shouldShowChangeSkin() && drawerSettings.isEnabledAnyPokerTheme()) {
			navigationItems.add(item(NavigationItemType.CHANGE_SKIN,
					R.string.change_skin,
					NavigationItemType.SETTINGS.id));
		}

		navigationItems.add(item(NavigationItemType.CUSTOMIZE_TABLE,
				R.string.customize_table,
				NavigationItemType.SETTINGS.id));
		if(drawerSettings.shouldShowCustomizeButtons()) {
			navigationItems.add(item(NavigationItemType.CUSTOMIZE_BUTTONS,
					R.string.customize_buttons,
					NavigationItemType.SETTINGS.id));
		}

		navigationItems.add(expandableItem(NavigationItemType.PROFILE,
				R.string.profile,
				R.drawable.navigation_side_menu_profile));

		navigationItems.add(item(NavigationItemType.HAND_HISTORY,
				R.string.hand_history,
				NavigationItemType.PROFILE.id));

		if (drawerSettings.shouldShowChangePassword()) {
			navigationItems.add(item(NavigationItemType.CHANGE_PASSWORD,
					R.string.change_password,
					NavigationItemType.PROFILE.id));
		}

		if (drawerSettings.shouldShowSelfExclude()) {
			navigationItems.add(item(NavigationItemType.SELF_EXCLUDE,
					R.string.self_exclude,
					NavigationItemType.PROFILE.id));
		}

		if (drawerSettings.shouldShowLeaderboard()) {
			navigationItems.add(nonExpandableItem(NavigationItemType.LEADERBOARD,
					R.string.leaderboard,
					R.drawable.leaderboard));
		}

		navigationItems.add(expandableItem(NavigationItemType.SUPPORT,
				R.string.support,
				R.drawable.navigation_side_menu_support));

		// The check is negated, so the bug-report entry appears unless bug reporting is disabled.
		if (!drawerSettings.isBugReportingDisabled()) {
			navigationItems.add(item(NavigationItemType.REPORT_A_BUG,
					R.string.report_a_bug,
					NavigationItemType.SUPPORT.id));
		}

		if (drawerSettings.shouldShowContactUs()) {
			navigationItems.add(item(NavigationItemType.CONTACT_OPTIONS,
					R.string.contact_us,
					NavigationItemType.SUPPORT.id));
		}

		if (drawerSettings.shouldShowAbout()) {
			navigationItems.add(item(NavigationItemType.ABOUT,
					R.string.about,
					NavigationItemType.SUPPORT.id));
		}

		// TextUtils.isEmpty returns true for both null and empty strings, so a missing URL counts
		// as not visible.
		boolean privacyPolicyNotVisible = TextUtils.isEmpty(drawerSettings.getPrivacyPolicyUrl());
		boolean termsAndConditionsNotVisible = TextUtils.isEmpty(drawerSettings.getTermsAndConditionsUrl());
		boolean responsibleGamingNotVisible = TextUtils.isEmpty(drawerSettings.getResponsibleGamingUrl());

		// The legal section needs shouldShowLegal and at least one URL. Example: with only a terms
		// URL set, the LEGAL header and TERMS_AND_CONDITIONS are added. With no URLs set, nothing
		// is added, not even the header.
		boolean shouldShowLegal = !privacyPolicyNotVisible || !termsAndConditionsNotVisible || !responsibleGamingNotVisible;
		if (drawerSettings.shouldShowLegal() && shouldShowLegal) {
			navigationItems.add(expandableItem(NavigationItemType.LEGAL,
					R.string.legal_item_label,
					R.drawable.navigation_side_menu_privacy));
			if (!privacyPolicyNotVisible) {
				navigationItems.add(item(NavigationItemType.PRIVACY_POLICY,
						R.string.privacy_policy_label,
						NavigationItemType.LEGAL.id));
			}
			if (!termsAndConditionsNotVisible) {
				navigationItems.add(item(NavigationItemType.TERMS_AND_CONDITIONS,
						R.string.terms_and_conditions_label,
						NavigationItemType.LEGAL.id));
			}
			if (!responsibleGamingNotVisible) {
				navigationItems.add(item(NavigationItemType.RESPONSIBLE_GAMING,
						R.string.responsible_gaming_label,
						NavigationItemType.LEGAL.id));
			}
		}

		// Logout is always the last lobby entry.
		navigationItems.add(nonExpandableItem(NavigationItemType.LOGOUT,
				R.string.logout,
				R.drawable.navigation_side_menu_logout));

		return navigationItems;
	}

	/**
	 * Top-level header with NO_PARENT as its parentId, a null headerType and icon 0.
	 */
	private static NavigationItem expandableItem(NavigationItemType navigationItemType, int name, int iconRes) {
		return new NavigationItem(
				/* navigationItemType */navigationItemType,
				/* name */name,
				/* iconRes */iconRes,
				/* parentId */NO_PARENT,
				/* viewObjectType */RecyclerItemType.EXPANDABLE_ITEM,
				/* selectable */true,
				/* headerType */null,
				/* icon */0);
	}

	private static NavigationItem nonExpandableItem(NavigationItemType navigationItemType, int name, int iconRes) {
		return nonExpandableItem(navigationItemType, name, iconRes, 0);
	}

	/**
	 * The extra icon is passed through unchanged; every other field matches a plain top-level
	 * entry.
	 */
	private static NavigationItem nonExpandableItem(NavigationItemType navigationItemType, int name, int iconRes, int icon) {
		return new NavigationItem(
				/* navigationItemType */navigationItemType,
				/* name */name,
				/* iconRes */iconRes,
				/* parentId */NO_PARENT,
				/* viewObjectType */RecyclerItemType.NON_EXPANDABLE_ITEM,
				/* selectable */true,
				/* headerType */null,
				/* icon */icon);
	}

	/**
	 * Radio group header row. It is not selectable, and its headerType is its own type, which the
	 * option rows share through selectableItem.
	 */
	private static NavigationItem itemWithHeader(NavigationItemType navigationItemType, int name, int parentNavigationType) {
		return new NavigationItem(
				/* navigationItemType */navigationItemType,
				/* name */name,
				/* iconRes */0,
				/* parentId */parentNavigationType,
				/* viewObjectType */RecyclerItemType.ITEM_WITH_HEADER,
				/* selectable */false,
				/* headerType */navigationItemType,
				/* icon */0);
	}

	/**
	 * showSeparator is stored in the constructor's selectable slot, so for option rows that field
	 * carries the separator flag.
	 */
	private static NavigationItem selectableItem(NavigationItemType navigationItemType, int name, int parentNavigationType, NavigationItemType headerType, boolean showSeparator) {
		return new NavigationItem(
				/* navigationItemType */navigationItemType,
				/* name */name,
				/* iconRes */0,
				/* parentId */parentNavigationType,
				/* viewObjectType */RecyclerItemType.SELECTABLE_ITEM,
				/* selectable */showSeparator,
				/* headerType */headerType,
				/* icon */0);
	}

	/**
	 * Toggle row under the given parent. Callers set isSelected after creating it.
	 */
	private static NavigationItem toggleItem(NavigationItemType navigationItemType, int name, int parentNavigationType) {
		return new NavigationItem(
				/* navigationItemType */navigationItemType,
				/* name */name,
				/* iconRes */0,
				/* parentId */parentNavigationType,
				/* viewObjectType */RecyclerItemType.ITEM_WITH_TOGGLE,
				/* selectable */true,
				/* headerType */null,
				/* icon */0);
	}

	/**
	 * Plain child row with no toggle and no icon.
	 */
	private static NavigationItem item(NavigationItemType navigationItemType, int name, int parentNavigationType) {
		return new NavigationItem(
				/* navigationItemType */navigationItemType,
				/* name */name,
				/* iconRes */0,
				/* parentId */parentNavigationType,
				/* viewObjectType */RecyclerItemType.ITEM,
				/* selectable */true,
				/* headerType */null,
				/* icon */0);
	}

	/**
	 * Holds the data for one radio row until addRadioGroup turns it into a NavigationItem.
	 */
	private static RadioOption option(NavigationItemType navigationItemType, int name, boolean isSelected) {
		return new RadioOption(
				/* navigationItemType */navigationItemType,
				/* name */name,
				/* isSelected */isSelected);
	}

	/**
	 * Appends the header, then one row per option in the given order. Each option row takes
	 * radioGroupParentId as its parent and the group type as its headerType. Example: three
	 * run-twice options with the flag set to true get separator flags false, false, true.
	 */
	private static void addRadioGroup(List<NavigationItem> navigationItems,
									  NavigationItemType radioGroupNavigationItemType,
									  int radioGroupName,
									  int radioGroupParentId,
									  boolean showSeparatorForLastItem,
									  RadioOption... options) {
		navigationItems.add(itemWithHeader(radioGroupNavigationItemType,
				radioGroupName,
				radioGroupParentId));

		// Only the option at options.length - 1 can get the separator flag. An empty options array
		// adds the header alone.
		for (int i = 0; i < options.length; i++) {
			RadioOption option = options[i];
			NavigationItem optionItem = selectableItem(option.navigationItemType,
					option.name,
					radioGroupParentId,
					radioGroupNavigationItemType,
					/* showSeparator */showSeparatorForLastItem
							&& i == options.length - 1);
			optionItem.isSelected = option.isSelected;
			navigationItems.add(optionItem);
		}
	}

	/**
	 * Value holder whose fields are final and are read directly by addRadioGroup.
	 */
	private static class RadioOption {

		final NavigationItemType navigationItemType;
		final int name;
		final boolean isSelected;

		RadioOption(NavigationItemType navigationItemType, int name, boolean isSelected) {
			this.navigationItemType = navigationItemType;
			this.name = name;
			this.isSelected = isSelected;
		}
	}
}
