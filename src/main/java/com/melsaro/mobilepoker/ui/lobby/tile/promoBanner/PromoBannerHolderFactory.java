/*
 * Creates the RecyclerView holder for an image promo banner row. The item view type inflates the
 * home promo banner layout into a PromoBannerViewHolder, and every other type falls back to an
 * EmptyItemViewHolder.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.promoBanner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;

public class PromoBannerHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // The view is not attached to parent here; RecyclerView attaches the returned
                // holder's view itself.
                return new PromoBannerViewHolder(inflater.inflate(R.layout.home_promo_banner_item, parent, false));
            default:
                return new EmptyItemViewHolder(parent);
        }
    }
}
