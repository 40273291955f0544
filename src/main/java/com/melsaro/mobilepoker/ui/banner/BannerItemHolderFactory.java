package com.melsaro.mobilepoker.ui.banner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;

/**
 * Builds the advertisement banners mixed into a list as secondary items (view type 4). It returns
 * null for every other type, so subclasses create the list's own rows.
 */
public class BannerItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RecyclerItemType.SECONDARY_ITEM) {
            return new BannerViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ring_advertisement_item, parent, false));
        }
        return null;
    }
}
