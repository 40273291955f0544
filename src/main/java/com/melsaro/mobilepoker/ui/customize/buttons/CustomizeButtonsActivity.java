/*
 * Hosts the button customization screen, where two fragments edit the pre-flop and post-flop
 * quick-bet buttons side by side. The activity's no-limit, pot-limit and reset buttons send the
 * same command to both fragments, so the two panels stay on one mode. Switching mode goes through
 * each fragment's updateLimit, which saves the choices of the mode being left before the other
 * mode is loaded.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import android.os.Bundle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinPreviewFragment;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinSelectionFragment;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class CustomizeButtonsActivity extends StockActivity {

    /**
     * Both fragments are created in initFragments, which must run before the button listeners
     * below call into them.
     */
    private CustomizeButtonsFragment preFlopFragment;
    private CustomizeButtonsFragment postFlopFragment;

    @Override
    protected int getLayout(final ScreenOrientation screenOrientation) {
        // Both layouts must contain the two fragment containers and the three buttons looked up
        // below.
        return screenOrientation.isAnyLandscape() ? R.layout.landscape_activity_customize_buttons :
                R.layout.portrait_activity_customize_buttons;
    }

    @Override
    protected void initActivityViews(final ScreenOrientation screenOrientation,
                                     final Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);

        initFragments();

        final PokerButton noLimitButton = findViewById(R.id.no_limit_button);
        final PokerButton potLimitButton = findViewById(R.id.pot_limit_button);
        final PokerButton resetButton = findViewById(R.id.reset_button);

        // Starts both panels in no-limit mode. If a fragment's controller isn't built yet, only
        // the fragment's flag is stored, and it is handed to the controller's init later.
        preFlopFragment.updateLimit(true);
        postFlopFragment.updateLimit(true);

        // The two buttons always hold opposite states, which marks the active mode.
        noLimitButton.setEnabledButClickable(true);
        potLimitButton.setEnabledButClickable(false);

        noLimitButton.setOnClickListener(v -> {
            preFlopFragment.updateLimit(true);
            postFlopFragment.updateLimit(true);
            noLimitButton.setEnabledButClickable(true);
            potLimitButton.setEnabledButClickable(false);
        });
        potLimitButton.setOnClickListener(v -> {
            preFlopFragment.updateLimit(false);
            postFlopFragment.updateLimit(false);
            noLimitButton.setEnabledButClickable(false);
            potLimitButton.setEnabledButClickable(true);
        });
        // Reset only refills the spinners with defaults. Nothing is written until the fragment
        // saves on pause or on the next mode switch.
        resetButton.setOnClickListener(v -> {
            preFlopFragment.reset();
            postFlopFragment.reset();
        });
    }

    private void initFragments() {
        // true makes this the pre-flop panel and false the post-flop one.
        preFlopFragment = CustomizeButtonsFragment.newInstance(true);
        AndroidUtil.replaceFragment(getSupportFragmentManager(), preFlopFragment,
                R.id.preflop_buttons_container, CustomizeSkinSelectionFragment.TAG, false);

        postFlopFragment = CustomizeButtonsFragment.newInstance(false);
        AndroidUtil.replaceFragment(getSupportFragmentManager(), postFlopFragment,
                R.id.postflop_buttons_container, CustomizeSkinPreviewFragment.TAG, false);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.customize_buttons);
    }
}
