/*
 * Quick chat fragment that inflates quick_chat_layout. It creates a QuickChatViewController on the
 * root view when the view is built, then loads it with the text emoticon list from PokerData when
 * controllers are initialised.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NullQuickChatViewController;
import com.melsaro.mobilepoker.ui.table.controllers.QuickChatViewController;

public class QuickChatFragment extends StockFragment {

    /**
     * Starts as the Null controller, so an initControllers call before createControllersView
     * reaches an object rather than a null reference.
     */
    private QuickChatViewController quickChatController = new NullQuickChatViewController();

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.quick_chat_layout;
    }

    @Override
    public void createControllersView(ScreenOrientation orientation, View rootView) {
        super.createControllersView(orientation, rootView);
        quickChatController = StockViewController.Factory.create(new QuickChatViewController(), getStockActivity(), this, rootView);
    }

    @Override
    public void initControllers(ScreenOrientation orientation, PokerData pokerData, PokerConnection pokerConnection) {
        super.initControllers(orientation, pokerData, pokerConnection);
        // Each init hands the controller a fresh list from pokerData.
        quickChatController.updateData(pokerData.getTextEmoticonsList(true));
    }


}
