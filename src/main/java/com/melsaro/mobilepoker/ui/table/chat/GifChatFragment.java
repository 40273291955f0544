/*
 * Hosts a GIF chat panel and forwards game data to a GifChatController. The controller starts as a
 * NullGifChatController and is swapped for a real one in createControllersView. initControllers
 * passes in the GIF emoticon list. When the game service connects, the active table's emoticon
 * count is pushed if a table exists, and then the emoticon delays and extra-cost settings are
 * applied. Later count changes arrive through onEmoticonCount.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.core.controlers.EmoticonCountCallback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.controllers.GifChatController;
import com.melsaro.mobilepoker.ui.table.controllers.NullGifChatController;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class GifChatFragment extends StockFragment implements EmoticonCountCallback {

    /**
     * A placeholder, so calls made before createControllersView have a target instead of null.
     */
    private GifChatController gifChatController = new NullGifChatController();


    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.gif_chat_layout;
    }

    @Override
    public void createControllersView(ScreenOrientation orientation, View rootView) {
        super.createControllersView(orientation, rootView);
        gifChatController = StockViewController.Factory.create(new GifChatController(), getStockActivity(), this, rootView);
    }

    @Override
    public void initControllers(ScreenOrientation orientation, PokerData pokerData, PokerConnection pokerConnection) {
        super.initControllers(orientation, pokerData, pokerConnection);
        gifChatController.updateData(pokerData.getGifEmoticonsList(true));
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        TableData activeTable = pokerData.getActiveTable();
        if (activeTable != null) {
            // Goes through onEmoticonCount, so the startup count and later updates take the same
            // path.
            onEmoticonCount(activeTable.getEmoticonCount());
        }
        // Passes the global delay, the per-player delay, the extra emoticon cost and whether that
        // extra cost is charged, all read from the settings.
        gifChatController.setEmoticonData(pokerData.getSettings().getEmoticonDelayGlobal(), pokerData.getSettings().getEmoticonDelayPerPlayer(), pokerData.getSettings().getExtraEmoticonCost(), pokerData.getSettings().isChargeExtraEmoticon());
    }

    @Override
    public void onEmoticonCount(int emoticonCount) {
        gifChatController.onEmoticonCount(emoticonCount);
    }
}
