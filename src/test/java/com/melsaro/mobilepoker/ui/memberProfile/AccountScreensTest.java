/*
 * Each test signs in through a new LoggedInSession made before it and closed after it, then opens
 * an account screen through the session's helpers. The profile test chains its steps: the form is
 * waited for, the country list is found in the spinner's popup, the save is confirmed by reading
 * the service's member profile, and the avatar picker is followed from the tap that starts it to
 * its closing.
 */
package com.melsaro.mobilepoker.ui.memberProfile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.LoggedInSession;
import com.melsaro.mobilepoker.ui.changePassword.ChangePasswordActivity;
import com.melsaro.mobilepoker.ui.pick_avatar.PickServerAvatarActivity;
import com.melsaro.mobilepoker.ui.selfExclude.SelfExcludeActivity;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The account screens, signed in to the stand-in game server: the member profile (a changed country
 * that the server keeps, and one of the server's avatars picked), change password with the server's
 * password rule, and self-exclusion.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * A new session for each test, so no test sees another's sign-in or server state.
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
    public void passwordAndSelfExclusionOpen() throws Exception {
        // The password rule comes from the server's settings, so the change-password bundle
        // carries the same regex and description the server uses.
        SettingsData settings = session.service.getPokerData().getSettings();
        ChangePasswordActivity password = session.open(session.launcher(), ChangePasswordActivity.class,
                ChangePasswordActivity.createChangePasswordBundle(settings.getPlayerPasswordRegex(),
                        settings.getPlayerPasswordRequirementsDescription()));
        assertFalse(password.isFinishing());

        assertFalse(session.open(SelfExcludeActivity.class).isFinishing());
    }

    @Test
    public void aProfileEditIsKeptAndAServerAvatarIsPicked() throws Exception {
        MemberProfileActivity profile = session.open(MemberProfileActivity.class);
        ViewGroup form = profile.findViewById(R.id.user_element_data_container);
        // The profile's fields are added to the form later, so the "Country" tag is looked up only
        // once the wait has found it.
        session.idleUntil("the country field", () -> form.findViewWithTag("Country") != null);
        PokerSpinner<?> country = form.findViewWithTag("Country");
        country.performClick();
        session.settle();
        // The spinner's choices show in a popup window, outside the activity's view tree, so the
        // latest popup's content is searched instead.
        ListView countries = findList(shadowOf(session.app).getLatestPopupWindow().getContentView());
        countries.performItemClick(countries, 1, 1);
        session.settle();
        profile.findViewById(R.id.saveButton).performClick();
        session.idleUntil("the server's profile in Germany",
                () -> "DE".equals(session.service.getPokerData().getMemberProfile().getCountry()));

        // Cleared before the tap, so openStarted below looks at what this click starts.
        session.drainStarted();
        profile.findViewById(R.id.pickFromServerButton).performClick();
        PickServerAvatarActivity avatars = session.openStarted(PickServerAvatarActivity.class);
        RecyclerView list = avatars.findViewById(R.id.avatarsRecyclerView);
        session.idleUntil("the server's avatars", () -> {
            // The list is measured and laid out by hand at 1080 by 1920 on every poll, so a holder
            // for position 0 can exist; its image must also become a BitmapDrawable, which it does
            // once the server's avatar is shown.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
            return first != null && ((android.widget.ImageView) first.itemView.findViewById(R.id.imageView)).getDrawable()
                    instanceof android.graphics.drawable.BitmapDrawable;
        });
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        session.idleUntil("the picker closes", avatars::isFinishing);
        assertTrue(avatars.isFinishing());
    }

    /**
     * Depth-first: the view itself, then each child in order; the first ListView found wins, and
     * null comes back when there is none, as for a plain leaf View.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
