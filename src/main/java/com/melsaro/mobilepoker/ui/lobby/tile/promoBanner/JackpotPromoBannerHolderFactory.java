/*
 * Creates the RecyclerView holder for a jackpot banner row. The item view type inflates the
 * jackpot banner text layout into a JackpotPromoBannerViewHolder, and any other view type gets an
 * EmptyItemViewHolder, so an unknown type still yields a holder.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.promoBanner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;

public class JackpotPromoBannerHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // attachToRoot is false because RecyclerView adds the returned view itself;
                // passing parent still lets the layout's params resolve against it.
                return new JackpotPromoBannerViewHolder(inflater.inflate(R.layout.jackpot_banner_text_item, parent, false));
            default:
                return new EmptyItemViewHolder(parent);
        }
    }
}
