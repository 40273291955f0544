/*
 * Landscape form of the ring lobby view: it supplies the landscape holder factory, asks only for
 * banners matching the "bottom" filter, and fills each table row with the shared fields plus the
 * waiting count, variant, speed and limit.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;

import java.util.ArrayList;
import java.util.List;

class LandscapeRingGameFragmentViewController extends RingGameFragmentViewController
{
    @Override
    protected ItemHolderFactory getItemHolderFactory()
    {
        return new LandscapeRingItemHolderFactory();
    }

    @Override
    protected List<String> getFiltersForBanners()
    {
        // A fresh one-entry list is built on every call.
        List<String> filters = new ArrayList<>();
        filters.add("bottom");
        return filters;
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder viewHolder, RingUIData modelData)
    {
        // The cast depends on the landscape holder factory above producing
        // LandscapeItemViewHolder; any other holder type throws ClassCastException.
        RingItemHolderFactory.LandscapeItemViewHolder landscapeItemViewHolder = (RingItemHolderFactory.LandscapeItemViewHolder) viewHolder;
        setCommonFields(landscapeItemViewHolder, modelData);
        // Only the waiting-count view is null-checked; the variant, speed and limit views are
        // written unconditionally.
        if (landscapeItemViewHolder.playersWaitingNumber != null)
        {
            landscapeItemViewHolder.playersWaitingNumber.setText(String.valueOf(modelData.getWaitingList()));
        }
        String variant = resources.getString(modelData.getVariant().getResId());
        landscapeItemViewHolder.gameType.setText(variant);
        landscapeItemViewHolder.gameSpeed.setText(resources.getText(modelData.getSpeed().getResId()));
        landscapeItemViewHolder.gameLimit.setText(resources.getText(modelData.getLimit().getTitleResId()));
    }
}
