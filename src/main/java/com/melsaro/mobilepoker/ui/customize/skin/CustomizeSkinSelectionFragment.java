/*
 * Hosts the skin selection screen. createControllersView picks the landscape or portrait selection
 * controller for the current orientation. initControllers then fills the controller's six option
 * lists from the CustomizeSkinSelectionItem builders and sets the chip slider from the poker
 * settings. initControllers reads the controller field, so it needs createControllersView to have
 * run first.
 */
package com.melsaro.mobilepoker.ui.customize.skin;

import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

public class CustomizeSkinSelectionFragment extends StockFragment {
    public static final String TAG = "CustomizeSkinSelectionFragment";

    private CustomizeSkinSelectionController skinSelectionController;

    public static CustomizeSkinSelectionFragment newInstance() {
        return new CustomizeSkinSelectionFragment();
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_customize_skin_selection;
    }

    @Override
    public void createControllersView(ScreenOrientation screenOrientation, View rootView) {
        super.createControllersView(screenOrientation, rootView);
        
        // Any landscape orientation gets the landscape controller, and every other orientation
        // gets the portrait one. Both are built by the factory with the activity, this fragment
        // and the root view.
        if (screenOrientation.isAnyLandscape()) {
            skinSelectionController =
                    StockViewController.Factory.create(new LandscapeCustomizeSkinSelectionController(), getStockActivity(), this, rootView);
        } else {
            skinSelectionController =
                    StockViewController.Factory.create(new PortraitCustomizeSkinSelectionController(), getStockActivity(), this, rootView);
        }
    }

    @Override
    public void initControllers(ScreenOrientation orientation, PokerData data, PokerConnection connection) {
        super.initControllers(orientation, data, connection);
        // getContext returns null when the fragment is detached, which would throw here, and the
        // cast needs the context's Resources to be a ThemeManager.
        ThemeManager resources = (ThemeManager) getContext().getResources();
        skinSelectionController.updateCardFrontList(CustomizeSkinSelectionItem.getCardFrontItems(resources));
        skinSelectionController.updateCardBackList(CustomizeSkinSelectionItem.getCardBackItems(resources));
        skinSelectionController.updateCardTableList(CustomizeSkinSelectionItem.getTableItems(resources));
        skinSelectionController.updateCardTableBackgroundList(CustomizeSkinSelectionItem.getTableBackgroundItems(resources));
        skinSelectionController.updatePlayerCardSizeList(CustomizeSkinSelectionItem.getPlayerCardSizeItems(resources));
        skinSelectionController.updateTableCardSizeList(CustomizeSkinSelectionItem.getTableCardSizeItems(resources));
        // The slider mode comes from the settings in the PokerData passed in; only ASK shows the
        // switch.
        skinSelectionController.updateAnimatedSlider(data.getSettings().getChipSliderMode());
    }
}
