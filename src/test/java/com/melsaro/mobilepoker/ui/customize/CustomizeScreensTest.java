package com.melsaro.mobilepoker.ui.customize;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melsaro.mobilepoker.theme.ui.changetheme.ChangeSkinActivity;
import com.melsaro.mobilepoker.ui.LoggedInSession;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizeButtonsActivity;
import com.melsaro.mobilepoker.ui.customize.buttons.EnterPercentDialog;
import com.melsaro.mobilepoker.ui.customize.buttons.PercentBetButton;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinActivity;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinPreviewFragment;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinSelectionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The look-and-feel screens of the drawer, signed in to the stand-in game server: bet buttons
 * with the percent dialog, the table look with its selection and demo table preview, and the
 * theme list.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomizeScreensTest {

    private LoggedInSession session;

    @Before
    public void signIn() throws Exception {
        session = new LoggedInSession();
    }

    @After
    public void close() throws Exception {
        session.close();
    }

    @Test
    public void betButtonsAndTheirPercentDialogOpen() throws Exception {
        CustomizeButtonsActivity buttons = session.open(CustomizeButtonsActivity.class);
        session.show(buttons, EnterPercentDialog.class, EnterPercentDialog.makeBundle("postflop_1", 0, 1,
                PercentBetButton.POST_FLOP_BUTTON_1_PERCENT.getId(), 0.5));
    }

    @Test
    public void tableLookAndThemesOpen() throws Exception {
        CustomizeSkinActivity skin = session.open(CustomizeSkinActivity.class);
        assertTrue(LoggedInSession.hasView(skin.getSupportFragmentManager(), CustomizeSkinSelectionFragment.class));
        assertTrue(LoggedInSession.hasView(skin.getSupportFragmentManager(), CustomizeSkinPreviewFragment.class));

        assertFalse(session.open(ChangeSkinActivity.class).isFinishing());
    }
}
