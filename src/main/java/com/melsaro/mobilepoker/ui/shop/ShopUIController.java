/*
 * Shows shop entries in a grid of 2 columns in portrait and 3 in any landscape orientation.
 * updateData passes the list to the adapter. Each entry is bound by setting its icon and label and
 * making its button open the entry's destination screen.
 */
package com.melsaro.mobilepoker.ui.shop;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

import java.util.List;

public class ShopUIController extends StockViewController<List<ShopItem>> {
    public static final int SPAN_COUNT_PORTRAIT = 2;
    public static final int SPAN_COUNT_LANDSCAPE = 3;
    /**
     * The binder casts to ShopItemViewHolder and ShopItem, which holds only for the item view
     * type; the empty-list holder must not reach this binder.
     */
    private final RecyclerAdapter<ShopItem> recyclerAdapter = new RecyclerAdapter<>(new ShopItemHolderFactory(),
            new RecyclerViewBinder((holder, data, position) -> onBind((ShopItemHolderFactory.ShopItemViewHolder) holder, (ShopItem) data)));

    @Override
    protected void initView() {
        RecyclerView shopItemsRecyclerView = rootView.findViewById(R.id.shopItemsRecyclerView);
        // The span count is fixed when the view is built, so it follows the orientation at that
        // time.
        int spanCount = screenOrientation.isAnyLandscape() ? SPAN_COUNT_LANDSCAPE : SPAN_COUNT_PORTRAIT;
        shopItemsRecyclerView.setLayoutManager(new GridLayoutManager(rootView.getContext(), spanCount));
        shopItemsRecyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void updateData(List<ShopItem> data) {
        recyclerAdapter.updateList(data);
    }

    private void onBind(ShopItemHolderFactory.ShopItemViewHolder holder, ShopItem shopItem) {
        Context context = holder.button.getContext();
        holder.image.setImageDrawable(shopItem.getIcon(context));

        holder.button.setText(shopItem.getName());
        // The listener is set on every bind, so a recycled holder opens the destination of the
        // entry it now shows.
        holder.button.setOnClickListener(view -> startPokerActivity(shopItem.getDestination()));
    }
}
