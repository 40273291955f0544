/*
 * Runs a navigation drawer: a RecyclerView fed by NavigationRecyclerAdapter, whose binder sends
 * each view holder to the onBindItem overload for its holder class. Each row's click listener
 * looks up its item in the adapter when clicked, then calls onOptionsItemClick. That method either
 * opens an activity, a dialog or a URL, or it writes a setting to preference storage and sends a
 * local or server message. The expected call order is initView to attach the list, then init for
 * the per-NavigationType start-up settings, then updateData to supply the DrawerSettings. Both the
 * run-twice header labels and many click cases read that DrawerSettings and change it in place.
 */
package com.melsaro.mobilepoker.ui.common.navigation;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalBBsRingRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalBBsTournamentRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalCardSortRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalRun2TimesRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalShowEmptySeatsRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSwipeToMoveRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.Run2TimesState;
import com.melsaro.mobilepoker.communication.server.messages.data.TimeBankSetting;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetAutoMuckRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetJumpToTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TimeBankUpdateSettingsRequest;
import com.melsaro.mobilepoker.theme.ui.changetheme.ChangeSkinActivity;
import com.melsaro.mobilepoker.ui.about.AboutActivity;
import com.melsaro.mobilepoker.ui.autoReBuy.AutoReBuySettingsDialog;
import com.melsaro.mobilepoker.ui.bonuses.BonusDialog;
import com.melsaro.mobilepoker.ui.bonuses.ReferrerBonusesFragment;
import com.melsaro.mobilepoker.ui.cashier.CashierActivity;
import com.melsaro.mobilepoker.ui.changePassword.ChangePasswordActivity;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ExpandableRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.IRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.contactUs.ContactUsActivity;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizeButtonsActivity;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinActivity;
import com.melsaro.mobilepoker.ui.dialogs.LogoutDialog;
import com.melsaro.mobilepoker.ui.gamesessions.QuickHandReplayActivity;
import com.melsaro.mobilepoker.ui.leaderboard.LeaderboardActivity;
import com.melsaro.mobilepoker.ui.lobby.DrawerSettings;
import com.melsaro.mobilepoker.ui.lobby.filters.FiltersRecyclerAdapter;
import com.melsaro.mobilepoker.ui.mediaplayer.MediaPlayerController;
import com.melsaro.mobilepoker.ui.mediaplayer.MediaVolumeControlDialog;
import com.melsaro.mobilepoker.ui.reportBug.ReportBugActivity;
import com.melsaro.mobilepoker.ui.selfExclude.SelfExcludeActivity;
import com.melsaro.mobilepoker.ui.shop.ShopActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.transaction.TransactionActivity;
import com.melsaro.mobilepoker.ui.trb.TrueRakebackActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

/**
 * Fields used here without a declaration, such as context, rootView, window, resources, theme,
 * uiMessageSender, pokerMediaPlayer and the two preference storages, come from the
 * StockViewController base, as do startPokerActivity, showPokerDialog, openUrl and
 * recreateActivity.
 */
public class NavigationUIController extends StockViewController<Void> {

    /**
     * Bound to the main looper, so work posted here runs on the UI thread after the current click
     * callback has returned, not inside it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ItemHolderFactory itemHolderFactory = new NavigationHolderFactory();
    /**
     * Picks the overload by testing the holder with instanceof in a fixed order, and the first
     * match wins. A holder that matches none of the six classes gets no text and no listener.
     */
    private final IRecyclerViewBinder<NavigationItem> navigationItemBinder = (holder, item, position) -> {
        if (holder instanceof NavigationHolderFactory.ItemViewHolder) {
            NavigationUIController.this.onBindItem((NavigationHolderFactory.ItemViewHolder) holder, item);
        } else if (holder instanceof NavigationHolderFactory.ExpandableNavigationItemViewHolder) {
            NavigationUIController.this.onBindItem((NavigationHolderFactory.ExpandableNavigationItemViewHolder) holder, item);
        } else if (holder instanceof NavigationHolderFactory.NonExpandableNavigationItemViewHolder) {
            NavigationUIController.this.onBindItem((NavigationHolderFactory.NonExpandableNavigationItemViewHolder) holder, item);
        } else if (holder instanceof NavigationHolderFactory.SelectableItemViewHolder) {
            NavigationUIController.this.onBindItem((NavigationHolderFactory.SelectableItemViewHolder) holder, item);
        } else if (holder instanceof NavigationHolderFactory.ToggleItemViewHolder) {
            NavigationUIController.this.onBindItem((NavigationHolderFactory.ToggleItemViewHolder) holder, item);
        } else if (holder instanceof NavigationHolderFactory.ItemWithHeaderViewHolder) {
            NavigationUIController.this.onBindItem((NavigationHolderFactory.ItemWithHeaderViewHolder) holder, item);
        }
    };
    /**
     * Java runs field initializers in source order, so itemHolderFactory and navigationItemBinder
     * must stay declared above this line; if they came after it, the adapter would receive null.
     */
    private final NavigationRecyclerAdapter navigationItemsAdapter = new NavigationRecyclerAdapter(itemHolderFactory, navigationItemBinder);

    /**
     * Stays null until updateData is called. The run-twice header binding, and every click case
     * that reads or sets settings, ids or URLs, dereference it.
     */
    private DrawerSettings drawerSettings;

    public NavigationUIController() {
    }

    @Override
    protected void initView() {
        navigationItemsAdapter.setMode(ExpandableRecyclerAdapter.MODE_NORMAL);
        // rootView must already contain a view with this id; findViewById returns null otherwise,
        // and the next call then fails.
        RecyclerView navigationItemsRecyclerView = rootView.findViewById(R.id.navigation_items_recycler_view);
        navigationItemsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        navigationItemsRecyclerView.setAdapter(navigationItemsAdapter);
    }

    /**
     * The switch has no default, so a NavigationType other than Lobby or Table does nothing. A
     * null argument throws NullPointerException, because Java switches on enums cannot take null.
     */
    public void init(NavigationType navigationType) {
        switch (navigationType) {
            case Lobby:
                initLobbySettings();
                break;
            case Table:
                initTableSettings();
                break;
        }
    }

    private void initTableSettings() {
        // Both branches are needed because window flags persist on the window: a stored false must
        // clear a flag that an earlier call may have set.
        if (tableSettingsPreferenceStorage.getKeepScreenOnStatus()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void initLobbySettings() {
        // The first time the stored global state reads NOT_SET, it is replaced by ASK, saved, and
        // announced as a global (true) run-twice request. After that the stored value is no longer
        // NOT_SET, so later calls change nothing.
        final Run2TimesState r2TGlobalState = lobbySettingsPreferenceStorage.getR2tGlobalState();
        if (r2TGlobalState == Run2TimesState.NOT_SET) {
            final Run2TimesState newValue = Run2TimesState.ASK;
            lobbySettingsPreferenceStorage.setR2tGlobalState(newValue);
            uiMessageSender.sendLocalMessage(LocalRun2TimesRequest.create(true, newValue));
        }
    }

    /**
     * Stores the settings before the adapter rebuilds, so any binding that reads drawerSettings
     * during or after the rebuild sees the new object.
     */
    public void updateData(DrawerSettings drawerSettings, NavigationType navigationType) {
        this.drawerSettings = drawerSettings;

        navigationItemsAdapter.updateData(drawerSettings, navigationType);
    }

    public void updateTrbUnclaimedRewards(boolean anyUnclaimedRewards, NavigationType navigationType) {
        // A value of 0 means no indicator; showBlinkingIndicator hides the view and stops its
        // animation for 0.
        navigationItemsAdapter.setTrbIndicatorIcon(anyUnclaimedRewards ? R.drawable.trb_unlock_indicator : 0);
        // Before the first updateData there are no settings to rebuild from, so only the indicator
        // icon is passed to the adapter here.
        if (drawerSettings != null){
            navigationItemsAdapter.updateData(drawerSettings, navigationType);
        }
    }

    /**
     * The arrow follows item.isExpanded at bind time. The click uses holder.getLayoutPosition()
     * when it fires, so it toggles the row where the holder now sits, even if rows above it have
     * expanded or collapsed since binding.
     */
    private void onBindItem(NavigationHolderFactory.ExpandableNavigationItemViewHolder holder, NavigationItem item) {
        handleHolderIcon(item, holder.icon);
        holder.name.setText(context.getString(item.name));

        if (item.isExpanded) {
            FiltersRecyclerAdapter.openArrow(holder.expandIcon);
        } else {
            FiltersRecyclerAdapter.closeArrow(holder.expandIcon);
        }

        holder.itemContainer.setOnClickListener(v -> {
            navigationItemsAdapter.toggleItems(holder.getLayoutPosition());
        });
    }

    private void onBindItem(NavigationHolderFactory.NonExpandableNavigationItemViewHolder holder, NavigationItem item) {

        handleHolderIcon(item, holder.icon);

        holder.name.setText(context.getString(item.name));

        // Called on every bind, so a recycled holder shows the indicator for its current item or
        // hides it.
        showBlinkingIndicator(holder.indicator, item.indicatorIcon);

        holder.itemContainer.setOnClickListener(view -> {
            // The position is looked up when the row is clicked rather than captured at bind time,
            // so it follows the item if rows have moved. If no primary item is found there, the
            // click is ignored.
            int position = navigationItemsAdapter.getPositionForItem(item);
            final NavigationItem navigationItem = navigationItemsAdapter.getPrimaryItem(position);
            if (navigationItem != null) {
                openScreen(navigationItem.navigationItemType);
            }
        });
    }


    /**
     * Only the name view listens for clicks; the rest of the row does not react.
     */
    private void onBindItem(NavigationHolderFactory.ItemViewHolder holder, NavigationItem item) {
        holder.name.setText(context.getString(item.name));

        holder.name.setOnClickListener(view -> {
            int position = navigationItemsAdapter.getPositionForItem(item);
            final NavigationItem navigationItem = navigationItemsAdapter.getPrimaryItem(position);
            if (navigationItem != null) {
                openScreen(navigationItem.navigationItemType);
            }
        });
    }

    private void onBindItem(NavigationHolderFactory.ItemWithHeaderViewHolder holder, NavigationItem item) {
        // The two run-twice header types get a coloured combined label built from drawerSettings'
        // current state. Their name resource is not used, and drawerSettings must be set before
        // such a row binds.
        if (isGlobalR2T(item.navigationItemType)) {
            setR2tHeaderItemLabel(holder.name, drawerSettings.getRun2TimesState(), true);
        } else if (isTableR2T(item.navigationItemType)) {
            setR2tHeaderItemLabel(holder.name, drawerSettings.getRun2TimesState(), false);
        } else {
            holder.name.setText(context.getString(item.name));
        }
    }

    private void onBindItem(NavigationHolderFactory.ToggleItemViewHolder holder, NavigationItem item) {
        // The checked state comes from the model on every bind, so a recycled switch never keeps a
        // previous row's state.
        holder.check.setChecked(item.isSelected);
        holder.name.setText(context.getString(item.name));

        holder.check.setOnClickListener(v -> {
            int position = navigationItemsAdapter.getPositionForItem(item);
            final NavigationItem navigationItem = navigationItemsAdapter.getPrimaryItem(position);

            if (navigationItem != null) {
                // The adapter's item is flipped first and the row redrawn before the action runs,
                // so the flag passed on is the new state. For example, an unchecked row becomes
                // true, and the call is onOptionsItemClick(type, true, true), which also plays the
                // toggle sound.
                navigationItem.isSelected = !navigationItem.isSelected;
                navigationItemsAdapter.notifyItemChanged(position);
                onOptionsItemClick(navigationItem.navigationItemType, true, navigationItem.isSelected);
            }
        });
    }

    private void onBindItem(NavigationHolderFactory.SelectableItemViewHolder holder, NavigationItem item) {
        holder.name.setText(context.getString(item.name));

        // Selection shows only through the background drawable, chosen from item.isSelected on
        // each bind.
        holder.name.setBackground(ResourcesCompat.getDrawable(resources,
                item.isSelected ? R.drawable.navigation_item_selected_background : R.drawable.navigation_item_unselected_background, theme));

        holder.divider.setVisibility(item.showDivider ? View.VISIBLE : View.GONE);

        holder.name.setOnClickListener(v -> {
            int position = navigationItemsAdapter.getPositionForItem(item);
            final NavigationItem nextItem = navigationItemsAdapter.getPrimaryItem(position);
            // Tapping the row that is already selected does nothing: no model change, no redraw,
            // no action.
            if (nextItem != null && !nextItem.isSelected) {
                // The model update runs now, but the redraw is posted to the main handler. For
                // example, if the group occupies rows 4 to 7, the Pair is (4, 4), which redraws
                // rows 4 through 7.
                Pair<Integer, Integer> affectedData = handleConnectedItemsChange(nextItem);
                mainHandler.post(() -> navigationItemsAdapter.notifyItemRangeChanged(affectedData.first, affectedData.second));
                // Selectable choices play no toggle sound; the selected flag is always true,
                // because only a newly chosen row gets this far.
                onOptionsItemClick(nextItem.navigationItemType, false, true);
            }

        });
    }

    private void showBlinkingIndicator(ImageView indicatorView, int indicatorIcon) {
        // A value of 0 means no indicator for this item.
        if (indicatorIcon != 0){
            indicatorView.setImageResource(indicatorIcon);
            indicatorView.setVisibility(View.VISIBLE);

            // The animation starts only when none is attached, so rebinding the same row does not
            // restart the blink from the beginning.
            if (indicatorView.getAnimation() == null){
                Animation animation = AnimationUtils.loadAnimation(indicatorView.getContext(), R.anim.blinking_indicator);
                indicatorView.startAnimation(animation);
            }
        } else {
            // The blink is cleared before hiding, so a recycled indicator view does not carry an
            // animation into a row that has no indicator.
            indicatorView.clearAnimation();
            indicatorView.setVisibility(View.GONE);
        }
    }

    // Selects only the given item within its group and returns the start position and count of the group's items.
    private Pair<Integer, Integer> handleConnectedItemsChange(NavigationItem nextItem) {

        // A value of -1 means no row of the group has been seen yet. The first match replaces it,
        // and every later match moves lastPosition forward.
        int firstPosition = -1;
        int lastPosition = -1;

        // The item count is read once; the loop changes only selection flags, never the number of
        // rows.
        for (int i = 0, length = navigationItemsAdapter.getItemCount(); i < length; i++) {
            NavigationItem item = navigationItemsAdapter.getPrimaryItem(i);
            if (item != null && item.groupType == nextItem.groupType) {
                // Only SELECTABLE_ITEM rows in the group are re-marked, matched by id, so exactly
                // the chosen row ends up selected. Other row types in the group keep their flags
                // but still count towards the range.
                if (item.itemType == RecyclerItemType.SELECTABLE_ITEM) {
                    item.isSelected = item.getId() == nextItem.getId();
                }

                // The range runs from the first match to the last match, so any rows of other
                // groups between them are also redrawn.
                if (firstPosition == -1) firstPosition = i;
                lastPosition = i;
            }
        }

        // For matches at positions 3, 4, 5 and 6, this returns (3, 6 - 3 + 1) = (3, 4), a start
        // position and an item count as notifyItemRangeChanged expects.
        return new Pair<>(firstPosition, lastPosition - firstPosition + 1);
    }

    private void handleHolderIcon(NavigationItem item, AppCompatImageView icon) {
        // An icon value of 0 means no icon: the drawable is set to null and the view is removed
        // from the layout, so the name moves into its space.
        icon.setImageDrawable(item.icon != 0 ? ResourcesCompat.getDrawable(resources, item.icon, theme) : null);
        icon.setVisibility(item.icon != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a label of the form type plus state, where only the state text is coloured.
     */
    private void setR2tHeaderItemLabel(PokerTextView r2tHeaderItem, Run2TimesState r2TimesState, boolean global) {
        String type = context.getString(global
                ? R.string.r2t_global_item_label
                : R.string.r2t_table_item_label);
        // Only ASK has its own wording; ON, OFF and any other state share run2time_label, so the
        // colour is what tells ON from OFF.
        String state = context.getString((r2TimesState == Run2TimesState.ASK) ?
                R.string.run2time_label_ask : R.string.run2time_label);
        // Gray only for OFF. ON, ASK and any other value are green; for example, ON gives the
        // shared label in green, and OFF gives the same words in gray.
        int color = (r2TimesState == Run2TimesState.OFF) ? Color.GRAY : Color.GREEN;

        final String combinedText = context.getString(R.string.run2time_combined_text, type, state);
        // The span starts at the first place the state text appears in the formatted string.
        final int colorStartIndex = combinedText.indexOf(state);

        Spannable spannable = new SpannableString(combinedText);
        spannable.setSpan(
                new ForegroundColorSpan(color),
                colorStartIndex,
                colorStartIndex + state.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );

        r2tHeaderItem.setText(spannable);
    }

    private boolean isTableR2T(NavigationItemType navigationItemType) {
        // Matches only the header type, not the TABLE_RUN_2_TIMES_ON, OFF or ASK choice types.
        return navigationItemType == NavigationItemType.TABLE_RUN_2_TIMES;
    }

    private boolean isGlobalR2T(NavigationItemType navigationItemType) {
        return navigationItemType == NavigationItemType.GLOBAL_RUN_2_TIMES;
    }

    private void openScreen(NavigationItemType navigationItemType) {
        // Passes playToggleSound false so no toggle sound plays. The navigation cases ignore
        // isSelected.
        onOptionsItemClick(navigationItemType, false, false);
    }

    /**
     * Central click handler. When playToggleSound is true, the toggle sound plays before any action.
     * isSelected carries the new state, and only the toggle cases read it. Any NavigationItemType
     * without a case here reaches the default branch and throws, so every new type needs its own
     * case.
     */
    private void onOptionsItemClick(NavigationItemType navigationItemType, boolean playToggleSound, boolean isSelected) {
        if (playToggleSound) {
            pokerMediaPlayer.playSound(MediaPlayerController.TOGGLE_SOUND);
        }

        // Case groups: screens and dialogs, global run-twice, table toggles, card sorting, table
        // run-twice, and time bank, followed by parent and header types that do nothing.
        switch (navigationItemType) {
            case CASHIER:
                startPokerActivity(CashierActivity.class);
                break;
            case TRANSACTION_HISTORY:
                startPokerActivity(TransactionActivity.class);
                break;
            case BONUSES_AND_TICKETS:
                showPokerDialog(BonusDialog.class);
                break;
            case TRUE_RAKEBACK:
                startPokerActivity(TrueRakebackActivity.class);
                break;
            case REFER_A_FRIEND:
                showPokerDialog(ReferrerBonusesFragment.class);
                break;
            case SHOP:
                startPokerActivity(ShopActivity.class);
                break;
            case MUSIC_VOLUME:
                // The dialog receives the current stored sound and music volumes, so it opens at
                // the saved levels.
                showPokerDialog(MediaVolumeControlDialog.class,
                        MediaVolumeControlDialog.makeBundle(tableSettingsPreferenceStorage.getSoundsVolume(),
                                tableSettingsPreferenceStorage.getBackgroundMusicVolume()));
                break;
            case CHANGE_SKIN:
                startPokerActivity(ChangeSkinActivity.class);
                break;
            case CUSTOMIZE_TABLE:
                startPokerActivity(CustomizeSkinActivity.class);
                break;
            case CUSTOMIZE_BUTTONS:
                startPokerActivity(CustomizeButtonsActivity.class);
                break;
            // A global run-twice choice takes three steps: update drawerSettings so the header
            // label shows the new state, save it to lobby storage, and send a local request
            // flagged global (true).
            case GLOBAL_RUN_2_TIMES_ON:
                drawerSettings.setR2TimesState(Run2TimesState.ON);
                lobbySettingsPreferenceStorage.setR2tGlobalState(Run2TimesState.ON);
                uiMessageSender.sendLocalMessage(LocalRun2TimesRequest.create(true, Run2TimesState.ON));
                break;
            case GLOBAL_RUN_2_TIMES_OFF:
                drawerSettings.setR2TimesState(Run2TimesState.OFF);
                lobbySettingsPreferenceStorage.setR2tGlobalState(Run2TimesState.OFF);
                uiMessageSender.sendLocalMessage(LocalRun2TimesRequest.create(true, Run2TimesState.OFF));
                break;
            case GLOBAL_RUN_2_TIMES_ASK:
                drawerSettings.setR2TimesState(Run2TimesState.ASK);
                lobbySettingsPreferenceStorage.setR2tGlobalState(Run2TimesState.ASK);
                uiMessageSender.sendLocalMessage(LocalRun2TimesRequest.create(true, Run2TimesState.ASK));
                break;
            case HAND_HISTORY:
                startPokerActivity(QuickHandReplayActivity.class);
                break;
            case CHANGE_PASSWORD:
                // The password rule and its description come from drawerSettings and are passed to
                // the activity in its start bundle.
                startPokerActivity(ChangePasswordActivity.class,
                        ChangePasswordActivity.createChangePasswordBundle(drawerSettings.getChangePasswordRegex(),
                                drawerSettings.getChangePasswordDescription()));
                break;
            case SELF_EXCLUDE:
                startPokerActivity(SelfExcludeActivity.class);
                break;
            case REPORT_A_BUG:
                startPokerActivity(ReportBugActivity.class);
                break;
            case CONTACT_OPTIONS:
                startPokerActivity(ContactUsActivity.class);
                break;
            case ABOUT:
                startPokerActivity(AboutActivity.class);
                break;
            case LEADERBOARD:
                startPokerActivity(LeaderboardActivity.class);
                break;
            case PRIVACY_POLICY:
                // These three links are read from drawerSettings when clicked, so they follow the
                // latest updateData.
                openUrl(drawerSettings.getPrivacyPolicyUrl());
                break;
            case TERMS_AND_CONDITIONS:
                openUrl(drawerSettings.getTermsAndConditionsUrl());
                break;
            case RESPONSIBLE_GAMING:
                openUrl(drawerSettings.getResponsibleGamingUrl());
                break;
            case LOGOUT:
                showPokerDialog(LogoutDialog.class);
                break;
            case AUTO_REBUY:
                showPokerDialog(AutoReBuySettingsDialog.class);
                break;

            ///table settings
            case KEEP_SCREEN_ON:
                // The stored value, the live window flag and the recreated activity all follow the
                // new toggle state. The flag is set before recreateActivity runs.
                tableSettingsPreferenceStorage.putKeepScreenOnStatus(isSelected);
                if (isSelected) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                recreateActivity();
                break;
            case SORT_CARDS_DEFAULT:
                // Card sorting only sends a local request; nothing is written to storage here.
                uiMessageSender.sendLocalMessage(LocalCardSortRequest.create(CardSortType.DEFAULT));
                break;
            case SORT_CARDS_HIGH_TO_LOW:
                uiMessageSender.sendLocalMessage(LocalCardSortRequest.create(CardSortType.HIGH_TO_LOW));
                break;
            case SORT_CARDS_LOW_TO_HIGH:
                uiMessageSender.sendLocalMessage(LocalCardSortRequest.create(CardSortType.LOW_TO_HIGH));
                break;
            case SORT_CARDS_BY_SUIT:
                uiMessageSender.sendLocalMessage(LocalCardSortRequest.create(CardSortType.BY_SUIT));
                break;
            case STACK_IN_BB_CASH:
                // The request carries no value; the new state is saved to storage just before the
                // request is sent.
                tableSettingsPreferenceStorage.putBBsRingStatus(isSelected);
                uiMessageSender.sendLocalMessage(LocalBBsRingRequest.create());
                break;
            case STACK_IN_BB_TOURNAMENT:
                tableSettingsPreferenceStorage.putBBsTournamentStatus(isSelected);
                uiMessageSender.sendLocalMessage(LocalBBsTournamentRequest.create());
                break;
            case TABLE_RUN_2_TIMES_ON:
                // Unlike the global cases, table run-twice choices are not saved to lobby storage,
                // and their request is flagged table (false).
                drawerSettings.setR2TimesState(Run2TimesState.ON);
                uiMessageSender.sendLocalMessage(LocalRun2TimesRequest.create(false, Run2TimesState.ON));
                break;
            case TABLE_RUN_2_TIMES_OFF:
                drawerSettings.setR2TimesState(Run2TimesState.OFF);
                uiMessageSender.sendLocalMessage(LocalRun2TimesRequest.create(false, Run2TimesState.OFF));
                break;
            case TABLE_RUN_2_TIMES_ASK:
                drawerSettings.setR2TimesState(Run2TimesState.ASK);
                uiMessageSender.sendLocalMessage(LocalRun2TimesRequest.create(false, Run2TimesState.ASK));
                break;
            case ALL_IN_CONFIRMATION:
                // These toggles only write to table storage and send no message.
                tableSettingsPreferenceStorage.putAllInConfirmation(isSelected);
                break;
            case AUTO_MUCK:
                // Auto muck and jump-to-table are sent with sendMessage as server requests and are
                // not saved locally.
                uiMessageSender.sendMessage(SetAutoMuckRequest.create(isSelected));
                break;
            case NEVER_RABBIT_HUNT:
                tableSettingsPreferenceStorage.putNeverRabbitHuntStatus(isSelected);
                break;
            case POST_BB_AUTOMATICALLY:
                tableSettingsPreferenceStorage.putAutoPostBigBlind(isSelected);
                break;
            case JUMP_TO_TABLE:
                uiMessageSender.sendMessage(SetJumpToTableRequest.create(isSelected));
                break;
            case SWIPE_TABLE:
                // Swipe and empty-seat toggles are saved and also sent as a local request carrying
                // the new flag.
                tableSettingsPreferenceStorage.setSwipeToChangeTable(isSelected);
                uiMessageSender.sendLocalMessage(LocalSwipeToMoveRequest.create(isSelected));
                break;
            case SHOW_EMPTY_SEAT:
                tableSettingsPreferenceStorage.putShowEmptySeatStatus(isSelected);
                uiMessageSender.sendLocalMessage(LocalShowEmptySeatsRequest.create(isSelected));
                break;
            case MUTE_TOGGLE:
                tableSettingsPreferenceStorage.putMuteStatus(isSelected);
                break;
            case WARN_WHEN_FOLDING:
                tableSettingsPreferenceStorage.putWarnFoldStatus(isSelected);
                break;
            case ALWAYS_BRING_IN:
                tableSettingsPreferenceStorage.putAlwaysBringIn(isSelected);
                break;
            case TIME_BANK_ALWAYS:
                // Each time bank case updates drawerSettings, saves the setting under the current
                // table and player ids, and sends a server request with those same ids. The five
                // cases differ only in the TimeBankSetting value.
                drawerSettings.setTimeBankSetting(TimeBankSetting.TIME_BANK_ALWAYS);
                tableSettingsPreferenceStorage.putTimeBank(TimeBankSetting.TIME_BANK_ALWAYS,
                    drawerSettings.getTableId(), drawerSettings.getPlayerId()
                );
                uiMessageSender.sendMessage(TimeBankUpdateSettingsRequest.create(
                    drawerSettings.getTableId(),
                    drawerSettings.getPlayerId(),
                    TimeBankSetting.TIME_BANK_ALWAYS
                ));
                break;
            case TIME_BANK_AT_LEAST_1BB:
                drawerSettings.setTimeBankSetting(TimeBankSetting.TIME_BANK_1BB);
                tableSettingsPreferenceStorage.putTimeBank(TimeBankSetting.TIME_BANK_1BB,
                    drawerSettings.getTableId(), drawerSettings.getPlayerId()
                );
                uiMessageSender.sendMessage(TimeBankUpdateSettingsRequest.create(
                    drawerSettings.getTableId(),
                    drawerSettings.getPlayerId(),
                    TimeBankSetting.TIME_BANK_1BB
                ));
                break;
            case TIME_BANK_AT_LEAST_2BB:
                drawerSettings.setTimeBankSetting(TimeBankSetting.TIME_BANK_2BB);
                tableSettingsPreferenceStorage.putTimeBank(TimeBankSetting.TIME_BANK_2BB,
                    drawerSettings.getTableId(), drawerSettings.getPlayerId()
                );
                uiMessageSender.sendMessage(TimeBankUpdateSettingsRequest.create(
                    drawerSettings.getTableId(),
                    drawerSettings.getPlayerId(),
                    TimeBankSetting.TIME_BANK_2BB
                ));
                break;
            case TIME_BANK_AT_LEAST_5BB:
                drawerSettings.setTimeBankSetting(TimeBankSetting.TIME_BANK_5BB);
                tableSettingsPreferenceStorage.putTimeBank(TimeBankSetting.TIME_BANK_5BB,
                    drawerSettings.getTableId(), drawerSettings.getPlayerId()
                );
                uiMessageSender.sendMessage(TimeBankUpdateSettingsRequest.create(
                    drawerSettings.getTableId(),
                    drawerSettings.getPlayerId(),
                    TimeBankSetting.TIME_BANK_5BB
                ));
                break;
            case TIME_BANK_AT_LEAST_10BB:
                drawerSettings.setTimeBankSetting(TimeBankSetting.TIME_BANK_10BB);
                tableSettingsPreferenceStorage.putTimeBank(TimeBankSetting.TIME_BANK_10BB,
                    drawerSettings.getTableId(), drawerSettings.getPlayerId()
                );
                uiMessageSender.sendMessage(TimeBankUpdateSettingsRequest.create(
                    drawerSettings.getTableId(),
                    drawerSettings.getPlayerId(),
                    TimeBankSetting.TIME_BANK_10BB
                ));
                break;
            // Parent and header types are listed with empty bodies so that clicking them does
            // nothing and does not reach the default branch.
            case STACK_DISPLAY:
            case GAMEPLAY:
            case SORT_CARDS:
            case CARDS_DISPLAY:
            case TIME_BANK:
            case TABLE_RUN_2_TIMES:
            case GLOBAL_RUN_2_TIMES:
                break;
            case PROFILE:
                break;
            case LEGAL:
                break;
            case PROMOTIONS:
                break;
            case SUPPORT:
                break;
            case SETTINGS:
                break;
            case INTERFACE_AND_EXPERIENCE:
                break;
            // Reached only by a NavigationItemType that has no case above.
            default:
                throw new IllegalStateException("Enum not implemented!");
        }
    }
}
