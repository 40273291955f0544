/*
 * One shop page listing text emoticons (chat bubbles). The onlyUnlocked flag comes from the bundle
 * made by makeFragmentBundle and is read when the game service connects. That flag picks the full
 * or unlocked-only list from PokerData, which is handed to the controller. Unlock events are
 * forwarded with the same flag, so the controller knows whether to append a row or replace one.
 */
package com.melsaro.mobilepoker.ui.shop.chat_bubbles;

import android.os.Bundle;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.core.controlers.ShopEmoticonCallback;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

public class ChatBubbleListFragment extends StockFragment implements ShopEmoticonCallback {

    public static final String ONLY_UNLOCKED = "ONLY_UNLOCKED";

    private ChatBubblesListUIController chatBubblesListUIController;

    /**
     * Stays false until onGameServiceConnected reads it, so an unlock arriving earlier is handled
     * as if this were the full list.
     */
    private boolean onlyUnlocked;

    public static Bundle makeFragmentBundle(boolean onlyUnlocked) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ONLY_UNLOCKED, onlyUnlocked);
        return bundle;
    }

    public ChatBubbleListFragment() {
        // Placeholder whose methods do nothing, so callbacks before createControllersView don't
        // hit a null field.
        chatBubblesListUIController = new NullChatBubblesListUIController();
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_chat_bubble_list;
    }

    @Override
    protected void createControllersView(ScreenOrientation screenOrientation, View rootView) {
        super.createControllersView(screenOrientation, rootView);
        // The real controller replaces the placeholder once the root view exists.
        chatBubblesListUIController = StockViewController.Factory.create(new ChatBubblesListUIController(),
                getStockActivity(),
                this,
                rootView
        );
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        if (getArguments() == null) {
            throw new IllegalStateException("Arguments should not be null");
        }
        // A bundle without the key falls back to false, meaning the full list.
        onlyUnlocked = getArguments().getBoolean(ONLY_UNLOCKED, false);

        chatBubblesListUIController.updateData(pokerData.getTextEmoticonsList(onlyUnlocked));
    }

    @Override
    public void onEmoticonUnlocked(EmoticonInfoData emoticon) {
        chatBubblesListUIController.emoticonUnlocked(emoticon, onlyUnlocked);
    }
}
