/*
 * Creates view holders for the transaction history list. A history row is inflated from
 * history_row_layout. The empty-list type gets an EmptyItemViewHolder. ItemViewHolder looks up
 * each row's subviews once, so binding code can set them without calling findViewById again.
 */
package com.melsaro.mobilepoker.ui.cashier;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class HistoryItemHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // history row
            case RecyclerItemType.ITEM:
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                // attachToRoot is false because RecyclerView attaches the row itself. Passing the
                // parent still lets the layout's own parameters apply.
                View view = layoutInflater.inflate(R.layout.history_row_layout, parent, false);
                return new ItemViewHolder(view);
            // empty row
            case RecyclerItemType.EMPTY_LIST:
                return new EmptyItemViewHolder(parent);
        }
        // Any other view type throws, so the adapter must report only ITEM or EMPTY_LIST.
        throw new IllegalArgumentException("View type is not supported, type:" + viewType);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public final View cardView;
        public final PokerTextView date;
        public final PokerTextView type;
        public final PokerTextView amount;
        public final PokerTextView status;
        public final ImageButton cancelButton;
        public final ImageView historyProofReceiptImage;

        /**
         * A field is null if the inflated layout has no view with its id, since findViewById
         * returns null in that case.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.history_card_view);
            date = itemView.findViewById(R.id.historyDate);
            type = itemView.findViewById(R.id.historyType);
            amount = itemView.findViewById(R.id.historyAmount);
            status = itemView.findViewById(R.id.historyStatus);
            cancelButton = itemView.findViewById(R.id.historyCancelButton);
            historyProofReceiptImage = itemView.findViewById(R.id.historyProofReceiptImage);
        }
    }
}
