package com.melsaro.mobilepoker.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A login link from the web site, which only the View UI's WebLoginActivity takes in the standard
 * build: it hands its token and alias to the launcher, which, once the settings are in, signs in
 * with them instead of opening the login screen, and opens the lobby.
 */
@RunWith(RobolectricTestRunner.class)
public class WebLoginTest {

    private StandInServerApp run;

    @Before
    public void start() throws Exception {
        run = new StandInServerApp();
    }

    @After
    public void stop() throws Exception {
        run.close();
    }

    @Test
    public void loginLinkOpensTheLobbyThroughTheLauncher() throws Exception {
        String token = webSiteLogin(run.server.baseUrl());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.melsaro.winpokerlive://login?token=" + token + "&alias=%20demo%20"));
        // Only the activity of the UI that config.xml turns on takes the link.
        List<ResolveInfo> takers = run.app.getPackageManager().queryIntentActivities(link, 0);
        assertEquals(1, takers.size());
        assertEquals(WebLoginActivity.class.getName(), takers.get(0).activityInfo.name);
        Robolectric.buildActivity(WebLoginActivity.class, link).create();

        Intent launcher = run.nextStarted(LauncherActivity.class);
        assertEquals(token, launcher.getBundleExtra("START_ACTIVITY_BUNDLE").getString(WebLoginActivity.OPEN_APP_TOKEN_PARAM));
        assertEquals("demo", launcher.getBundleExtra("START_ACTIVITY_BUNDLE").getString(WebLoginActivity.OPEN_APP_ALIAS_PARAM));
        run.open(LauncherActivity.class, launcher);

        assertNotNull(run.nextStarted(LobbyActivity.class));
    }

    /** The web site's own sign-in, which hands out the token its link carries. */
    public static String webSiteLogin(String serverHttp) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(serverHttp + "ApiGame/GameToken").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"username\":\"" + StandInServerApp.USER + "\",\"password\":\"" + StandInServerApp.PASSWORD + "\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        return new ObjectMapper().readTree(http.getInputStream()).path("token").asText();
    }
}
