/*
 * Drives the tile lobby's filter bar: a collapsed row with a filter button, a "my tournaments"
 * toggle and a clear icon, plus an expanded panel of tab bars that slides open. initView looks up
 * the views and arranges for the panel to collapse after its first measure. init then fills the
 * tab bars, and updateFilters runs on each filter state change, showing only the bars for the
 * table type and rebinding their listeners to the new Filters. Each user change becomes a
 * LocalUpdateFilterRequest sent through uiMessageSender. Opening and closing slide the panel
 * height and fade the row together, with taps disabled while the animations run.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.controllers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalUpdateFilterRequest;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.lobby.filters.Stake;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.FilterTabBar;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.ArrayList;
import java.util.List;

public class TileLobbyFiltersViewController extends StockViewController<Void> {

    /**
     * Length in milliseconds shared by the slide and fade animators, so both start and end
     * together.
     */
    private static final long SHOW_HIDE_ANIMATION_DURATION = 500;

    private ViewGroup expandedFiltersViewGroup;
    private ViewGroup filterContainer;
    private ViewGroup myTournamentsFilterContainer;
    private PokerTextView filterText;
    private PokerTextView myTournamentsFilterText;
    private AppCompatImageView filterIcon;
    private AppCompatImageView myTournamentsFilterIcon;
    private ImageView clearFilterIcon;
    private ViewGroup resetFilterContainer;

    private ImageView closeFilterIcon;
    private FilterTabBar filterTabBarSort;
    private FilterTabBar filterTabBarStake;
    private FilterTabBar filterTabBarEmptyFullTables;
    private FilterTabBar filterTabBarTournamentBuyIn;
    private FilterTabBar filterTabBarTournamentStatus;
    private FilterTabBar filterTabBarTournamentGeneral;
    /**
     * Full height of the expanded panel. It is captured at the first layout and again before each
     * collapse, and it is the target height when the panel slides open.
     */
    private int expandedViewHeight;
    /**
     * Visibility last chosen by updateNumberOfMyTournaments. The fade-in reads it to restore the
     * toggle.
     */
    private boolean shouldShowMyTournaments  = false;
    /**
     * Cached from the last updateFilters call. The fade-in reads it to decide whether the clear
     * icon comes back.
     */
    private boolean isAnyFilterActive = false;

    /**
     * Every other method dereferences these fields, so this lookup must run before init,
     * updateFilters or any click. It ends by arranging for the panel to collapse.
     */
    @Override
    protected void initView() {
        expandedFiltersViewGroup = (ViewGroup) rootView.findViewById(R.id.fragment_poker_filter_expanded);
        filterContainer = (ViewGroup) rootView.findViewById(R.id.fragment_poker_filter_menu_item);
        filterText = rootView.findViewById(R.id.fragment_poker_filter_text);
        filterIcon = rootView.findViewById(R.id.fragment_poker_filter_icon);
        myTournamentsFilterContainer = (ViewGroup) rootView.findViewById(R.id.fragment_poker_filter_menu_my_tournaments_item);
        myTournamentsFilterText = rootView.findViewById(R.id.fragment_poker_filter_my_tournaments_text);
        myTournamentsFilterIcon = rootView.findViewById(R.id.fragment_poker_filter_my_tournaments_icon);
        clearFilterIcon = (ImageView) rootView.findViewById(R.id.fragment_poker_filter_clear_icon);
        closeFilterIcon = (ImageView) rootView.findViewById(R.id.fragment_poker_filter_expanded_close);
        filterTabBarStake = (FilterTabBar) rootView.findViewById(R.id.fragment_poker_filters_table_stakes);
        filterTabBarEmptyFullTables = (FilterTabBar) rootView.findViewById(R.id.fragment_poker_filters_empty_full_tables);
        filterTabBarSort = (FilterTabBar) rootView.findViewById(R.id.fragment_poker_filters_sort_tables);
        filterTabBarTournamentBuyIn = (FilterTabBar) rootView.findViewById(R.id.fragment_poker_filters_tournament_buy_in);
        filterTabBarTournamentStatus = (FilterTabBar) rootView.findViewById(R.id.fragment_poker_filters_tournament_status);
        filterTabBarTournamentGeneral = (FilterTabBar) rootView.findViewById(R.id.fragment_poker_filters_tournament_general);
        resetFilterContainer = (ViewGroup) rootView.findViewById(R.id.fragment_poker_filter_reset);

        setupExpandedFiltersView();
    }

    /**
     * Earlier layout passes can report a height of 0, so the listener waits for a nonzero one. It
     * then removes itself so the collapse to height 0 happens only once, and later layouts cannot
     * shrink the panel in the middle of an animation.
     */
    private void setupExpandedFiltersView() {
        filterTabBarEmptyFullTables.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Remember the full height of the expanded view once laid out, then collapse it
                if (filterTabBarEmptyFullTables.getMeasuredHeight() > 0) {
                    filterTabBarEmptyFullTables.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    expandedViewHeight = expandedFiltersViewGroup.getMeasuredHeight();
                    expandedFiltersViewGroup.setLayoutParams(new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            0));
                }
            }
        });
    }

    /**
     * Must run after initView. The general tournament bar is switched to separated items before
     * its items are set.
     */
    public void init(Filters filters) {
        filterTabBarSort.setItems(filters.getSortFilters(context));
        filterTabBarStake.setItems(filters.getStakeFilters(context));
        filterTabBarEmptyFullTables.setItems(filters.getHideEmptyFullTablesFilters(context));
        filterTabBarTournamentBuyIn.setItems(filters.getTournamentByInFilters(context));
        filterTabBarTournamentStatus.setItems(filters.getTournamentStatusFilters(context));
        filterTabBarTournamentGeneral.separateItems(true);
        filterTabBarTournamentGeneral.setItems(filters.getTournamentGeneralFilters(context));
    }

    /**
     * Shows the toggle only for TOURNAMENT, SIT_N_GO and SPIN_N_GO when the count is above 0.
     */
    public void updateNumberOfMyTournaments(int numberOfMyTournaments, TableType tableType) {
        boolean shouldDisplayFilter = tableType == TableType.TOURNAMENT
                || tableType == TableType.SIT_N_GO
                || tableType == TableType.SPIN_N_GO;
        boolean oldState = shouldShowMyTournaments;
        shouldShowMyTournaments = shouldDisplayFilter && numberOfMyTournaments > 0;
        myTournamentsFilterContainer.setVisibility(shouldShowMyTournaments ? View.VISIBLE : View.GONE);

        // Fires only when the toggle goes from shown to hidden. It clears the only-my-tournaments
        // filter, which the user could no longer switch off. For example, a count dropping from 2
        // to 0 sends one request, and further calls with 0 send nothing because oldState is
        // already false.
        if (oldState != shouldShowMyTournaments && !shouldShowMyTournaments) {
            LocalUpdateFilterRequest updateFilterRequest = LocalUpdateFilterRequest.create();
            updateFilterRequest.setOnlyMyTournaments(false);
            updateFilterRequest.setTableType(tableType);
            uiMessageSender.sendLocalMessage(updateFilterRequest);
            resetFiltersUI();
        }
    }

    /**
     * All six bars are hidden first, then three are shown for ring-style types or three for
     * tournament types. Any other type returns early and leaves the row styling and listeners as
     * they were.
     */
    public void updateFilters(Filters filters, TableType tableType) {
        isAnyFilterActive = filters.isAnyTileLobbyFilterActive();
        filterTabBarStake.setVisibility(View.GONE);
        filterTabBarSort.setVisibility(View.GONE);
        filterTabBarEmptyFullTables.setVisibility(View.GONE);
        filterTabBarTournamentBuyIn.setVisibility(View.GONE);
        filterTabBarTournamentStatus.setVisibility(View.GONE);
        filterTabBarTournamentGeneral.setVisibility(View.GONE);

        switch (tableType) {
            case PLAY_NOW:
            case RING:
                updateStake(filters, tableType);
                updateSort(filters, tableType);
                updateEmptyFullTables(filters, tableType);
                break;

            case TOURNAMENT:
            case SPIN_N_GO:
            case SIT_N_GO:
                updateTournamentBuyIn(filters, tableType);
                updateTournamentStatus(filters, tableType);
                updateTournamentGeneral(filters, tableType);
                break;

            default:
                return;
        }

        // Three looks: any filter active highlights the filter button and shows both reset
        // controls; only-my-tournaments highlights the toggle instead; otherwise everything goes
        // back to inactive.
        if (isAnyFilterActive) {
            filterContainer.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.tile_lobby_filter_backgroud, theme));
            filterText.setTextColor(resources.getColor(R.color.activeText));
            filterIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.tile_mode_filter_white, theme));
            clearFilterIcon.setVisibility(View.VISIBLE);
            resetFilterContainer.setVisibility(View.VISIBLE);

        } else if (filters.isOnlyMyTournamentsFilterActive()) {
            // Removing this listener keeps the panel from opening while only-my-tournaments is on.
            // resetFiltersUI binds it again.
            filterContainer.setOnClickListener(null);
            filterContainer.setBackground(null);
            filterText.setTextColor(resources.getColor(R.color.inactiveText));
            filterIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.tile_mode_filter, theme));

            myTournamentsFilterContainer.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.tile_lobby_filter_backgroud, theme));
            myTournamentsFilterText.setTextColor(resources.getColor(R.color.activeText));
            myTournamentsFilterIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.tile_filter_tournament_white, theme));
            clearFilterIcon.setVisibility(View.VISIBLE);
            resetFilterContainer.setVisibility(View.GONE);

        } else {
            resetFiltersUI();
        }

        // Rebound on every call so the lambdas capture the current tableType.
        resetFilterContainer.setOnClickListener(view -> resetFilters(tableType));
        clearFilterIcon.setOnClickListener(view -> resetFilters(tableType));

        // Starts from a full reset request, so switching the toggle also clears every other
        // filter. The new value is the inverse of the Filters captured by this call.
        myTournamentsFilterContainer.setOnClickListener(v -> {
            LocalUpdateFilterRequest request = createResetFilterRequest(tableType);
            request.setOnlyMyTournaments(!filters.isOnlyMyTournamentsFilterActive());
            request.setTableType(tableType);
            uiMessageSender.sendLocalMessage(request);
        });
    }

    /**
     * Returns the button and toggle to their inactive colours and icons, hides both reset controls
     * and rebinds the open and close taps.
     */
    private void resetFiltersUI() {
        filterContainer.setBackground(null);
        filterContainer.setVisibility(View.VISIBLE);
        myTournamentsFilterContainer.setBackground(null);
        filterText.setTextColor(resources.getColor(R.color.inactiveText));
        filterIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.tile_mode_filter, theme));
        myTournamentsFilterText.setTextColor(resources.getColor(R.color.inactiveText));
        myTournamentsFilterIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.tile_filter_tournament, theme));
        clearFilterIcon.setVisibility(View.GONE);
        resetFilterContainer.setVisibility(View.GONE);
        filterContainer.setOnClickListener(view -> setAnimationListener(true));
        closeFilterIcon.setOnClickListener(view -> setAnimationListener(false));
    }

    /**
     * Hides the soft keyboard, then runs the panel slide and the row fade in opposite directions:
     * opening slides the panel in and fades the row out, and closing does the reverse.
     */
    private void setAnimationListener(boolean shouldShowExpandedView) {
        hideSoftKeyboard();
        animateExpandedViewVisibility(shouldShowExpandedView);
        animateFiltersViewVisibility(!shouldShowExpandedView);
    }

    /**
     * Only sends the request. The row goes back to its inactive look when updateFilters is next
     * called with the cleared state.
     */
    private void resetFilters(TableType tableType) {
        LocalUpdateFilterRequest request = createResetFilterRequest(tableType);
        uiMessageSender.sendLocalMessage(request);
    }

    /**
     * Sets every filter field to its default: any stake, empty and full tables shown, default
     * sort, satellites shown, completed hidden, all buy-ins and statuses, my tournaments off, and
     * the table name filter cleared. Subclasses can override it.
     */
    public LocalUpdateFilterRequest createResetFilterRequest(TableType tableType) {
        LocalUpdateFilterRequest request = LocalUpdateFilterRequest.create();
        request.setStake(Stake.FILTER_STAKE_ANY.getStake(), false);
        request.setHideEmpty(false);
        request.setHideFull(false);
        request.setSortType(Filters.FILTER_SORT_DEFAULT);
        request.setHideSatelliteTournaments(false);
        request.setShowCompletedTournaments(false);
        request.setTournamentBuyIn(Filters.FILTER_TOURNAMENT_BUY_IN_ALL);
        request.setTournamentStatus(Filters.FILTER_TOURNAMENT_STATUS_ALL);
        request.setOnlyMyTournaments(false);
        request.resetTableFilterName();
        request.setTableType(tableType);
        return request;
    }

    /**
     * The old listener is detached before selectItems, so restoring the selection from Filters
     * cannot trigger it, and the new listener is attached only afterwards.
     */
    private void updateEmptyFullTables(Filters filters, TableType tableType) {
        filterTabBarEmptyFullTables.setVisibility(View.VISIBLE);
        filterTabBarEmptyFullTables.removeOnItemChangedListener();
        filterTabBarEmptyFullTables.selectItems(filters.getHideEmptyFullTables());
        filterTabBarEmptyFullTables.setOnItemChangedListener(((id, itemState) -> {
            LocalUpdateFilterRequest localUpdateFilterRequest = LocalUpdateFilterRequest.create();
            // The empty id sets only hide-empty and the full id only hide-full. Any other id
            // clears both, and each request carries just those fields plus the table type.
            if (id == Filters.FILTER_HIDE_EMPTY_TABLES) {
                localUpdateFilterRequest.setHideEmpty(itemState);

            } else if (id == Filters.FILTER_HIDE_FULL_TABLES) {
                localUpdateFilterRequest.setHideFull(itemState);

            } else {
                localUpdateFilterRequest.setHideFull(false);
                localUpdateFilterRequest.setHideEmpty(false);
            }

            localUpdateFilterRequest.setTableType(tableType);
            uiMessageSender.sendLocalMessage(localUpdateFilterRequest);
        }));
    }

    /**
     * Single-choice bar, so selectItem is used instead of selectItems. The listener is swapped in
     * the same order as the other bars.
     */
    private void updateSort(Filters filters, TableType tableType) {
        filterTabBarSort.setVisibility(View.VISIBLE);
        filterTabBarSort.removeOnItemChangedListener();
        filterTabBarSort.selectItem(filters.getSelectedSort());
        filterTabBarSort.setOnItemChangedListener(((id, itemState) -> {
            LocalUpdateFilterRequest localUpdateFilterRequest = LocalUpdateFilterRequest.create();
            // The tapped id is sent as the sort type itself.
            localUpdateFilterRequest.setSortType(id);
            localUpdateFilterRequest.setTableType(tableType);
            uiMessageSender.sendLocalMessage(localUpdateFilterRequest);
        }));
    }

    /**
     * The toggle is computed from the Filters captured by this call. Taps made before the next
     * updateFilters all start from that same state.
     */
    private void updateStake(Filters filters, TableType tableType) {
        filterTabBarStake.setVisibility(View.VISIBLE);
        filterTabBarStake.removeOnItemChangedListener();
        filterTabBarStake.selectItems(filters.getStakes());
        filterTabBarStake.setOnItemChangedListener((id, isSelected) -> {
            LocalUpdateFilterRequest localUpdateFilterRequest = LocalUpdateFilterRequest.create();
            // Tapping toggles the id in a copy of the current stakes, and choosing a specific
            // stake drops ANY. For example, [ANY] then tap 2 gives [2], and tapping 2 again gives
            // [].
            List<Integer> selectedStakes = new ArrayList<>(filters.getStakes());
            if (selectedStakes.contains(id)) {
                selectedStakes.remove(Integer.valueOf(id));
            } else {
                selectedStakes.remove(Integer.valueOf(Stake.FILTER_STAKE_ANY.getStake()));
                selectedStakes.add(id);
            }

            localUpdateFilterRequest.setStakes(selectedStakes);
            localUpdateFilterRequest.setTableType(tableType);
            uiMessageSender.sendLocalMessage(localUpdateFilterRequest);
        });
    }

    /**
     * Same toggle rule as stakes, with FILTER_TOURNAMENT_BUY_IN_ALL as the catch-all that is
     * dropped when a specific buy-in is added.
     */
    private void updateTournamentBuyIn(Filters filters, TableType tableType) {
        filterTabBarTournamentBuyIn.setVisibility(View.VISIBLE);
        filterTabBarTournamentBuyIn.removeOnItemChangedListener();
        filterTabBarTournamentBuyIn.selectItems(filters.getTournamentBuyIns());
        filterTabBarTournamentBuyIn.setOnItemChangedListener((id, isSelected) -> {
            LocalUpdateFilterRequest localUpdateFilterRequest = LocalUpdateFilterRequest.create();
            List<Integer> selectedBuyIns = new ArrayList<>(filters.getTournamentBuyIns());
            if (selectedBuyIns.contains(id)) {
                selectedBuyIns.remove(Integer.valueOf(id));
            } else {
                selectedBuyIns.remove(Integer.valueOf(Filters.FILTER_TOURNAMENT_BUY_IN_ALL));
                selectedBuyIns.add(id);
            }

            localUpdateFilterRequest.setTournamentBuyIns(selectedBuyIns);
            localUpdateFilterRequest.setTableType(tableType);
            uiMessageSender.sendLocalMessage(localUpdateFilterRequest);
        });
    }

    /**
     * Same toggle rule, with FILTER_TOURNAMENT_STATUS_ALL dropped when a specific status is added.
     */
    private void updateTournamentStatus(Filters filters, TableType tableType) {
        filterTabBarTournamentStatus.setVisibility(View.VISIBLE);
        filterTabBarTournamentStatus.removeOnItemChangedListener();
        filterTabBarTournamentStatus.selectItems(filters.getTournamentStatuses());
        filterTabBarTournamentStatus.setOnItemChangedListener((id, isSelected) -> {
            LocalUpdateFilterRequest localUpdateFilterRequest = LocalUpdateFilterRequest.create();
            List<Integer> selectedStatuses = new ArrayList<>(filters.getTournamentStatuses());
            if (selectedStatuses.contains(id)) {
                selectedStatuses.remove(Integer.valueOf(id));
            } else {
                selectedStatuses.remove(Integer.valueOf(Filters.FILTER_TOURNAMENT_STATUS_ALL));
                selectedStatuses.add(id);
            }

            localUpdateFilterRequest.setTournamentStatuses(selectedStatuses);
            localUpdateFilterRequest.setTableType(tableType);
            uiMessageSender.sendLocalMessage(localUpdateFilterRequest);
        });
    }

    /**
     * Each tap sends only the fields that changed, not the whole filter set.
     */
    private void updateTournamentGeneral(Filters filters, TableType tableType) {
        filterTabBarTournamentGeneral.setVisibility(View.VISIBLE);
        filterTabBarTournamentGeneral.removeOnItemChangedListener();
        filterTabBarTournamentGeneral.selectItems(filters.getGeneralTournamentFilters());
        filterTabBarTournamentGeneral.setOnItemChangedListener((id, isSelected) -> {
            LocalUpdateFilterRequest localUpdateFilterRequest = LocalUpdateFilterRequest.create();

            // Show-completed and hide-satellites exclude each other: turning one on turns the
            // other off. Other ids send only the table type.
            switch (id) {
                case Filters.FILTER_TOURNAMENT_GENERAL_SHOW_COMPLETE:
                    localUpdateFilterRequest.setShowCompletedTournaments(isSelected);
                    if (isSelected) {
                        localUpdateFilterRequest.setHideSatelliteTournaments(false);
                    }
                    break;

                case Filters.FILTER_TOURNAMENT_GENERAL_HIDE_SATELLITES:
                    localUpdateFilterRequest.setHideSatelliteTournaments(isSelected);
                    if (isSelected) {
                        localUpdateFilterRequest.setShowCompletedTournaments(false);
                    }
                    break;
            }

            localUpdateFilterRequest.setTableType(tableType);
            uiMessageSender.sendLocalMessage(localUpdateFilterRequest);
        });
    }

    /**
     * Opening grows the height from 0 to expandedViewHeight. Closing starts from the current
     * measured height and stores it, so the next opening returns to that height. For example, a
     * measured 600 collapses over 600..0 and later reopens over 0..600. When closing, the panel
     * becomes INVISIBLE at once while its height still shrinks.
     */
    private void animateExpandedViewVisibility(boolean shouldShowExpandedView) {
        expandedFiltersViewGroup.setVisibility(shouldShowExpandedView ? View.VISIBLE : View.INVISIBLE);
        // Cleared so taps during the animation cannot start a second, overlapping one.
        // onAnimationEnd binds them again.
        filterContainer.setOnClickListener(null);
        closeFilterIcon.setOnClickListener(null);

        ValueAnimator slideAnimator;
        if (shouldShowExpandedView) {
            slideAnimator = ValueAnimator.ofInt(0, expandedViewHeight);

        } else {
            slideAnimator = ValueAnimator.ofInt(expandedFiltersViewGroup.getMeasuredHeight(), 0);
            expandedViewHeight = expandedFiltersViewGroup.getMeasuredHeight();
        }

        // Each frame writes the animated value into the height, and setLayoutParams makes the
        // panel lay out again at that size.
        slideAnimator.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();

            ViewGroup.LayoutParams layoutParams = expandedFiltersViewGroup.getLayoutParams();
            layoutParams.height = value;
            expandedFiltersViewGroup.setLayoutParams(layoutParams);
        });
        slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                filterContainer.setOnClickListener(view -> setAnimationListener(true));
                closeFilterIcon.setOnClickListener(view -> setAnimationListener(false));
            }
        });

        slideAnimator.setDuration(SHOW_HIDE_ANIMATION_DURATION);
        slideAnimator.start();
    }

    /**
     * Fading in restores the row's views first, using the cached isAnyFilterActive and
     * shouldShowMyTournaments flags. Fading out sets them GONE once alpha reaches 0, so they stop
     * taking space.
     */
    private void animateFiltersViewVisibility(boolean shouldShowFiltersView) {
        filterContainer.setOnClickListener(null);
        closeFilterIcon.setOnClickListener(null);
        if (shouldShowFiltersView) {
            clearFilterIcon.setVisibility(isAnyFilterActive ? View.VISIBLE : View.GONE);
            filterContainer.setVisibility(View.VISIBLE);
            myTournamentsFilterContainer.setVisibility(shouldShowMyTournaments ? View.VISIBLE : View.GONE);
        }

        ValueAnimator fadeAnimator = ValueAnimator.ofFloat(shouldShowFiltersView ? 0 : 1, shouldShowFiltersView ? 1 : 0);
        fadeAnimator.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            filterContainer.setAlpha(value);
            clearFilterIcon.setAlpha(value);
            myTournamentsFilterContainer.setAlpha(value);

            if (!shouldShowFiltersView && value == 0) {
                filterContainer.setVisibility(View.GONE);
                clearFilterIcon.setVisibility(View.GONE);
                myTournamentsFilterContainer.setVisibility(View.GONE);
            }
        });
        // Both animators bind the same listeners when they end, so the taps are back once both
        // have finished.
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                filterContainer.setOnClickListener(view -> setAnimationListener(true));
                closeFilterIcon.setOnClickListener(view -> setAnimationListener(false));
            }
        });

        fadeAnimator.setDuration(SHOW_HIDE_ANIMATION_DURATION);
        fadeAnimator.start();
    }
}
