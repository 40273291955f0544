/*
 * Holds the views of one rakeback history row: the date, the rakeback amount, the collect button
 * and a divider. They are looked up once, when the holder is created.
 */
package com.melsaro.mobilepoker.ui.trb;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

class TrbHistoryItemViewHolder extends RecyclerView.ViewHolder {

    public final View        divider;
    public final PokerTextView trbHistoryDate;
    public final PokerTextView trbHistoryRakeback;
    public final PokerButton trbHistoryCollect;

    public TrbHistoryItemViewHolder(View itemView) {
        super(itemView);
        // These lookups run once per holder, so binding a recycled row reuses the stored
        // references and does not search the view tree again.
        trbHistoryDate = itemView.findViewById(R.id.trb_history_item_date);
        trbHistoryRakeback = itemView.findViewById(R.id.trb_history_item_rakeback);
        trbHistoryCollect = itemView.findViewById(R.id.trb_history_collect);
        divider = itemView.findViewById(R.id.divider);
    }

}
