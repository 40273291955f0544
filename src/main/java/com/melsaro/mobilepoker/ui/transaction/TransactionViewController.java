/*
 * Drives the paged transaction list: it puts a RecyclerView and its adapter in the fragment layout
 * and binds each transaction row. init must be called first, because it supplies the callback that
 * loads more data and the flag that shows or hides the balance column. New lists arrive through
 * updateData and go to the adapter. The adapter then calls back into the inner binder, which
 * routes each row to onBind and the empty or loading row to the base class's loading view.
 */
package com.melsaro.mobilepoker.ui.transaction;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.EmptyRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.IRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.stockUI.LoadingViewController;

import java.util.List;

class TransactionViewController extends LoadingViewController<List<TransactionUIData>> {

    interface FetchDataCallback {
        void fetchData();
    }

    /**
     * Routes the adapter's callbacks to this controller's private methods. The cast assumes that
     * TransactionItemHolderFactory creates a TransactionItemViewHolder for every item row.
     */
    private final IRecyclerViewBinder<TransactionUIData> viewBinder = new IRecyclerViewBinder<TransactionUIData>() {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, TransactionUIData item,
                int position) {
            onBind((TransactionItemViewHolder) viewHolder, item, position);
        }

        @Override
        public void onEmptyItem(EmptyItemViewHolder viewHolder, EmptyRecyclerData emptyRecyclerData) {
            onBindEmptyView(viewHolder, emptyRecyclerData);
        }
    };

    private final RecyclerAdapter<TransactionUIData> recyclerAdapter     = new RecyclerAdapter<>(new TransactionItemHolderFactory(), viewBinder);
    private       boolean                            showBalance         = false;
    private       FetchDataCallback                  fetchDataCallback;

    /**
     * Must run before any row is bound: onBind reads both values, and a missing callback would
     * throw a NullPointerException when the last row is bound.
     */
    public void init(FetchDataCallback fetchDataCallback, boolean showBalance) {
        this.fetchDataCallback = fetchDataCallback;
        this.showBalance = showBalance;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = rootView.findViewById(R.id.fragment_transaction_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void updateData(List<TransactionUIData> data) {
        // Replaces the adapter's list as a whole and also passes the text for the no-data and
        // loading states, which are later shown through onBindEmptyView.
        recyclerAdapter.updateList(data, 0, R.string.no_transactions_available, R.string.loading_transactions);
    }

    /**
     * Returns the adapter's item count, the same value onBind compares with to decide when to ask
     * for the next page.
     */
    public int getOffset() {
        return recyclerAdapter.getItemCount();
    }

    private void onBind(TransactionItemViewHolder holder, TransactionUIData item, int position) {
        // Alternates the row backgrounds by position parity, so position 0 gets the first color, 1
        // the second and 2 the first again.
        if (position % 2 == 0) {
            holder.transactionContainer.setBackgroundColor(resources.getColor(R.color.two_background_list_first_color));
        } else {
            holder.transactionContainer.setBackgroundColor(resources.getColor(R.color.two_background_list_second_color));
        }
        holder.transactionTypeTextView.setText(TransactionCategoryTypeUtil.getDisplayValue(item.type, context));
        holder.transactionDateTextView.setText(item.date);
        holder.transactionDescriptionTextView.setText(item.description);

        holder.transactionAmountTextView.setText(item.amount);
        if (item.isPositive) {
            holder.transactionAmountTextView.setTextColor(resources.getColor(R.color.green));
        } else {
            holder.transactionAmountTextView.setTextColor(resources.getColor(R.color.red));
        }
        if (showBalance) {
            holder.transactionBalanceAfterTextView.setVisibility(View.VISIBLE);
            holder.transactionBalanceAfterTextView.setText(item.balance);
        } else {
            // GONE rather than INVISIBLE, so the hidden balance view takes up no space in the row.
            holder.transactionBalanceAfterTextView.setVisibility(View.GONE);
        }
        // Reaching the last item requests the next page
        if (recyclerAdapter.getItemCount() <= position + 1) {
            // With 20 items, binding position 19 meets 20 <= 19 + 1 and triggers the fetch, while
            // position 18 does not.
            fetchDataCallback.fetchData();
        }
    }

    private void onBindEmptyView(EmptyItemViewHolder viewHolder, EmptyRecyclerData data) {
        super.setUpLoadingView(viewHolder, data);
    }

}
