/*
 * Fragment that inflates mute_chat_layout and, once the base class has built its controllers,
 * attaches a MuteChatController to the root view through StockViewController.Factory.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.controllers.MuteChatController;

public class MuteChatFragment extends StockFragment {

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.mute_chat_layout;
    }

    @Override
    protected void createControllersView(ScreenOrientation orientation, View rootView) {
        super.createControllersView(orientation, rootView);
        StockViewController.Factory.create(new MuteChatController(), getStockActivity(), this, rootView);
    }
}
