package com.melsaro.mobilepoker.ui.casino;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.LoggedInSession;
import com.melsaro.mobilepoker.ui.lobby.tile.casino.game.TileCasinoWebViewActivity;
import com.melsaro.mobilepoker.ui.memberProfile.MustUpdateMemberProfileDialog;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.net.URL;

/**
 * The casino screens, signed in to the stand-in game server: the casino list, whose casino asks
 * for the chips to take in and opens its web page on the stand-in, and the tile lobby's casino web view on a
 * launch URL.
 */
@RunWith(RobolectricTestRunner.class)
public class CasinoScreensTest {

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
    public void casinoScreensOpen() throws Exception {
        CasinoListActivity casinos = session.open(CasinoListActivity.class);
        session.clickItem(casinos.getRootView(), R.id.casino_list_recycler_view, 0, R.id.casino_item_container);
        CasinoCashAmountDialog amount = session.showing(casinos, CasinoCashAmountDialog.class);
        View dialog = amount.requireDialog().getWindow().getDecorView();
        ((PokerEditText) dialog.findViewById(R.id.money_value)).setText("10");
        session.drainStarted();
        dialog.findViewById(R.id.ok).performClick();
        // The casino's page takes the token the server gave for it.
        CasinoWebViewActivity casino = session.openStarted(CasinoWebViewActivity.class);
        ShadowWebView webView = shadowOf((WebView) casino.findViewById(R.id.webView));
        session.idleUntil("the casino page", () -> webView.getLastLoadedUrl() != null);
        String page = new String(new URL(webView.getLastLoadedUrl()).openStream().readAllBytes());
        assertTrue(page, page.contains("Casino lobby: welcome, demo"));

        TileCasinoWebViewActivity tileCasino = session.open(casinos, TileCasinoWebViewActivity.class,
                TileCasinoWebViewActivity.createBundle(session.server.baseUrl() + "casino/blackjack", false));
        assertFalse(tileCasino.isFinishing());
        session.show(tileCasino, MustUpdateMemberProfileDialog.class,
                MustUpdateMemberProfileDialog.makeBundle(R.string.casino_profile_update_description, true));
    }
}
