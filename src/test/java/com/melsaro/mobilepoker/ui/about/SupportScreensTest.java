package com.melsaro.mobilepoker.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.LoggedInSession;
import com.melsaro.mobilepoker.ui.contactUs.ContactUsActivity;
import com.melsaro.mobilepoker.ui.dialogs.version_changelog.VersionChangelogDialog;
import com.melsaro.mobilepoker.ui.leaderboard.LeaderboardActivity;
import com.melsaro.mobilepoker.ui.reportBug.ReportBugActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The support screens of the drawer, signed in to the stand-in game server, with the version
 * logs that the remote config carries: contact us with the skin's contact, report a bug, the
 * leaderboard, and about with its "what's new" changelog.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportScreensTest {

    private LoggedInSession session;

    @Before
    public void signIn() throws Exception {
        session = new LoggedInSession(Map.of("versionUpdateLogs", "{\"Response\":\"VersionLogs\",\"VersionLogs\":["
                + "{\"versionName\":\"2.5.2\",\"logVersionCode\":378,\"logVersionName\":\"2.5.2.378\","
                + "\"changes\":[{\"langId\":\"en\",\"value\":\"Faster lobby\"}]}]}"));
    }

    @After
    public void close() throws Exception {
        session.close();
    }

    @Test
    public void contactBugReportAndLeaderboardOpen() throws Exception {
        ContactUsActivity contactUs = session.open(ContactUsActivity.class);
        session.drainStarted();
        session.clickItem(contactUs.getRootView(), R.id.contact_list_recycler_view, 0, R.id.contact_item_container);
        Intent mail = shadowOf(session.app).getNextStartedActivity();
        assertEquals(Uri.parse("mailto:support@example.com"), mail.getData());
        assertFalse(session.open(ReportBugActivity.class).isFinishing());
        assertFalse(session.open(LeaderboardActivity.class).isFinishing());
    }

    @Test
    public void aboutShowsTheChangelog() throws Exception {
        AboutActivity about = session.open(AboutActivity.class);
        // The stand-in's skin has no demo table, so its link stays hidden.
        assertFalse(about.findViewById(R.id.openDemoTable).isShown());
        about.findViewById(R.id.whatsNewTextView).performClick();
        session.settle();
        session.showing(about, VersionChangelogDialog.class);
    }
}
