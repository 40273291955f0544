package com.melsaro.mobilepoker.ui.memberProfile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.LoggedInSession;
import com.melsaro.mobilepoker.ui.changePassword.ChangePasswordActivity;
import com.melsaro.mobilepoker.ui.pick_avatar.PickServerAvatarActivity;
import com.melsaro.mobilepoker.ui.selfExclude.SelfExcludeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The account screens, signed in to the stand-in game server: the member profile and the server
 * avatars it opens, change password with the server's password rule, and self-exclusion.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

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
    public void profileOpensAndPicksAServerAvatar() throws Exception {
        MemberProfileActivity profile = session.open(MemberProfileActivity.class);
        assertTrue(LoggedInSession.hasView(profile.getSupportFragmentManager(), MemberProfileFragment.class));

        session.drainStarted();
        profile.findViewById(R.id.pickFromServerButton).performClick();
        assertFalse(session.openStarted(PickServerAvatarActivity.class).isFinishing());
    }

    @Test
    public void passwordAndSelfExclusionOpen() throws Exception {
        SettingsData settings = session.service.getPokerData().getSettings();
        ChangePasswordActivity password = session.open(session.launcher(), ChangePasswordActivity.class,
                ChangePasswordActivity.createChangePasswordBundle(settings.getPlayerPasswordRegex(),
                        settings.getPlayerPasswordRequirementsDescription()));
        assertFalse(password.isFinishing());

        assertFalse(session.open(SelfExcludeActivity.class).isFinishing());
    }
}
