/*
 * Drives the recycler grid for one emoticon tab. Server data is turned into EmoticonInfoUIData
 * when a list arrives and bound cell by cell. Locked items are greyed, with a purchase or info
 * icon that opens EmoticonInfoDialog; unlocked ones are in colour with a purchased icon.
 * setOrientation must run after initView because it uses the recycler view found there. Unlock
 * events either append an item or replace one, depending on the tab.
 */
package com.melsaro.mobilepoker.ui.shop.emoticons;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.shop.GridLayoutManagerWrapper;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.List;

public class EmoticonListUIController extends StockViewController<List<EmoticonInfoData>> {

    /**
     * Sentinel returned by findEmoticonPosition when no item has the ID.
     */
    public static final int ITEM_NOT_FOUND = -1;
    /**
     * Grid columns: 3 in any portrait orientation, 5 otherwise.
     */
    public static final int SPAN_COUNT_PORTRAIT = 3;
    public static final int SPAN_COUNT_LANDSCAPE = 5;

    /**
     * The binder callback casts each holder and item to the emoticon types, so the adapter must
     * only hold EmoticonInfoUIData bound to EmoticonItemFactory holders.
     */
    private final RecyclerAdapter<EmoticonInfoUIData> emoticonAdapter = new RecyclerAdapter<>(new EmoticonItemFactory(), new RecyclerViewBinder((viewHolder, data, position) -> {
        onBind((EmoticonItemFactory.EmoticonViewHolder) viewHolder, (EmoticonInfoUIData) data);
    }));

    private RecyclerView itemsRecyclerView;

    @Override
    protected void initView() {
        itemsRecyclerView = rootView.findViewById(R.id.itemsRecyclerView);
        itemsRecyclerView.setAdapter(emoticonAdapter);
    }

    /**
     * Each branch sets the click listener, cost visibility, icon and filter, because a recycled
     * holder may still carry the previous item's state; for example, an unlocked item clears the
     * listener a locked item set.
     */
    private void onBind(EmoticonItemFactory.EmoticonViewHolder viewHolder, EmoticonInfoUIData data) {
        viewHolder.costTextView.setText(String.valueOf(data.cost));
        if (data.isLocked()) {
            ImageUtil.setBlackWhiteFilter(viewHolder.emoticonImageView);
            // Only locked items are clickable; the dialog receives the item ID so it can look up
            // the emoticon.
            viewHolder.statusImageView.setOnClickListener(v -> showPokerDialog(EmoticonInfoDialog.class, EmoticonInfoDialog.makeBundle(data.getId())));
            if (data.onlyAchievementToUnlock()) {
                viewHolder.costTextView.setVisibility(View.GONE);
                viewHolder.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shop_info));
            } else {
                viewHolder.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shop_purchase));
                viewHolder.costTextView.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.statusImageView.setOnClickListener(null);
            viewHolder.costTextView.setVisibility(View.GONE);
            ImageUtil.clearFilter(viewHolder.emoticonImageView);
            viewHolder.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shop_purchased));
        }
        ImageUtil.setGifImage(viewHolder.emoticonImageView, context, data.imageUrl);
    }

    public void setOrientation(ScreenOrientation orientation) {
        // Replaces the layout manager on each call, so the column count follows the current
        // orientation.
        int spanCount = orientation.isAnyPortrait() ? SPAN_COUNT_PORTRAIT : SPAN_COUNT_LANDSCAPE;
        itemsRecyclerView.setLayoutManager(new GridLayoutManagerWrapper(itemsRecyclerView.getContext(), spanCount));
    }

    @Override
    public void updateData(List<EmoticonInfoData> emoticons) {
        // A null emoticon list is converted to null by EmoticonInfoUIData.create.
        emoticonAdapter.updateList(() -> EmoticonInfoUIData.create(emoticons));
    }

    /**
     * The unlocked tab receives a new item. The all tab replaces an existing one and ignores IDs
     * it does not hold.
     */
    public void emoticonUnlocked(EmoticonInfoData newEmoticon, boolean onlyUnlocked) {
        if (onlyUnlocked) {
            emoticonAdapter.addItem(EmoticonInfoUIData.create(newEmoticon));
        } else {
            int emoticonPosition = findEmoticonPosition(newEmoticon.getId(), emoticonAdapter.getCurrentList());
            // on the all emoticons tab the emoticon is already in the list, so only its item is replaced
            // by the unlocked data (the list's items are copies made when it was built)
            if (emoticonPosition != ITEM_NOT_FOUND) {
                List<EmoticonInfoUIData> items = emoticonAdapter.getPrimaryItems();
                items.set(emoticonPosition, EmoticonInfoUIData.create(newEmoticon));
                emoticonAdapter.updateList(items);
            }
        }
    }

    /**
     * Linear scan that returns the index of the first item with the ID, or ITEM_NOT_FOUND.
     */
    private int findEmoticonPosition(int emoticonId, List<RecyclerData> currentList) {
        for (int i = 0; i < currentList.size(); i++) {
            RecyclerData recyclerData = currentList.get(i);
            if (recyclerData.getId() == emoticonId) {
                return i;
            }
        }

        return ITEM_NOT_FOUND;
    }
}
