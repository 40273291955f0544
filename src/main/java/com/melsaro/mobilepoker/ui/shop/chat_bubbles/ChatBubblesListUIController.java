/*
 * Shows chat bubbles in a grid, 3 columns in portrait and 5 in landscape. updateData converts
 * server EmoticonInfoData into EmoticonInfoUIData and replaces the adapter list. onBindBubbleItem
 * puts each row into one of three states: locked and buyable (purchase icon and cost), locked and
 * achievement-only (info icon, no cost), or unlocked (purchased icon, no cost, no tap action).
 * Both locked states open ChatBubbleInfoDialog on tap. emoticonUnlocked patches one row in place
 * instead of reloading the whole list.
 */
package com.melsaro.mobilepoker.ui.shop.chat_bubbles;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.shop.GridLayoutManagerWrapper;
import com.melsaro.mobilepoker.ui.shop.emoticons.EmoticonInfoUIData;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

import java.util.List;

public class ChatBubblesListUIController extends StockViewController<List<EmoticonInfoData>> {

    /**
     * Returned by findEmoticonPosition when no row has the id.
     */
    private static final int ITEM_NOT_FOUND = -1;
    private static final int SPAN_COUNT_PORTRAIT = 3;
    private static final int SPAN_COUNT_LANDSCAPE = 5;
    /**
     * Built in the constructor, so it exists before initView attaches it. The binder's cast
     * assumes ChatBubblesItemFactory creates ChatBubblesViewHolder instances.
     */
    private final RecyclerAdapter<EmoticonInfoUIData> emoticonAdapter;

    public ChatBubblesListUIController() {
        emoticonAdapter = new RecyclerAdapter<>(
                new ChatBubblesItemFactory(),
                new RecyclerViewBinder<>((holder, data, position) -> onBindBubbleItem((ChatBubblesItemFactory.ChatBubblesViewHolder) holder, data))
        );
    }

    @Override
    protected void initView() {
        RecyclerView emoticonsRecyclerView = rootView.findViewById(R.id.chatBubbleItemsRecyclerView);
        emoticonsRecyclerView.setAdapter(emoticonAdapter);
        int spanCount = screenOrientation.isAnyPortrait() ? SPAN_COUNT_PORTRAIT : SPAN_COUNT_LANDSCAPE;
        emoticonsRecyclerView.setLayoutManager(new GridLayoutManagerWrapper(emoticonsRecyclerView.getContext(), spanCount));
    }

    private void onBindBubbleItem(ChatBubblesItemFactory.ChatBubblesViewHolder holder, EmoticonInfoUIData dataItem) {
        holder.costTextView.setText(String.valueOf(dataItem.cost));
        holder.bubbleTextView.setText(dataItem.text);

        // Each branch sets the click listener, cost visibility and icon, because recycled holders
        // keep the previous row's state. Leaving one out would carry that state over.
        if (dataItem.isLocked()) {
            // Only the id is passed; the dialog looks up the rest in PokerData itself.
            holder.statusImageView.setOnClickListener(view -> showPokerDialog(ChatBubbleInfoDialog.class, ChatBubbleInfoDialog.makeBundle(dataItem.getId())));
            if (dataItem.onlyAchievementToUnlock()) {
                holder.costTextView.setVisibility(View.GONE);
                holder.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shop_info));
            } else {
                holder.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shop_purchase));
                holder.costTextView.setVisibility(View.VISIBLE);
            }
        } else { // Emotikon unlocked
            // Cleared so a recycled row that used to be locked no longer opens the dialog.
            holder.statusImageView.setOnClickListener(null);
            holder.costTextView.setVisibility(View.GONE);
            holder.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shop_purchased));
        }
    }

    @Override
    public void updateData(List<EmoticonInfoData> data) {
        // The list is converted inside the supplier handed to updateList, not before the call.
        emoticonAdapter.updateList(() -> EmoticonInfoUIData.create(data));
    }

    public void emoticonUnlocked(EmoticonInfoData emoticon, boolean onlyUnlocked) {
        if (onlyUnlocked) { // Unlocked emoticons only, add this item.
            // Appended at the end with no duplicate check, so an unlock reported twice adds two
            // rows.
            emoticonAdapter.addItem(EmoticonInfoUIData.create(emoticon));
        } else {
            // The full list already holds the item, so only its row is replaced by the unlocked
            // data. An ID not in the list changes nothing.
            final List<EmoticonInfoUIData> items = emoticonAdapter.getPrimaryItems();
            final int positionOfUnlocked = findEmoticonPosition(emoticon.getId(), items);
            if (positionOfUnlocked != ITEM_NOT_FOUND) {
                // Item is in adapter, its copy made when the list was built is still locked.
                items.set(positionOfUnlocked, EmoticonInfoUIData.create(emoticon));
                // The same list object returned by getPrimaryItems is changed and passed back.
                emoticonAdapter.updateList(items);
            }
        }
    }

    /**
     * Linear scan that returns the first match. For example, id 7 at index 2 gives 2, and an id
     * absent from the list gives ITEM_NOT_FOUND.
     */
    private int findEmoticonPosition(int emoticonId, List<EmoticonInfoUIData> items) {
        for (int i = 0; i < items.size(); i++) {
            EmoticonInfoUIData item = items.get(i);
            if (item.getId() == emoticonId) {
                return i;
            }
        }

        return ITEM_NOT_FOUND;
    }
}
