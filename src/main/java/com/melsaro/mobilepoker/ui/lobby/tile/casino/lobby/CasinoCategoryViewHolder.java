/*
 * Holds a category header's title and its view-all text. The fragment fills in the name and makes
 * view-all open that category through setActivePageId.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.casino.lobby;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class CasinoCategoryViewHolder extends RecyclerView.ViewHolder {

    final PokerTextView text;
    final PokerTextView viewAll;

    CasinoCategoryViewHolder(View itemView) {
        super(itemView);
        this.text = itemView.findViewById(R.id.casino_category_text);
        this.viewAll = itemView.findViewById(R.id.casino_category_view_all);
    }
}
