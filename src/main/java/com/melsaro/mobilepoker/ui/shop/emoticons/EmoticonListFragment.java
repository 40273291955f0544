/*
 * Shows one page of the emoticon shop as a grid listing either all emoticons or only unlocked
 * ones, as the ONLY_UNLOCKED argument chooses. The fragment builds its list controller from the
 * inflated view and sets the grid orientation. It loads the list from PokerData when the service
 * connects and forwards unlock events to the controller.
 */
package com.melsaro.mobilepoker.ui.shop.emoticons;

import android.os.Bundle;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.core.controlers.ShopEmoticonCallback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

import java.util.List;

public class EmoticonListFragment extends StockFragment implements ShopEmoticonCallback {

    public static final String ONLY_UNLOCKED = "ONLY_UNLOCKED";

    /**
     * Starts as a no-op controller, so calls that arrive before createControllersView swaps in the
     * real one do nothing.
     */
    private EmoticonListUIController emoticonListUIController = new NullEmoticonListUIController();
    private boolean onlyUnlocked;

    public EmoticonListFragment() {
    }

    /**
     * Builds the argument bundle that onGameServiceConnected reads.
     */
    public static Bundle makeFragmentBundle(boolean onlyUnlocked) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ONLY_UNLOCKED, onlyUnlocked);
        return bundle;
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.emoticon_list_fragment;
    }

    @Override
    protected void createControllersView(ScreenOrientation orientation, View mainView) {
        super.createControllersView(orientation, mainView);

        emoticonListUIController = StockViewController.Factory.create(new EmoticonListUIController(), getStockActivity(), this, mainView);
    }

    @Override
    public void initControllers(ScreenOrientation orientation, PokerData pokerData, PokerConnection pokerConnection) {
        super.initControllers(orientation, pokerData, pokerConnection);

        emoticonListUIController.setOrientation(orientation);
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        if (getArguments() == null) {
            throw new IllegalStateException("Arguments should not be null");
        }

        // Stored so later unlock events know whether to append an item or replace one; until this
        // runs it stays false.
        onlyUnlocked = getArguments().getBoolean(ONLY_UNLOCKED, false);
        List<EmoticonInfoData> gifEmoticonsList = pokerData.getGifEmoticonsList(onlyUnlocked);
        emoticonListUIController.updateData(gifEmoticonsList);
    }

    @Override
    public void onEmoticonUnlocked(EmoticonInfoData emoticonInfoData) {
        // Passes the tab's filter flag along; the controller decides between adding and replacing.
        emoticonListUIController.emoticonUnlocked(emoticonInfoData, onlyUnlocked);
    }
}
