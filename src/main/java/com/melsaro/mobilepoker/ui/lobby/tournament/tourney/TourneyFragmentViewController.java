/*
 * Drives the tournament lobby list. It turns server tournament summaries into TournamentUIData,
 * gives them to the adapter, and binds each row. Binding sets texts, sizes and visibility by table
 * type, sets the register button by status, fills feature icons, and starts a per-row countdown to
 * the start time. Each bound holder is remembered in a set so cancelCountDownTimers can stop every
 * countdown when the fragment's view is destroyed. The empty or loading row goes to the
 * LoadingViewController base.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.common.recycler.EmptyRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerDataDispatcher;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.dialogs.TournamentRegistrationDialog;
import com.melsaro.mobilepoker.ui.dialogs.lobby_legend.LobbyLegendDialog;
import com.melsaro.mobilepoker.ui.dialogs.lobby_legend.LobbyLegendRecyclerAdapter;
import com.melsaro.mobilepoker.ui.lobby.tournament.TournamentUIData;
import com.melsaro.mobilepoker.ui.stockUI.LoadingViewController;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButtonType;
import com.melsaro.mobilepoker.util.DateUtil;
import com.melsaro.mobilepoker.util.ImageUtil;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Controller for Tournament lobby
 */
class TourneyFragmentViewController extends LoadingViewController<Void> {

    /**
     * The dispatcher sends real rows to onBindItem and the empty placeholder to onBindEmptyView.
     * The cast holds because the adapter only gives the normal item type to tournament rows that
     * are not hidden.
     */
    private final TournamentFragmentAdapter recyclerAdapter = new TournamentFragmentAdapter(new TourneyItemHolderFactory(),
            new RecyclerViewBinder<>(new RecyclerDataDispatcher<TournamentUIData>() {
                @Override
                public void onData(RecyclerView.ViewHolder holder, TournamentUIData item, int position) {
                    onBindItem((TourneyItemHolderFactory.ItemViewHolder) holder, item);
                }

                @Override
                public void onEmptyData(EmptyItemViewHolder holder, EmptyRecyclerData item) {
                    onBindEmptyView(holder, item);
                }
            }));
    /**
     * A HashSet holds each recycled holder once however often it is rebound, so the set's size is
     * bounded by the number of holders the RecyclerView creates.
     */
    private final Set<TourneyItemHolderFactory.ItemViewHolder> boundHolders = new HashSet<>();

    @Override
    protected void initView() {
        RecyclerView itemListRecyclerView = rootView.findViewById(R.id.table_item_list_recycler_view);
        // Scrolls to the top only when the item count changes. A same-size refresh, such as
        // updated player counts, keeps the user's scroll position.
        recyclerAdapter.setOnStateChangedListener((oldList, newList) -> {
            if (oldList.size() != newList.size()) {
                itemListRecyclerView.scrollToPosition(0);
            }
        });
        itemListRecyclerView.setAdapter(recyclerAdapter);
        final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        itemListRecyclerView.setLayoutManager(mLayoutManager);
    }

    public void updateData(List<TournamentSummaries> tournamentSummaries, CurrencyData defaultCurrency, List<Ticket> tickets, boolean isAnyFilterActive) {
        // Tickets are passed so each row can tell whether the user holds a ticket for that
        // tournament.
        List<TournamentUIData> toSend = TournamentUIData.makeFromTournamentSummaries(tournamentSummaries, defaultCurrency, context, tickets);
        // With filters active, the empty state says no games match the filters and also passes a
        // loading string resource. Without filters it says no tables are available and passes 0
        // for that resource.
        recyclerAdapter.updateList(toSend, 0, isAnyFilterActive ? R.string.no_games_for_filters : R.string.no_tables_available, isAnyFilterActive ? R.string.loading_tables_available : 0);
    }

    /**
     * Unused: this controller is loaded by the list overload above, not through the generic Void
     * data path.
     */
    @Override
    public void updateData(Void data) {

    }

    /**
     * Cancels the countdowns of every row bound so far, so none outlives the fragment's view.
     */
    public void cancelCountDownTimers() {
        // Holders bound to rows that are not tournaments may still reference an earlier timer,
        // which was already cancelled on rebind; the null check only skips holders that never had
        // one.
        for (TourneyItemHolderFactory.ItemViewHolder holder : boundHolders) {
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
        }
    }

    /**
     * Called for every bind of a recycled holder, so each view property touched on one branch is
     * also set on the other. Otherwise a holder would keep the previous tournament's visibility,
     * sizes or button state.
     */
    protected void onBindItem(TourneyItemHolderFactory.ItemViewHolder holder, final TournamentUIData data) {
        boundHolders.add(holder);
        // The holder may come from another tournament; its old countdown would otherwise keep
        // writing that tournament's time into startsIn.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }

        int colorRes = PokerUtil.getLobbyColorId(data.getColor());

        final Date startDate = DateUtil.parseDate(data.getDateStarting());
        // Used below as the countdown length in milliseconds; only a positive value starts a
        // countdown.
        long startsInDateTime = DateUtil.getTimeDifference(startDate);
        final TableType tableType = TableType.getByValue(data.getTableType());

        holder.title.setText(data.getName());
        holder.title.setTextColor(resources.getColor(colorRes));

        holder.subtitle.setText(data.getFormattedBuyInTitle());
        ImageUtil.setImage(holder.tournamentImage, data.getImageUrl());

        // An unparseable or missing start date shows a dash rather than failing the bind.
        holder.startDate.setText(startDate != null ? DateUtil.date(startDate) : "-");
        holder.startTime.setText(startDate != null ? DateUtil.time(startDate) : "-");

        holder.playersRegistered.setText(resources.getString(R.string.players_registered_with_placeholders, data.getNbPlayerRegistered(), data.getMaxPlayers()));

        holder.gameType.setText(resources.getString(R.string.tournament_item_game_type, resources.getString(data.getVariant().getResId()), resources.getString(data.getLimit().getTitleResId())));

        setupIcons(data, holder.gameIconsContainer);

        // The lambda captures this row's data and type, so a new listener is set on each bind and
        // replaces the recycled one.
        holder.tournamentImage.setOnClickListener(v -> {
            uiMessageSender.sendLocalMessage(LocalOpenTableDetailsRequest.create(data.getId(), tableType));
        });

        // Reset to a dash first; a countdown started at the end of the bind overwrites it on its
        // first tick.
        holder.startsIn.setText("-");

        if (data.hasTicketForTournament()) {
            holder.ticket.setVisibility(View.VISIBLE);
        } else {
            holder.ticket.setVisibility(View.GONE);
        }

        // Tournament rows show the full start date, time and countdown with extra-small text and a
        // 12-unit players icon. Other types hide them and use larger text with a 16-unit icon.
        // Starts-in uses INVISIBLE rather than GONE so its space is kept.
        if (tableType == TableType.TOURNAMENT) {
            holder.startsIn.setVisibility(View.VISIBLE);
            holder.startsInLabel.setVisibility(View.VISIBLE);
            holder.startDate.setVisibility(View.VISIBLE);
            holder.startTime.setVisibility(View.VISIBLE);
            holder.startDateImage.setVisibility(View.VISIBLE);
            holder.startTimeImage.setVisibility(View.VISIBLE);
            holder.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_extra_small));
            holder.playersRegistered.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_extra_small));
            int imageSize = resources.getDimensionPixelSize(R.dimen.view_padding_12);
            // Changing layout params in place has no effect until requestLayout is called.
            holder.playersRegisteredImage.getLayoutParams().height = imageSize;
            holder.playersRegisteredImage.getLayoutParams().width = imageSize;
            holder.playersRegisteredImage.requestLayout();
        } else {
            holder.startsIn.setVisibility(View.INVISIBLE);
            holder.startsInLabel.setVisibility(View.INVISIBLE);
            holder.startDate.setVisibility(View.GONE);
            holder.startTime.setVisibility(View.GONE);
            holder.startDateImage.setVisibility(View.GONE);
            holder.startTimeImage.setVisibility(View.GONE);
            holder.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_medium_x2));
            holder.playersRegistered.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_medium_x2));
            int imageSize = resources.getDimensionPixelSize(R.dimen.view_padding_16);
            holder.playersRegisteredImage.getLayoutParams().height = imageSize;
            holder.playersRegisteredImage.getLayoutParams().width = imageSize;
            holder.playersRegisteredImage.requestLayout();
        }
        boolean lateRegistration = false;
        final TourneyStatus status = TourneyStatus.getByValue(data.getStatus2());
        // RUNNING_WITH_LATE_REGISTRATION has no break, so it falls into REGISTRATION_OPEN with
        // lateRegistration set to true.
        switch (status) {
            case RUNNING_WITH_LATE_REGISTRATION:
                lateRegistration = true;
            case REGISTRATION_OPEN:
                // Registered during normal registration shows Unregister. Registered during late
                // registration of a re-entry tournament gives true && (false || false), which is
                // false, so a Late register button is shown to allow entering again. Registered
                // during late registration without re-entry still shows Unregister.
                if (data.getImRegistered() && (!lateRegistration || !data.isReEntry())) {
                    holder.registerButton.setText(resources.getString(R.string.unregister));
                    holder.registerButton.changePokerButtonType(PokerButtonType.RED_BUTTON);
                    holder.registerButton.setEnabled(true);
                    // The second makeBundle argument is false here and true in the register branch
                    // below; both open the same registration dialog.
                    holder.registerButton.setOnClickListener((view) -> showPokerDialog(TournamentRegistrationDialog.class, TournamentRegistrationDialog.makeBundle(data.getId(), false, data.isPartialBuyInEnabled())));
                } else {
                    holder.registerButton.setText(lateRegistration ? R.string.late_register : R.string.register);
                    holder.registerButton.changePokerButtonType(PokerButtonType.MAIN_BUTTON);
                    holder.registerButton.setEnabled(true);
                    holder.registerButton.setOnClickListener((view) -> showPokerDialog(TournamentRegistrationDialog.class, TournamentRegistrationDialog.makeBundle(data.getId(), true, data.isPartialBuyInEnabled())));
                }
                break;
            // Finished, announced, cancelled and running-closed tournaments get a disabled button
            // labelled with the status, and no registration dialog is attached.
            case COMPLETED:
                holder.registerButton.setText(resources.getString(R.string.lobby_status_completed));
                holder.registerButton.setEnabled(false);
                holder.startsIn.setText("-");
                break;
            case ANNOUNCED:
                holder.registerButton.setText(resources.getString(R.string.lobby_status_announced));
                holder.registerButton.setEnabled(false);
                holder.startsIn.setText("-");
                break;
            case CANCELED:
                holder.registerButton.setText(resources.getString(R.string.lobby_status_canceled));
                holder.registerButton.setEnabled(false);
                holder.startsIn.setText("-");
                break;
            case RUNNING_REGISTRATION_CLOSED:
                holder.registerButton.setText(resources.getString(R.string.lobby_status_running));
                holder.registerButton.setEnabled(false);
                holder.startsIn.setText("-");
                break;
            // Any other status leaves the register button as it was.
            default:
                break;
        }

        // Example: a tournament starting in 90 seconds gets a 90-second timer that ticks about
        // every half second with the remaining time, then shows the starting-soon text. A past
        // start, or a table type that is not a tournament, gets no timer.
        if (startsInDateTime > 0 && tableType == TableType.TOURNAMENT) {
            // The timer is stored on the holder so the next bind or cancelCountDownTimers can stop
            // it.
            holder.countDownTimer = new CountDownTimer(startsInDateTime, 500L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.startsIn.setText(DateUtil.printDifferenceForLobby(millisUntilFinished, resources));
                }

                @Override
                public void onFinish() {
                    holder.startsIn.setText(resources.getString(R.string.starting_soon));
                }
            }.start();
        }
    }

    private void setupIcons(TournamentUIData data, ViewGroup gameIconsContainer) {
        // Cleared first because the container belongs to a recycled holder and would otherwise
        // collect icons from earlier binds.
        gameIconsContainer.removeAllViews();
        Context context = gameIconsContainer.getContext();
        // Icons are added in a fixed order: double rebuy, rebuy, fast, late registration,
        // re-entry, bounty, each only when its feature is present.
        if (data.isDoubleRebuy()) {
            gameIconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_double_rebuy));
        }
        if (data.getReBuyNbLimit() > 0) {
            gameIconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_rebuy));
        }
        if (data.isFast()) {
            gameIconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_fast));
        }
        if (data.getLateRegistrationDuration() > 0) {
            gameIconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_late_registration));
        }
        if (data.isReEntry()) {
            gameIconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_re_entry));
        }
        if (data.getBounty() > 0) {
            gameIconsContainer.addView(createLobbyIcon(context, R.drawable.lobby_icon_bounty));
        }
        // Tapping the icon strip opens the legend dialog, listing only the features enabled for
        // this tournament.
        gameIconsContainer.setOnClickListener((view) ->
                showPokerDialog(LobbyLegendDialog.class, LobbyLegendDialog.makeBundle(LobbyLegendRecyclerAdapter.getEnabledItems(data))));
    }

    /**
     * Builds a square icon sized from lobby_icon_size. The four-argument constructor applies
     * LobbyIconStyle as the default style resource.
     */
    private ImageView createLobbyIcon(Context context, int iconId) {
        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.lobby_icon_size);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        final ImageView imageView = new ImageView(context, null, 0, R.style.LobbyIconStyle);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(iconId);
        return imageView;
    }


    /**
     * Delegates the empty or loading placeholder row to the base loading controller.
     */
    private void onBindEmptyView(EmptyItemViewHolder holder, EmptyRecyclerData data) {
        super.setUpLoadingView(holder, data);
    }

}
