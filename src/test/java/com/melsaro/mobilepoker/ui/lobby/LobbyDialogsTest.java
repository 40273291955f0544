/*
 * Drives one logged-in lobby through a fixed run of dialogs, one after another, each checked and
 * closed before the next is opened. A fresh StandInServerApp is made before the test and closed
 * after it, and the lobby that logIn returns is the one every helper reads. firstRow steps through
 * the lobby's pager tabs until the wanted tab shows a row. row scans the side menu's attached
 * items for a title. close finds the showing dialog of a type through StandInServerApp.showing and
 * removes it at once.
 */
package com.melsaro.mobilepoker.ui.lobby;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CallTimeConfiguration;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.storage.FeatureBannerPreferenceStorage;
import com.melsaro.mobilepoker.theme.ui.CurrencyThemeDialog;
import com.melsaro.mobilepoker.theme.ui.NewThemeDialog;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.common.dialog.InfoDialog;
import com.melsaro.mobilepoker.ui.dialogs.CallTimeDialog;
import com.melsaro.mobilepoker.ui.dialogs.FeatureBannerDialog;
import com.melsaro.mobilepoker.ui.dialogs.LogoutDialog;
import com.melsaro.mobilepoker.ui.dialogs.TournamentRegistrationDialog;
import com.melsaro.mobilepoker.ui.dialogs.UserInactivityDialog;
import com.melsaro.mobilepoker.ui.dialogs.lobby_legend.LobbyLegendDialog;
import com.melsaro.mobilepoker.ui.dialogs.lobby_ring.mix_table.MixTableDetailsDialog;
import com.melsaro.mobilepoker.ui.dialogs.lobby_ring.ring_table.RingTableDetailsDialog;
import com.melsaro.mobilepoker.ui.jackpot.JackpotsInfoDialog;
import com.melsaro.mobilepoker.ui.lobby.ring.RingGameFragment;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentFragment;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The lobby's dialogs, each opened the way the lobby opens it: from a ring table row, a tournament
 * row, the settings drawer, Back, the service's callbacks, or (for data the stand-in server does
 * not send: themes, call time, mix tables, feature banners) with server-shaped data.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyDialogsTest {

    /**
     * Made fresh in start and closed in stop for each test; the helpers use it for waiting and for
     * paging.
     */
    private StandInServerApp run;
    /**
     * Set only by the test's logIn call; firstRow and close read it, so they work only after that
     * call.
     */
    private LobbyActivity lobby;

    @Before
    public void start() throws Exception {
        run = new StandInServerApp();
    }

    @After
    public void stop() throws Exception {
        run.close();
    }

    @Test
    public void lobbyDialogsOpen() {
        // Everything below depends on this assignment, because close and firstRow read the field
        // and not a local.
        lobby = run.logIn(LobbyActivity.class);
        // The settings' welcome message greets the member.
        close(InfoDialog.class);

        // The row is found once and used for three gestures: a click on the name opens the table's
        // details, and a long press on its container opens the legend.
        View ringRow = firstRow(RingGameFragment.class, R.id.ring_lobby_item_container);
        ringRow.findViewById(R.id.game_name).performClick();
        close(RingTableDetailsDialog.class);
        ringRow.findViewById(R.id.ring_lobby_item_container).performLongClick();
        close(LobbyLegendDialog.class);
        // The row's jackpot icon: the only icon of the server's tables that takes a click.
        ViewGroup icons = ringRow.findViewById(R.id.game_icons_container);
        // Every icon that has a click listener is clicked, so the test does not depend on the
        // icon's index; if no icon took clicks, close below would find no JackpotsInfoDialog.
        for (int i = 0; i < icons.getChildCount(); i++) {
            if (icons.getChildAt(i).hasOnClickListeners()) {
                icons.getChildAt(i).performClick();
            }
        }
        close(JackpotsInfoDialog.class);

        // firstRow waits for this button's id in the tournament tab, then looks it up again in the
        // row it returns.
        firstRow(TournamentFragment.class, R.id.tournament_item_register_button)
                .findViewById(R.id.tournament_item_register_button).performClick();
        close(TournamentRegistrationDialog.class);

        // Back on the lobby asks for a confirmation instead of leaving, which is the dialog
        // expected next.
        lobby.onBackPressed();
        close(ConfirmExitDialog.class);
        // The callback is called directly, in place of waiting for the inactivity timeout.
        lobby.onUserInactivityTimeout();
        close(UserInactivityDialog.class);
        // Server-shaped settings are handed straight to the lobby's popup method, bypassing the
        // service.
        lobby.showTournamentRegistrationPopup(JsonUtil.fromJson("{\"ShowPopup\":true,\"PopupTitle\":\"Sunday Major\","
                + "\"PopupDescription\":\"Register now\",\"PopupIdTournament\":401}", SettingsData.class));
        close(PopupDialog.class);

        // One theme object feeds two paths: the new-theme dialog through its bundle, and the
        // currency theme change.
        PokerTheme theme = JsonUtil.fromJson("{\"name\":\"gold\",\"displayName\":\"Gold\",\"archiveUrl\":\"\",\"imageUrl\":\"\","
                + "\"enabled\":true,\"isPromoted\":true,\"currency\":1}", PokerTheme.class);
        lobby.showPokerDialog(NewThemeDialog.class, NewThemeDialog.makeBundle(theme));
        close(NewThemeDialog.class);
        lobby.onChangeThemeForCurrency(theme, false);
        close(CurrencyThemeDialog.class);

        lobby.showPokerDialog(CallTimeDialog.class, CallTimeDialog.makeBundle(JsonUtil.fromJson(
                "{\"IsCallTime\":true,\"CallTimePercent\":30,\"CallTimeDuration\":60}", CallTimeConfiguration.class)));
        close(CallTimeDialog.class);
        lobby.showPokerDialog(MixTableDetailsDialog.class, MixTableDetailsDialog.makeBundle(101, true));
        close(MixTableDetailsDialog.class);
        FeatureBanner banner = JsonUtil.fromJson("{\"Id\":\"1\",\"Banners\":[],\"Language\":\"en\",\"Description\":\"New tables\","
                + "\"Location\":10}", FeatureBanner.class);
        // The handler gets the single banner, an empty string and preference storage on the
        // lobby's context.
        FeatureBannerHandler banners = new FeatureBannerHandler(List.of(banner), "", new FeatureBannerPreferenceStorage(lobby));
        FeatureBanner.FeatureBannerLocation where = FeatureBanner.FeatureBannerLocation.NEW_FEATURE_DESCRIPTION_POPUP;
        // This dialog is shown under the location's name as its tag, so it is found by that tag
        // below and checked through getDialog, not through close.
        lobby.showPokerDialog(FeatureBannerDialog.class, FeatureBannerDialog.makeBundle(banners, where), false, where.name());
        DialogFragment featureBanner = (DialogFragment) lobby.getSupportFragmentManager().findFragmentByTag(where.name());
        assertTrue(featureBanner.getDialog().isShowing());
        featureBanner.dismiss();

        // Scrolling to the last item makes the menu lay out the logout row; row sees only attached
        // children, hence the wait before clicking.
        RecyclerView menu = lobby.findViewById(R.id.navigation_items_recycler_view);
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        run.await("the logout item", () -> row(menu, lobby.getString(R.string.logout)) != null);
        row(menu, lobby.getString(R.string.logout)).performClick();
        close(LogoutDialog.class);
    }

    /** The first row (holding that view) of the lobby tab showing that fragment, once the server's tables are in it. */
    private View firstRow(Class<? extends Fragment> tab, int rowView) {
        // Each page is brought up in turn through showPage, and the first whose fragment is of the
        // wanted type is used. If no page matches, the loop ends and an AssertionError names the
        // tab.
        ViewPager2 pager = lobby.findViewById(R.id.pager);
        for (int position = 0; position < pager.getAdapter().getItemCount(); position++) {
            Fragment page = run.showPage(lobby.getSupportFragmentManager(), pager, position, Fragment.class);
            if (tab.isInstance(page)) {
                RecyclerView list = page.requireView().findViewById(R.id.table_item_list_recycler_view);
                run.await("a row in " + tab.getSimpleName(), () -> list.findViewById(rowView) != null);
                // The view found by id may sit deep in the row; findContainingItemView lifts it to
                // the row's item view.
                return list.findContainingItemView(list.findViewById(rowView));
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /**
     * Only attached children are searched, so a row scrolled out of view is missed and null comes
     * back. contentEquals compares the title's CharSequence without converting it first.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            TextView title = item.findViewById(R.id.navigation_side_menu_non_expandable_name);
            if (title != null && name.contentEquals(title.getText())) {
                return item.findViewById(R.id.navigation_side_menu_non_expandable_item_container);
            }
        }
        return null;
    }

    /** The dialog is showing; it is then dismissed for the next one. */
    private void close(Class<? extends DialogFragment> type) {
        // dismissNow removes the dialog synchronously, so a later lookup of the same type does not
        // find this one still attached.
        StandInServerApp.showing(lobby.getSupportFragmentManager(), type).dismissNow();
    }
}
