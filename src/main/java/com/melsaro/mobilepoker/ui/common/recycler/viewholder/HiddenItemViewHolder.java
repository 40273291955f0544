package com.melsaro.mobilepoker.ui.common.recycler.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for rows that stay in the list but show nothing (RecyclerItemType.HIDDEN_ITEM).
 */
public class HiddenItemViewHolder extends RecyclerView.ViewHolder {

    public HiddenItemViewHolder(View itemView) {
        super(itemView);
    }
}
