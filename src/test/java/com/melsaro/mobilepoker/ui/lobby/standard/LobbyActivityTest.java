package com.melsaro.mobilepoker.ui.lobby.standard;

import static org.junit.Assert.assertFalse;

import com.melsaro.mobilepoker.ui.StandInServerApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LobbyActivityTest {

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
    public void lobbyOpensAfterLogin() throws Exception {
        ActivityController<LobbyActivity> lobby = Robolectric.buildActivity(LobbyActivity.class, run.logIn(LobbyActivity.class)).setup();
        run.await("lobby", () -> true);
        assertFalse(lobby.get().isFinishing());
    }
}
