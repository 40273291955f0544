/*
 * Drives a true rakeback screen: a spinner of themes, a carousel of payout tiers, a set of summary
 * values and a history list of collectable rakeback. init stores the token, sends a themes request
 * and sets up the action bars; updateThemeList and updateTrbThemeSummary are then fed the
 * responses and fill the spinner, carousel, summary and history. Choosing a theme in the spinner
 * rebuilds the carousel and requests that theme's summary. When the summary arrives, the carousel
 * tier whose VPIP range contains the player's VPIP is marked active and scrolled into view.
 * initView must run before init, because init uses views that initView looks up.
 */
package com.melsaro.mobilepoker.ui.trb;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mig35.carousellayoutmanager.CarouselLayoutManager;
import com.mig35.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.GiftUnlockRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themes.TrbTheme;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themes.TrbThemesRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themesummary.TrbThemeSummaryRequest;
import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themesummary.TrbThemeSummaryResponse;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.IRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.buttons.PokerCloseButton;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner.PokerSpinnerItem;

import java.util.ArrayList;
import java.util.List;

public class TrueRakebackViewController extends StockViewController<Void> {
    /**
     * Set by init and sent with every themes and summary request made here, including those from
     * the spinner and the collect buttons.
     */
    private String token;

    private ViewGroup pokerActionBar;
    private ViewGroup cantoActionBarContainer;
    private PokerCloseButton cantoActionBarClose;

    private View contentContainer;
    private View emptyContainer;

    private TrbPageProgressView carouselPageProgressView;
    private ImageView carouselRight;
    private ImageView carouselLeft;
    private RecyclerView carouselRecyclerView;
    private CarouselLayoutManager carouselLayoutManager;

    private PokerSpinner<PokerSpinnerItem> trbThemePokerSpinner;

    private TrueRakebackThemeSummaryView vpipSummaryView;
    private TrueRakebackThemeSummaryView multiplierSummaryView;
    private TrueRakebackThemeSummaryView trbSummaryView;
    private TrueRakebackThemeSummaryView rakePaidSummaryView;
    private TrueRakebackThemeSummaryView expectedSummaryView;

    /**
     * Holds the themes from the last updateThemeList call; the spinner items are built from this
     * list, so spinner positions match its indices.
     */
    private final List<TrbTheme> trbThemeList = new ArrayList<>();
    /**
     * The theme whose carousel is shown; null until a theme is chosen or a theme list arrives, and
     * read when carousel rows are bound to cap their rakeback values.
     */
    private TrbTheme currentTrbTheme = null;

    /**
     * The adapters pass each view holder in generically, so these lambdas cast to the matching
     * holder type and route to the overloaded onBind for that list.
     */
    private final IRecyclerViewBinder<PayoutScheduleUIData> carouselViewBinder =
            (viewHolder, item, position) -> onBind((TrbProgressItemViewHolder) viewHolder, item, position);

    private final IRecyclerViewBinder<TrbHistoryUIData> historyViewBinder =
            (viewHolder, item, position) -> onBind((TrbHistoryItemViewHolder) viewHolder, item, position);

    private final RecyclerAdapter<PayoutScheduleUIData> carouselRecyclerAdapter =
            new RecyclerAdapter<>(new TrbProgressItemHolderFactory(), carouselViewBinder, false, false);

    private final RecyclerAdapter<TrbHistoryUIData> historyRecyclerAdapter =
            new RecyclerAdapter<>(new TrbHistoryItemHolderFactory(), historyViewBinder, false, false);

    @Override
    protected void initView() {
        pokerActionBar = activityRootView.findViewById(R.id.poker_toolbar);
        cantoActionBarContainer = activityRootView.findViewById(R.id.canto_action_bar);

        cantoActionBarClose = activityRootView.findViewById(R.id.action_bar_close_button);

        contentContainer = activityRootView.findViewById(R.id.main_container_view);
        emptyContainer = activityRootView.findViewById(R.id.trb_empty_container);

        carouselPageProgressView = activityRootView.findViewById(R.id.carousel_page_progress);
        carouselRight = activityRootView.findViewById(R.id.carousel_right_icon);
        carouselLeft = activityRootView.findViewById(R.id.carousel_left_icon);

        carouselRecyclerView = activityRootView.findViewById(R.id.trb_carousel_recycler_view);
        carouselLayoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, false);
        carouselLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        carouselLayoutManager.setMaxVisibleItems(5);

        carouselRecyclerView.setLayoutManager(carouselLayoutManager);
        carouselRecyclerView.setAdapter(carouselRecyclerAdapter);
        carouselRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The page indicator is only synced once scrolling settles, so fling animations
                // don't make it flicker; it is 1-based, so center item 2 shows page 3.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int pageIndex = carouselLayoutManager.getCenterItemPosition();
                    carouselPageProgressView.setCurrentPage(pageIndex + 1);
                }
            }
        });

        carouselLeft.setOnClickListener(v -> {
            // Moves one tier left of the centered one; at position 0 the computed -1 fails the
            // check and the tap does nothing.
            int newPos = carouselLayoutManager.getCenterItemPosition() - 1;
            if (newPos >= 0) {
                carouselRecyclerView.smoothScrollToPosition(newPos);
            }
        });

        carouselRight.setOnClickListener(v -> {
            int newPos = carouselLayoutManager.getCenterItemPosition() + 1;
            // Mirrors the left arrow: with 4 items and item 3 centered, 4 is not below the count,
            // so the tap is ignored.
            if (newPos < carouselRecyclerAdapter.getItemCount()) {
                carouselRecyclerView.smoothScrollToPosition(newPos);
            }
        });

        RecyclerView historyRecyclerView = activityRootView.findViewById(R.id.trb_history_recycler_view);
        historyRecyclerView.setAdapter(historyRecyclerAdapter);

        trbThemePokerSpinner = activityRootView.findViewById(R.id.trb_theme_spinner);

        vpipSummaryView = activityRootView.findViewById(R.id.trb_vpip);
        multiplierSummaryView = activityRootView.findViewById(R.id.trb_multiplier);
        trbSummaryView = activityRootView.findViewById(R.id.trb_trb);
        rakePaidSummaryView = activityRootView.findViewById(R.id.trb_rake_paid);
        expectedSummaryView = activityRootView.findViewById(R.id.trb_expected);

        trbThemePokerSpinner.setOnItemSelectedListener(new PokerSpinner.OnItemSelectedListener<PokerSpinnerItem>() {
            @Override
            public void onItemSelected(int position, PokerSpinnerItem item) {
                // Looked up by the spinner item id, which createSpinnerItems set from the theme
                // id; null if the theme is no longer in trbThemeList.
                currentTrbTheme = findTrbTheme(item.getId());

                // Sent before the null check, so a summary is requested even when no matching
                // theme is found.
                uiMessageSender.sendRetrofitMessage(TrbThemeSummaryRequest.getInstance(token, item.getId()));

                // The carousel is rebuilt only for a known theme; otherwise it keeps showing the
                // previous theme's tiers.
                if (currentTrbTheme != null) {
                    List<PayoutScheduleUIData> payoutScheduleUIDataList =
                            PayoutScheduleUIData.create(currentTrbTheme.getPayoutScheduleList(), currentTrbTheme.getId());
                    carouselRecyclerAdapter.updateList(payoutScheduleUIDataList);
                    setCarouselProgressVisibility(payoutScheduleUIDataList.size());
                }
            }
        });
    }

    public void init(String token, boolean isCantoByte) {
        this.token = token;

        // Sets the drawable used for items whose theme has unpaid rakeback history, as flagged in
        // createSpinnerItems.
        trbThemePokerSpinner.setIndicator(R.drawable.trb_unlock_indicator);

        uiMessageSender.sendRetrofitMessage(TrbThemesRequest.getInstance(token));

        setupCantobyteUI(isCantoByte);
    }

    /**
     * Replaces the theme list and picks which theme to show: the previously shown theme if its id
     * is still present, otherwise the first theme.
     */
    public void updateThemeList(List<TrbTheme> themeList) {
        trbThemeList.clear();

        // With no themes the empty view replaces the content and returns early, leaving the
        // spinner items and currentTrbTheme as they were while trbThemeList is now empty.
        if (themeList.isEmpty()) {
            contentContainer.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            return;
        }

        emptyContainer.setVisibility(View.GONE);

        trbThemeList.addAll(themeList);

        TrbTheme currentTheme;
        TrbTheme updatedTheme = null;

        if (currentTrbTheme == null) {
            currentTheme = themeList.get(0);
        } else {
            updatedTheme = findTrbTheme(currentTrbTheme.getId());
            // The refreshed object from the new list is used, not the old one, so its payout
            // schedule and unpaid flag are current; if the old id is gone this falls back to index
            // 0.
            currentTheme = (updatedTheme == null) ? themeList.get(0) : updatedTheme;
        }

        currentTrbTheme = currentTheme;

        trbThemePokerSpinner.setItems(createSpinnerItems());
        // Because currentTheme is taken from themeList, indexOf finds it in trbThemeList, which
        // holds the same elements.
        trbThemePokerSpinner.setSelection(trbThemeList.indexOf(currentTheme));

        // When the previous theme survived, the carousel is not rebuilt here and no summary is
        // requested; that work happens only when a new theme was picked as the default.
        if (updatedTheme != null) {
            return;
        }

        List<PayoutScheduleUIData> payoutScheduleUIDataList = PayoutScheduleUIData.create(currentTheme.getPayoutScheduleList(), currentTheme.getId());

        carouselRecyclerAdapter.updateList(payoutScheduleUIDataList);
        setCarouselProgressVisibility(payoutScheduleUIDataList.size());

        uiMessageSender.sendRetrofitMessage(TrbThemeSummaryRequest.getInstance(token, currentTheme.getId()));
    }

    /**
     * Shows the content only for a successful response and the empty view otherwise, then fills
     * the summary values, marks the active tier and reloads the history.
     */
    public void updateTrbThemeSummary(TrbThemeSummaryResponse trbThemeSummaryResponse) {
        boolean isSuccessful = trbThemeSummaryResponse.isRequestSuccessful();

        contentContainer.setVisibility(isSuccessful ? View.VISIBLE : View.GONE);
        emptyContainer.setVisibility(isSuccessful ? View.GONE : View.VISIBLE);

        // A successful response without currency data leaves the content visible but its values
        // unchanged, because rake paid and expected rakeback cannot be formatted without it.
        if (!isSuccessful || trbThemeSummaryResponse.getCurrencyData() == null) {
            return;
        }

        vpipSummaryView.setValueText(resources.getString(R.string.number_with_percent, trbThemeSummaryResponse.getVpipPercentage()));
        multiplierSummaryView.setValueText(resources.getString(R.string.number_with_multiplier, trbThemeSummaryResponse.getMultiplier()));
        trbSummaryView.setValueText(resources.getString(R.string.number_with_percent, trbThemeSummaryResponse.getTrbPercentage()));

        rakePaidSummaryView.setValueText(trbThemeSummaryResponse.getCurrencyData()
                .getUserFriendlyValue(trbThemeSummaryResponse.getRakePaid()));

        expectedSummaryView.setValueText(trbThemeSummaryResponse.getCurrencyData()
                .getUserFriendlyValue(trbThemeSummaryResponse.getExpectedRakeback()));

        // Works on the adapter's current items in place, so the active flag set here is what the
        // next carousel bind reads.
        final List<PayoutScheduleUIData> payoutList = carouselRecyclerAdapter.getPrimaryItems();
        for (int i = 0, length = payoutList.size() - 1; i <= length; i++) {
            PayoutScheduleUIData payoutScheduleUIData = payoutList.get(i);
            // For example, with VPIP 25, a tier of 20 to 30 becomes active and one of 10 to 19
            // does not.
            boolean isActive = isActiveVpip(payoutScheduleUIData.min,
                    trbThemeSummaryResponse.getVpipPercentage(), payoutScheduleUIData.max);

            // A row is redrawn only when its flag actually changes, which avoids rebinding every
            // tier on each summary.
            if (payoutScheduleUIData.isActive != isActive) {
                payoutScheduleUIData.isActive = isActive;

                carouselRecyclerAdapter.notifyItemChanged(i);
            }

            // If several tiers contain the VPIP, each one scrolls in turn and the last one wins,
            // since the loop does not stop.
            if (isActive) {
                // Before the first layout an immediate jump is used instead of an animated scroll.
                if (carouselRecyclerView.isLaidOut()) {
                    carouselRecyclerView.smoothScrollToPosition(i);
                } else {
                    carouselRecyclerView.scrollToPosition(i);
                }

                carouselPageProgressView.setCurrentPage(i + 1);
            }
        }

        historyRecyclerAdapter.updateList(TrbHistoryUIData.create(trbThemeSummaryResponse.getRakebackHistoryList()));
    }

    /**
     * Binds one history row: date range, amount and a collect button that is disabled once paid.
     */
    private void onBind(TrbHistoryItemViewHolder trbHistoryItemViewHolder,
            TrbHistoryUIData trbHistoryUIData, int position) {
        // Hides the divider only on the last row, so the list ends without a trailing line.
        trbHistoryItemViewHolder.divider.setVisibility(
                historyRecyclerAdapter.getItemCount() - 1 == position ? View.GONE : View.VISIBLE);
        trbHistoryItemViewHolder.trbHistoryDate.setText(
                resources.getString(R.string.two_strings_with_dash,
                        trbHistoryUIData.getDateTimeFrom(), trbHistoryUIData.getDateTimeTo()));

        trbHistoryItemViewHolder.trbHistoryRakeback.setText(trbHistoryUIData.getRakebackAmount());
        trbHistoryItemViewHolder.trbHistoryCollect.setEnabled(!trbHistoryUIData.isPaid());
        trbHistoryItemViewHolder.trbHistoryCollect.setText(
                resources.getString(trbHistoryUIData.isPaid() ? R.string.collected : R.string.collect));

        // The listener is set again on each bind because holders are recycled and must refer to
        // this row's data.
        trbHistoryItemViewHolder.trbHistoryCollect.setOnClickListener(v -> {
            uiMessageSender.sendMessage(GiftUnlockRequest.create(
                    trbHistoryUIData.getId(), trbHistoryUIData.getRakebackAmountRaw()));

            // The button shows as collected right away, before any reply; the summary request that
            // follows reloads the history and theme state from the server.
            trbHistoryItemViewHolder.trbHistoryCollect.setEnabled(false);
            trbHistoryItemViewHolder.trbHistoryCollect.setText(resources.getString(R.string.collected));

            uiMessageSender.sendRetrofitMessage(TrbThemeSummaryRequest.getInstance(token, currentTrbTheme.getId()));
        });
    }

    /**
     * Binds one payout tier, scaling its VPIP bounds by the tier multiplier to get the rakeback
     * range and clamping it to the theme's maximum rakeback percentage.
     */
    private void onBind(TrbProgressItemViewHolder trbProgressItemViewHolder,
            PayoutScheduleUIData payoutScheduleUIData, int position) {
        Context context = trbProgressItemViewHolder.trueRakebackProgressView.getContext();

        // A cap of 0, also used when no theme is chosen, means no cap applies.
        double currentTrbThemeCap = currentTrbTheme == null ? 0.0 : currentTrbTheme.getMaxRakebackPercentage();

        double max = payoutScheduleUIData.max * payoutScheduleUIData.multiplier;
        double min = payoutScheduleUIData.min * payoutScheduleUIData.multiplier;

        // For example, min 10, max 20, multiplier 2 gives 20 to 40; with a cap of 30, max becomes
        // 30.
        if (currentTrbThemeCap > 0 && max > currentTrbThemeCap) {
            max = currentTrbThemeCap;
        }

        // The level is the adapter position, so tiers are numbered in schedule order.
        trbProgressItemViewHolder.trueRakebackProgressView.setLevel(position);
        trbProgressItemViewHolder.trueRakebackProgressView.setActive(payoutScheduleUIData.isActive);

        trbProgressItemViewHolder.trueRakebackProgressView.setVPIPValueText(
                context.getString(R.string.vpip_range, payoutScheduleUIData.min, payoutScheduleUIData.max));
        trbProgressItemViewHolder.trueRakebackProgressView.setMultiplierValueText(String.valueOf(payoutScheduleUIData.multiplier));

        // With a cap of 15, the range 20 to 40 lies wholly above it, so only the cap itself is
        // shown.
        if (currentTrbThemeCap != 0.00 && min > currentTrbThemeCap) {
            trbProgressItemViewHolder.trueRakebackProgressView.setRakebackValueText(
                    context.getString(R.string.rakeback_percent, currentTrbThemeCap));
            trbProgressItemViewHolder.trueRakebackProgressView.setCappedRakebackValueText(currentTrbThemeCap);
        } else if (currentTrbThemeCap != 0.00 && min <= currentTrbThemeCap && max >= currentTrbThemeCap) {
            trbProgressItemViewHolder.trueRakebackProgressView.setRakebackValueText(
                    context.getString(R.string.rakeback_range, min, max));
            trbProgressItemViewHolder.trueRakebackProgressView.setCappedRakebackValueText(currentTrbThemeCap);
        } else {
            trbProgressItemViewHolder.trueRakebackProgressView.setRakebackValueText(
                    context.getString(R.string.rakeback_range, min, max));
            // No cap applies or the range is below the cap, so the capped text is cleared rather
            // than left over from a recycled holder.
            trbProgressItemViewHolder.trueRakebackProgressView.setCappedRakebackValueText(null);
        }
    }

    /**
     * Builds one spinner item per theme in trbThemeList order, keyed by theme id, flagging themes
     * that have unpaid rakeback history.
     */
    private List<PokerSpinnerItem> createSpinnerItems() {
        List<PokerSpinnerItem> pokerSpinnerItems = new ArrayList<>();

        for (TrbTheme trbTheme : trbThemeList) {
            pokerSpinnerItems.add(
                    new PokerSpinnerItem(trbTheme.getId(), trbTheme.getName(), null)
                            .setShowIndicator(trbTheme.hasUnpaidRakebackHistory()));
        }

        return pokerSpinnerItems;
    }

    /**
     * Linear search by id returning the first match, or null when no theme has that id or the list
     * is empty.
     */
    private TrbTheme findTrbTheme(int trbThemeId) {
        for (TrbTheme trbTheme : trbThemeList) {
            if (trbTheme.getId() == trbThemeId) {
                return trbTheme;
            }
        }

        return null;
    }

    /**
     * Sizes the page indicator to the tier count; with zero tiers the arrows and indicator are
     * hidden, since there is nothing to page through.
     */
    private void setCarouselProgressVisibility(int payoutScheduleUIDataSize) {
        carouselPageProgressView.setPageCount(payoutScheduleUIDataSize, R.color.primary);
        carouselLeft.setVisibility(payoutScheduleUIDataSize == 0 ? View.GONE : View.VISIBLE);
        carouselRight.setVisibility(payoutScheduleUIDataSize == 0 ? View.GONE : View.VISIBLE);
        carouselPageProgressView.setVisibility(payoutScheduleUIDataSize == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Chooses between the two action bars; the standard bar becomes INVISIBLE rather than GONE, so
     * it keeps its layout space when the other bar is shown.
     */
    private void setupCantobyteUI(boolean isCantoByte) {
        pokerActionBar.setVisibility(isCantoByte ? View.INVISIBLE : View.VISIBLE);
        cantoActionBarContainer.setVisibility(isCantoByte ? View.VISIBLE : View.GONE);

        cantoActionBarClose.showBackground(false);
        // The close button on this bar ends the hosting activity.
        cantoActionBarClose.setOnClickListener(v -> finishActivity());
    }

    /**
     * Both bounds are inclusive: for a range of 10 to 20, VPIP 10 and 20 both count as active.
     */
    private boolean isActiveVpip(int min, int currentVPIP, int max) {
        return min <= currentVPIP && max >= currentVPIP;
    }
}
