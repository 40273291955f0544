/*
 * Shows a player's past hands in a RecyclerView and pages in more as the list is scrolled. The
 * adapter is built when the controller is constructed, with the hand item holder factory and an
 * anonymous binder. The binder sends real rows to onBind and the empty/loading row to
 * onBindEmptyView. initView must run before any binding, since it takes the host activity as the
 * FetchDataCallback and attaches the adapter. updateData then replaces the list contents, and
 * binding the last row asks the activity for the next page.
 */
package com.melsaro.mobilepoker.ui.gamesessions.hand;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.HandReplayRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.ui.common.recycler.EmptyRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.IRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.stockUI.LoadingViewController;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;

import java.util.ArrayList;
import java.util.List;

class HandSessionsViewController extends LoadingViewController<List<HandSessionUIData>> {

    /**
     * Set in initView from the host activity and null until then, so onBind depends on initView
     * having run first.
     */
    private FetchDataCallback fetchDataCallback;
    private final IRecyclerViewBinder<HandSessionUIData> viewBinder = new IRecyclerViewBinder<HandSessionUIData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, HandSessionUIData data, int position) {
            HandSessionsViewController.this.onBind((HandSessionItemViewHolder) holder, data, position);
        }

        @Override
        public void onEmptyItem(EmptyItemViewHolder holder, EmptyRecyclerData data) {
            HandSessionsViewController.this.onBindEmptyView(holder, data);
        }
    };
    private final RecyclerAdapter<HandSessionUIData> recyclerAdapter = new RecyclerAdapter<>(new HandSessionItemHolderFactory(), viewBinder);

    @Override
    protected void initView() {
        // The host activity must implement FetchDataCallback, otherwise this cast throws
        // ClassCastException.
        fetchDataCallback = (FetchDataCallback) stockActivity;

        RecyclerView recyclerView = rootView.findViewById(R.id.activity_hand_sessions_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void updateData(List<HandSessionUIData> data) {
        recyclerAdapter.updateList(data, 0, R.string.no_hand_sessions_available, R.string.loading_hand_sessions);
    }

    /**
     * Reports the adapter's current row count as the paging offset.
     */
    public int getOffset() {
        return recyclerAdapter.getItemCount();
    }

    private void onBind(HandSessionItemViewHolder viewHolder, HandSessionUIData uiData, int position) {
        setupCards(viewHolder, uiData);
        viewHolder.handIdTextView.setText(resources.getString(R.string.hash_with_number, uiData.getId()));
        viewHolder.dateHandPlayedTextView.setText(uiData.startedAt);
        viewHolder.mainPotTextView.setText(uiData.mainPot);
        viewHolder.winnerTextView.setText(uiData.mainPotWinners);
        viewHolder.handBalanceTextView.setText(uiData.handBalance);

        // A negative balance is shown in red, and zero or positive in green, e.g. -50 is red and 0
        // is green.
        if (uiData.handBalanceAmount < 0) {
            viewHolder.handBalanceTextView.setTextColor(resources.getColor(R.color.red));
        } else {
            viewHolder.handBalanceTextView.setTextColor(resources.getColor(R.color.green));
        }

        // Each bind replaces the listener, so a recycled row always requests the replay of the
        // hand it currently shows.
        viewHolder.startHandReplayImageView.setOnClickListener(view -> uiMessageSender.sendMessage(HandReplayRequest.create(uiData.getId())));

        // Reaching the last item requests the next page
        if (recyclerAdapter.getItemCount() <= position + 1) {
            fetchDataCallback.fetchData();
        }
    }

    private void onBindEmptyView(EmptyItemViewHolder viewHolder, EmptyRecyclerData data) {
        super.setUpLoadingView(viewHolder, data);
    }

    /**
     * Fills the seven card slots in order from uiData.cards and hides the slots left over; more
     * than seven cards would make cardViews.get throw IndexOutOfBoundsException.
     */
    private void setupCards(HandSessionItemViewHolder viewHolder, HandSessionUIData uiData) {
        final List<CardView> cardViews = new ArrayList<>();
        cardViews.add(viewHolder.cardView1);
        cardViews.add(viewHolder.cardView2);
        cardViews.add(viewHolder.cardView3);
        cardViews.add(viewHolder.cardView4);
        cardViews.add(viewHolder.cardView5);
        cardViews.add(viewHolder.cardView6);
        cardViews.add(viewHolder.cardView7);

        int cardsIndex;

        for (cardsIndex = 0; cardsIndex < uiData.cards.size(); cardsIndex++) {
            CardData cardData = uiData.cards.get(cardsIndex);
            // These setters change the CardData objects held in uiData itself, so the entries are
            // drawn face up and not faded.
            cardData.setFaded(false);
            cardData.setHidden(false);
            cardViews.get(cardsIndex).setCardDrawable("card_player_type", cardData);
        }

        // Starts where the first loop stopped, e.g. with 5 cards the slots at indexes 5 and 6 are
        // set to GONE.
        for (int cardViewsIndex = cardsIndex; cardViewsIndex < cardViews.size(); cardViewsIndex++) {
            cardViews.get(cardViewsIndex).setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host activity and called when the last row is bound, to load more hands.
     */
    interface FetchDataCallback {
        void fetchData();
    }
}
