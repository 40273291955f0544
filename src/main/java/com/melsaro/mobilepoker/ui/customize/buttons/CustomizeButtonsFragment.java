/*
 * Hosts one CustomizeButtonsController panel and passes the activity's mode and reset commands on
 * to it. The pre-flop flag comes from the arguments and the no-limit flag from updateLimit. Both
 * reach the controller through init once the controllers are set up. Choices are saved on each
 * mode change and when the fragment pauses.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import android.os.Bundle;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

public class CustomizeButtonsFragment extends StockFragment {

    private static final String KEY_IS_PRE_FLOP = "is_pre_flop";

    private CustomizeButtonsController customizeButtonsController;

    /**
     * Starts false and is kept for init. updateLimit overwrites it, and it is not placed in the
     * arguments.
     */
    private boolean isNoLimit = false;

    /**
     * The flag is stored in the arguments so initControllers can read it back, even after the
     * fragment is recreated.
     */
    public static CustomizeButtonsFragment newInstance(final boolean isPreFlop) {
        final CustomizeButtonsFragment fragment = new CustomizeButtonsFragment();
        final Bundle args = new Bundle();
        args.putBoolean(KEY_IS_PRE_FLOP, isPreFlop);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Saves before the controller switches, so the controller still writes under the old mode's
     * keys. The null checks let this run before createControllersView has built the controller.
     */
    public void updateLimit(final boolean isNoLimit) {
        this.isNoLimit = isNoLimit;
        save();
        if (customizeButtonsController != null) {
            customizeButtonsController.updateLimit(isNoLimit);
        }
    }

    private void save() {
        if (customizeButtonsController != null) {
            customizeButtonsController.save();
        }
    }

    /**
     * Shows the defaults without writing them; they are stored by the next save.
     */
    public void reset() {
        if (customizeButtonsController != null) {
            customizeButtonsController.refreshAdapterData(CustomizedSettingsData.createDefault());
        }
    }

    @Override
    public void createControllersView(final ScreenOrientation screenOrientation, final View rootView) {
        super.createControllersView(screenOrientation, rootView);
        customizeButtonsController = StockViewController.Factory.create(new CustomizeButtonsController(), getStockActivity(), this, rootView);
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData data, PokerConnection connection) {
        super.initControllers(screenOrientation, data, connection);
        final boolean isPreFlop = getArguments().getBoolean(KEY_IS_PRE_FLOP);
        // Passes the pre-flop flag and the latest no-limit flag along with the shared customized
        // settings.
        customizeButtonsController.init(data.getCustomizedSettingsData(), isNoLimit, isPreFlop);
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_customize_buttons;
    }

    @Override
    public void onPause() {
        // Saves before super.onPause so the current picks are kept when the screen is left.
        save();
        super.onPause();
    }

}
