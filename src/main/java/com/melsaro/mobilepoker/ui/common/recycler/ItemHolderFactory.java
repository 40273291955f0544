package com.melsaro.mobilepoker.ui.common.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates the view holder for a view type (see RecyclerItemType); the adapters call it from
 * onCreateViewHolder.
 */
public interface ItemHolderFactory {
    RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);
}
