/*
 * Holds references to the views of one transaction row so binding can set type, date, description,
 * amount and balance-after text without searching the layout again.
 */
package com.melsaro.mobilepoker.ui.transaction;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

class TransactionItemViewHolder extends RecyclerView.ViewHolder {
    public final ViewGroup transactionContainer;
    public final PokerTextView transactionTypeTextView;
    public final PokerTextView transactionDateTextView;
    public final PokerTextView transactionDescriptionTextView;
    public final PokerTextView transactionAmountTextView;
    public final PokerTextView transactionBalanceAfterTextView;

    /**
     * Looks up all six views once when the holder is created; the ids must exist in the item
     * layout or the fields stay null.
     */
    public TransactionItemViewHolder(@NonNull final View itemView) {
        super(itemView);
        transactionContainer = itemView.findViewById(R.id.transaction_item_container);
        transactionTypeTextView = itemView.findViewById(R.id.transaction_item_type);
        transactionDateTextView = itemView.findViewById(R.id.transaction_item_date);
        transactionDescriptionTextView = itemView.findViewById(R.id.transaction_item_description);
        transactionAmountTextView = itemView.findViewById(R.id.transaction_item_amount);
        transactionBalanceAfterTextView = itemView.findViewById(R.id.transaction_item_balance);
    }


}
