/*
 * Portrait form of the ring lobby view: it uses the portrait holder factory and the shared
 * portrait banner filters. For each row it fills the shared fields, a combined variant-and-limit
 * line, the buy-in range, the game icons and a lock image for protected tables. Tapping the icons
 * or the lock opens the lobby legend dialog for that row.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.dialogs.lobby_legend.LobbyLegendDialog;
import com.melsaro.mobilepoker.ui.dialogs.lobby_legend.LobbyLegendRecyclerAdapter;
import com.melsaro.mobilepoker.ui.lobby.tile.promoBanner.PromoBannerViewController;

import java.util.List;

class PortraitRingGameFragmentViewController extends RingGameFragmentViewController
{
    @Override
    protected ItemHolderFactory getItemHolderFactory()
    {
        return new PortraitRingItemHolderFactory();
    }

    @Override
    protected List<String> getFiltersForBanners()
    {
        // This returns the shared static list, not a copy, so any change made by a caller affects
        // every user of it.
        return PromoBannerViewController.portraitFilters;
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder viewHolder, RingUIData modelData)
    {
        // The cast depends on the portrait holder factory producing PortraitItemViewHolder; any
        // other type throws ClassCastException.
        RingItemHolderFactory.PortraitItemViewHolder portraitItemViewHolder = (RingItemHolderFactory.PortraitItemViewHolder) viewHolder;

        setCommonFields(portraitItemViewHolder, modelData);

        // The strings are resolved through the item view's context instead of the base class's
        // resources field.
        Context context = portraitItemViewHolder.itemContainer.getContext();
        String limit = context.getString(modelData.getLimit().getTitleResId());
        String variant = context.getString(modelData.getVariant().getResId());
        // The double-board flag picks one of two format strings; both take the variant first and
        // then the limit.
        int variantStringId = modelData.isDoubleBoard() ?
                R.string.portrait_buy_in_with_variant_and_double_board_and_limit:
                R.string.portrait_buy_in_with_variant_and_limit;

        portraitItemViewHolder.gameVariantAndLimit.setText(context.getString(variantStringId, variant, limit));

        // This shows "min - max", for example "1 - 100"; %s formats whatever types the getters
        // return.
        portraitItemViewHolder.buyInRange.setText(String.format("%s - %s", modelData.getMinBuyIn(),
                                                                modelData.getMaxBuyIn()));

        setupIcons(modelData, portraitItemViewHolder.gameIconsContainer, -1);

        // The lock image shows only for protected tables; GONE also frees its space in the layout.
        portraitItemViewHolder.privateImage.setVisibility(modelData.isProtectedTable()? View.VISIBLE: View.GONE);

        // One listener serves both views and captures this row's modelData, so each bind of a
        // recycled holder replaces it with a listener for the new row.
        View.OnClickListener legendClickListener = view -> showPokerDialog(LobbyLegendDialog.class,
              LobbyLegendDialog
                      .makeBundle(LobbyLegendRecyclerAdapter.getEnabledItems(modelData)));
        portraitItemViewHolder.gameIconsContainer.setOnClickListener(legendClickListener);
        portraitItemViewHolder.privateImage.setOnClickListener(legendClickListener);
    }
}
