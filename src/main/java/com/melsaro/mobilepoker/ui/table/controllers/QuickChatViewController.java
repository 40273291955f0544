/*
 * Fills the quick-chat drawer list with emoticon and text entries and sends the one the user taps.
 * updateData converts server emoticon data to UI items and hands them to the recycler adapter. The
 * adapter's dispatcher calls back into onBind for real rows and onBindEmptyView for the empty
 * placeholder. Tapping a row posts a local send-emoticon request and closes the drawer.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSendEmoticonMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.ui.common.recycler.EmptyRecyclerData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerDataDispatcher;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.shop.emoticons.EmoticonInfoUIData;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.chat.EmoticonInfoTextItemHolderFactory;

import java.util.List;

public class QuickChatViewController extends StockViewController<List<EmoticonInfoData>> {

    /**
     * Built at field initialization, before initView attaches it to the recycler; the anonymous
     * dispatcher reaches back into this controller through QuickChatViewController.this.
     */
    private final RecyclerAdapter<EmoticonInfoUIData> emoticonAdapter = new RecyclerAdapter<>(
            new EmoticonInfoTextItemHolderFactory(),
            new RecyclerViewBinder(new RecyclerDataDispatcher<EmoticonInfoUIData>() {

                @Override
                public void onData(RecyclerView.ViewHolder holder, EmoticonInfoUIData data, int position) {
                    QuickChatViewController.this.onBind((EmoticonInfoTextItemHolderFactory.ItemViewHolder) holder, data);
                }

                @Override
                public void onEmptyData(EmptyItemViewHolder viewHolder, EmptyRecyclerData emptyRecyclerData) {
                    QuickChatViewController.this.onBindEmptyView(viewHolder, emptyRecyclerData);
                }
            }));

    private void onBind(EmoticonInfoTextItemHolderFactory.ItemViewHolder itemViewHolder, EmoticonInfoUIData emoticonInfoData) {
        itemViewHolder.textView.setText(emoticonInfoData.getText());
        // The second argument inverts isText, so a text entry is sent as not-an-emoticon and every
        // other entry as an emoticon. The listener captures this row's data, so rebinding a
        // recycled holder replaces it.
        itemViewHolder.textView.setOnClickListener(v -> sendQuickMessage(emoticonInfoData.getId(), !emoticonInfoData.isText()));
    }

    private void onBindEmptyView(EmptyItemViewHolder egvh, EmptyRecyclerData emptyRecyclerData) {
        // noDataId is passed to setText as a string resource id.
        egvh.title.setText(emptyRecyclerData.noDataId);
    }

    private void sendQuickMessage(int id, boolean isEmoticon) {
        uiMessageSender.sendLocalMessage(LocalSendEmoticonMessageRequest.create(id, isEmoticon));
        drawerHandler.closeDrawer();
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = rootView.findViewById(R.id.itemsRecyclerView);
        recyclerView.setAdapter(emoticonAdapter);
    }

    @Override
    public void updateData(List<EmoticonInfoData> updateData) {
        // Each update hands the adapter a freshly converted list, with R.string.nothing_to_show
        // passed along with two zero arguments.
        emoticonAdapter.updateList(EmoticonInfoUIData.create(updateData), 0, R.string.nothing_to_show, 0);
    }
}
