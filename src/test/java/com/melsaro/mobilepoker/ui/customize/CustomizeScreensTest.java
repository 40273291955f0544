/*
 * Robolectric tests for the customize screens, each run in a fresh signed-in session that is
 * opened before the test and closed after it. The button tests open the bet-button screen and show
 * its percent dialog. A percent typed there must come back as the first post-flop spinner's label
 * and must fill the dialog again when it is reopened. The look test checks that the skin screen
 * holds both its selection and preview fragments and that the theme list stays open.
 */
package com.melsaro.mobilepoker.ui.customize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;

import com.melsaro.mobilepoker.theme.ui.changetheme.ChangeSkinActivity;
import com.melsaro.mobilepoker.ui.LoggedInSession;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizeButtonsActivity;
import com.melsaro.mobilepoker.ui.customize.buttons.EnterPercentDialog;
import com.melsaro.mobilepoker.ui.customize.buttons.PercentBetButton;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinActivity;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinPreviewFragment;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinSelectionFragment;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;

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

    /**
     * Replaced before every test, so no screen or server state carries from one test to the next.
     */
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
        // The bundle is keyed to the first post-flop button's percent id, so the dialog opens as
        // that button's editor.
        session.show(buttons, EnterPercentDialog.class, EnterPercentDialog.makeBundle("postflop_1", 0, 1,
                PercentBetButton.POST_FLOP_BUTTON_1_PERCENT.getId(), 0.5));
    }

    @Test
    public void aWholePercentTypedForAPostFlopButtonStaysThatPercent() throws Exception {
        CustomizeButtonsActivity buttons = session.open(CustomizeButtonsActivity.class);
        // The spinner is looked up inside the post-flop container because other button groups may
        // reuse the id spinner1.
        PokerSpinner<?> first = buttons.findViewById(R.id.postflop_buttons_container).findViewById(R.id.spinner1);
        View dialog = pickPercent(buttons, first);
        ((PokerEditText) dialog.findViewById(R.id.percent_value_edit_text)).setText("29");
        dialog.findViewById(R.id.enter_percent_ok_button).performClick();
        // Lets the posted UI work run, so the label is read only after the OK is handled.
        session.settle();
        // The spinner's text view follows its hidden label.
        assertEquals("29%", ((TextView) first.getChildAt(1)).getText().toString());

        // Reopening through the same path shows what was saved: the dialog should be prefilled
        // with 29, not the starting value.
        dialog = pickPercent(buttons, first);
        assertEquals("29", ((PokerEditText) dialog.findViewById(R.id.percent_value_edit_text)).getText().toString());
    }

    /** Opens the button's list and taps its last item, the percent one; returns the percent dialog shown. */
    private View pickPercent(CustomizeButtonsActivity buttons, PokerSpinner<?> button) throws InterruptedException {
        button.performClick();
        session.settle();
        // Robolectric returns the newest popup, which is the spinner's dropdown list opened by the
        // click just before.
        ListView options = (ListView) shadowOf(session.app).getLatestPopupWindow().getContentView();
        // The index is the count minus one: with four entries, the tap goes to position 3.
        int last = options.getAdapter().getCount() - 1;
        options.performItemClick(options.getAdapter().getView(last, null, options), last, options.getAdapter().getItemId(last));
        session.settle();
        // The decor view is the root of the dialog's window, so the caller can find its fields by
        // id.
        return session.showing(buttons, EnterPercentDialog.class).requireDialog().getWindow().getDecorView();
    }

    @Test
    public void tableLookAndThemesOpen() throws Exception {
        CustomizeSkinActivity skin = session.open(CustomizeSkinActivity.class);
        assertTrue(LoggedInSession.hasView(skin.getSupportFragmentManager(), CustomizeSkinSelectionFragment.class));
        assertTrue(LoggedInSession.hasView(skin.getSupportFragmentManager(), CustomizeSkinPreviewFragment.class));

        // A screen that refused to open would already be finishing after setup.
        assertFalse(session.open(ChangeSkinActivity.class).isFinishing());
    }
}
