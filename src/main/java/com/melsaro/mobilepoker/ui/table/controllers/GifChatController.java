/*
 * Fills a grid of animated emoticons from a list of emoticon infos and shows limits and prices for
 * sending them. Two columns are used in portrait and three in landscape. The adapter's dispatcher
 * routes real items to onBind and the empty placeholder to onBindEmptyView. Tapping an emoticon
 * sends a local message with its id and whether it is a GIF, then closes the drawer.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.melsaro.mobilepoker.ui.table.chat.EmoticonInfoGifItemHolderFactory;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.List;

public class GifChatController extends StockViewController<List<EmoticonInfoData>>
{
    private static final int SPAN_COUNT_PORTRAIT = 2;
    private static final int SPAN_COUNT_LANDSCAPE = 3;

    private PokerTextView emoticonCountTextView;
    private PokerTextView emoticonDelayTextView;
    private PokerTextView extraEmoticonPriceTextView;

    /**
     * Built at field creation, so the adapter exists before initView attaches it to the grid. The
     * binder passes each holder and item back into this controller's bind methods.
     */
    private final RecyclerAdapter<EmoticonInfoUIData> emoticonAdapter = new RecyclerAdapter<>(
            new EmoticonInfoGifItemHolderFactory(),
            new RecyclerViewBinder(new RecyclerDataDispatcher<EmoticonInfoUIData>()
            {
                @Override
                public void onData(RecyclerView.ViewHolder viewHolder, EmoticonInfoUIData data, int position)
                {
                    onBind((EmoticonInfoGifItemHolderFactory.ItemViewHolder) viewHolder, data);
                }

                @Override
                public void onEmptyData(EmptyItemViewHolder viewHolder, EmptyRecyclerData data)
                {
                    onBindEmptyView(viewHolder, data);
                }
            })
    );

    private void onBind(EmoticonInfoGifItemHolderFactory.ItemViewHolder viewHolder, EmoticonInfoUIData data)
    {
        ImageUtil.setGifImage(viewHolder.emoticonImageView, viewHolder.emoticonImageView.getContext(), data.getImageUrl());

        // The GIF flag is the inverse of the text flag, so text emoticons are sent with false.
        viewHolder.emoticonImageView.setOnClickListener(v -> sendEmoticonMessage(data.getId(), !data.isText()));
    }

    private void onBindEmptyView(EmptyItemViewHolder viewHolder, EmptyRecyclerData data)
    {
        viewHolder.title.setText(data.noDataId);
    }

    private void sendEmoticonMessage(int emoticonID, boolean isGif)
    {
        uiMessageSender.sendLocalMessage(LocalSendEmoticonMessageRequest.create(emoticonID, isGif));
        // The drawer is closed after every send, so one tap both sends and dismisses the picker.
        drawerHandler.closeDrawer();
    }

    @Override
    protected void initView()
    {
        final RecyclerView itemsRecyclerView = rootView.findViewById(R.id.itemsRecyclerView);
        emoticonCountTextView = rootView.findViewById(R.id.emoticonCountTextView);
        extraEmoticonPriceTextView = rootView.findViewById(R.id.extraEmoticonPriceTextView);
        emoticonDelayTextView = rootView.findViewById(R.id.emoticonDelayTextView);

        // Column count is fixed when the view is set up; an orientation change only takes effect
        // if initView runs again.
        GridLayoutManager layoutManager = new GridLayoutManager(context, screenOrientation.isAnyPortrait() ? SPAN_COUNT_PORTRAIT : SPAN_COUNT_LANDSCAPE);

        itemsRecyclerView.setLayoutManager(layoutManager);
        itemsRecyclerView.setAdapter(emoticonAdapter);
    }

    @Override
    public void updateData(List<EmoticonInfoData> data)
    {
        // Each server entry is converted to a UI item before reaching the adapter;
        // R.string.nothing_to_show is the text id later set on the empty placeholder's title.
        emoticonAdapter.updateList(EmoticonInfoUIData.create(data), 0, R.string.nothing_to_show, 0);
    }

    public void onEmoticonCount(int count)
    {
        emoticonCountTextView.setText(emoticonCountTextView.getContext().getString(R.string.emoticon_limit_with_number, count));
    }

    /**
     * The delay and the free count fill one formatted string. The extra price line is shown only
     * while emoticons are enabled, and is hidden otherwise.
     */
    public void setEmoticonData(int emoticonDelay, int freeEmoticons, int extraEmoticonsPrice, boolean enabledEmoticon)
    {
        emoticonDelayTextView.setText(emoticonDelayTextView.getContext().getString(R.string.emoticon_delay_with_numbers, emoticonDelay, freeEmoticons));

        if (enabledEmoticon)
        {
            extraEmoticonPriceTextView.setVisibility(View.VISIBLE);
            extraEmoticonPriceTextView.setText(extraEmoticonPriceTextView.getContext().getString(R.string.extra_emoticon_price, extraEmoticonsPrice));
        }
        else
        {
            extraEmoticonPriceTextView.setVisibility(View.GONE);
        }
    }
}
