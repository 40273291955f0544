package com.melsaro.mobilepoker.ui.lobby.standard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.HostDevice;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.RobolectricHost;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.cashier.CashierActivity;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinActivity;
import com.melsaro.mobilepoker.ui.dialogs.LogoutDialog;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.memberProfile.MemberProfileActivity;
import com.melsaro.mobilepoker.ui.pick_avatar.PickServerAvatarActivity;
import com.melsaro.mobilepoker.ui.login.LoginActivity;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import gameserver.GameServer;
import kotlin.Unit;

/**
 * The lobby's settings drawer as the stand-in's settings (every feature on) fill it, the lobby
 * chat strip, logging out from the drawer back to the login screen, and, as the start host runs
 * it, the drawer's "Cashier", tapped while the drawer still opens, opening the cashier once the
 * server's welcome is closed, and a ring row opening its table after it, the drawer's balance rows
 * left as they were while the house deals at Pine, an avatar chosen in the profile that the drawer's
 * avatar opens shown there and in the drawer at once, and under native graphics (as pictures of the
 * screens are taken) the menu button sliding the drawer open to Settings, Customize table, and the
 * filters drawer's search taking a table name typed with a finger.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyDrawerTest {

    private StandInServerApp run;
    private LobbyActivity lobby;

    /** Logs in to the lobby through the stand-in and opens the settings drawer. */
    private void openDrawer() throws Exception {
        run = new StandInServerApp();
        lobby = run.logIn(LobbyActivity.class);
        DrawerLayout drawers = lobby.findViewById(R.id.drawer_layout);
        lobby.findViewById(R.id.navigation_open_settings).performClick();
        run.await("settings drawer", () -> {
            drawers.computeScroll();
            return drawers.isDrawerOpen(Gravity.START);
        });
    }

    @After
    public void stop() throws Exception {
        if (run != null) {
            run.close();
        }
    }

    @Test
    public void drawerShowsEveryEntryTheRakebackLevelAndTheOnlinePlayers() throws Exception {
        openDrawer();
        RecyclerView menu = lobby.findViewById(R.id.navigation_items_recycler_view);
        List<String> entries = new ArrayList<>();
        // Each group's entries show once the player opens it.
        for (int group = 0; group < menu.getAdapter().getItemCount(); group++) {
            View header = layOut(menu).findViewHolderForAdapterPosition(group).itemView
                    .findViewById(R.id.navigation_side_menu_expandable_item_container);
            if (header != null) {
                header.performClick();
                texts(layOut(menu), entries);
                header.performClick();
            }
        }
        texts(layOut(menu), entries);
        for (int entry : new int[]{R.string.shop, R.string.true_rakeback, R.string.self_exclude, R.string.customize_buttons,
                R.string.contact_us, R.string.leaderboard, R.string.report_a_bug, R.string.privacy_policy_label,
                R.string.terms_and_conditions_label, R.string.responsible_gaming_label, R.string.change_skin}) {
            assertTrue(lobby.getString(entry) + " in " + entries, entries.contains(lobby.getString(entry)));
        }
        // The rakeback level (the stand-in's first level); online: the eleven house players and the account.
        run.await("the rakeback level", () -> lobby.findViewById(R.id.rakebackContainer).isShown()
                && ((TextView) lobby.findViewById(R.id.currentRankTextView)).getText().toString().contains("Basic"));
        List<String> stats = texts(lobby.findViewById(R.id.drawer_layout), new ArrayList<>());
        assertTrue(stats.toString(), stats.contains("12"));
        // The lobby chat strip shows under the tables.
        assertTrue(lobby.findViewById(R.id.chatItemContainer).isShown());
    }

    @Test
    public void logoutReturnsToTheLoginScreen() throws Exception {
        openDrawer();
        entry(layOut(lobby.findViewById(R.id.navigation_items_recycler_view)), lobby.getString(R.string.logout)).performClick();
        // The dialog opens once the drawer has closed.
        DrawerLayout drawers = lobby.findViewById(R.id.drawer_layout);
        run.await("settings drawer closed", () -> {
            drawers.computeScroll();
            return !drawers.isDrawerVisible(Gravity.START);
        });
        StandInServerApp.showing(lobby.getSupportFragmentManager(), LogoutDialog.class).requireDialog()
                .findViewById(R.id.logout).performClick();
        // The server closes the connection; the app starts over at the launcher, which opens the login.
        run.open(LauncherActivity.class);
        LoginActivity login = run.open(LoginActivity.class);
        assertTrue(login.findViewById(R.id.login_activity_btn_login).isShown());
    }

    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    public void theDrawersCashierTappedWhileItOpensOpensTheCashierAndThenARingRowItsTable() throws Exception {
        // On the HTTP port the other tests of this class used: the app keeps its first server address.
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            List<String> printed = new ArrayList<>();
            HostDevice device = new HostDevice(server, line -> {
                printed.add(line);
                return Unit.INSTANCE;
            });
            LobbyActivity lobby = device.enterLobby();
            DrawerLayout drawers = lobby.findViewById(R.id.drawer_layout);
            View menu = lobby.findViewById(R.id.navigation_open_settings);
            // The menu button shows its image and opens the drawer.
            assertTrue(menu.isShown() && menu.getWidth() > 0 && menu.getHeight() > 0);
            device.tap(menu);
            // A quick tap: the entry is tapped while the drawer still slides open.
            StandInServerApp.await("the drawer sliding in", () -> {
                drawers.computeScroll();
                return device.screenTexts().contains("Cashier");
            });
            assertFalse(drawers.isDrawerOpen(GravityCompat.START));
            entry(lobby.findViewById(R.id.navigation_items_recycler_view), "Cashier").performClick();

            device.runUntil("the cashier", () -> device.getForeground() instanceof CashierActivity);
            assertTrue(printed.contains("[CashierActivity]"));
            // Back in the lobby by the toolbar's arrow, a ring row opens its table.
            device.tap(((ViewGroup) device.getForeground().findViewById(R.id.poker_toolbar)).getChildAt(0));
            device.runUntil("the lobby", () -> device.getForeground() instanceof LobbyActivity);
            device.tap(lobby.getString(R.string.private_game_tab_label));
            device.runUntil("the lobby listing Oak", () -> device.screenTexts().contains("Oak"));
            device.tap("Oak");
            device.runUntil("Oak's details", () -> device.screenTexts().contains("TAKE A SEAT"));
            device.tap("Take a seat");
            device.runUntil("Oak's table", () -> device.getForeground() instanceof PokerTableActivity);
        }
    }

    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void underNativeGraphicsTheTabAndTheMenuButtonSlideToTheTablesAndCustomizeTable() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            LobbyActivity lobby = device.enterLobby();
            device.tap(lobby.getString(R.string.private_game_tab_label));
            device.runUntil("the ring tables", () -> device.screenTexts().contains("Oak"));

            device.openLobbyDrawer(lobby);
            device.tap(lobby.getString(R.string.settings));
            device.runUntil("the settings entries", () -> device.screenTexts().contains(lobby.getString(R.string.customize_table)));
            device.tap(lobby.getString(R.string.customize_table));
            device.runUntil("the table look", () -> device.getForeground() instanceof CustomizeSkinActivity);
        }
    }

    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    public void theHousesHandsAtPineLeaveTheDrawersBalanceRowsAsTheyWere() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            LobbyActivity lobby = device.enterLobby();
            device.tap(lobby.getString(R.string.private_game_tab_label));
            device.runUntil("the lobby listing Pine", () -> device.screenTexts().contains("Pine"));
            device.tap("Pine");
            device.runUntil("Pine's players", () -> device.screenTexts().contains("Guest"));
            ViewGroup balances = lobby.findViewById(R.id.navigation_item_portrait_balance_container);
            View available = balances.getChildAt(0);
            assertTrue(available != null);
            // Pine's house players deal on their own; their stacks shown change as a hand starts and as it ends,
            // so two changes take in a hand's end, which leaves the account's balances, and their rows, alone.
            for (int change = 0; change < 2; change++) {
                List<String> pine = device.screenTexts();
                device.runUntil("Pine's stacks changed", () -> !device.screenTexts().equals(pine));
            }
            assertSame(available, balances.getChildAt(0));
        }
    }

    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    public void anAvatarChosenInTheProfileShowsThereAndInTheDrawerAtOnce() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            LobbyActivity lobby = device.enterLobby();
            device.openLobbyDrawer(lobby);
            ImageView drawerAvatar = lobby.findViewById(R.id.navigation_item_user_avatar);
            assertTrue(placeholder(drawerAvatar));
            device.tap(drawerAvatar);
            String choose = lobby.getString(R.string.pick_avatar).toUpperCase();
            device.runUntil("the profile", () -> device.getForeground() instanceof MemberProfileActivity && device.screenTexts().contains(choose));
            ImageView profileAvatar = device.getForeground().findViewById(R.id.user_avatar);
            device.tap(lobby.getString(R.string.pick_avatar));
            device.runUntil("the server's avatars", () -> device.getForeground() instanceof PickServerAvatarActivity
                    && device.getForeground().findViewById(R.id.imageView) != null
                    && ((ImageView) device.getForeground().findViewById(R.id.imageView)).getDrawable() != null);
            device.tap(device.getForeground().findViewById(R.id.imageView));
            // The picker closes on the server's answer: the profile, then the lobby's drawer, show the new avatar.
            device.runUntil("the avatar in the profile", () -> device.getForeground() instanceof MemberProfileActivity
                    && !placeholder(profileAvatar));
            device.pressBack();
            device.runUntil("the avatar in the drawer", () -> device.getForeground() == lobby && !placeholder(drawerAvatar));
        }
    }

    /** From the README's start, the lobby's filters: a tap focuses the search field, and "Pine" typed leaves the Pine row alone. */
    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTableNameTypedIntoTheFiltersSearchLeavesItsRowAlone() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            LobbyActivity lobby = device.enterLobby();
            device.tap(lobby.getString(R.string.private_game_tab_label));
            device.runUntil("the ring tables", () -> device.screenTexts().containsAll(List.of("Oak", "Pine")));
            device.tap(lobby.findViewById(R.id.filter_menu_item));
            EditText search = ((PokerEditText) lobby.findViewById(R.id.filters_search_table)).getEditText();
            device.runUntil("the filters", () -> ((DrawerLayout) lobby.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.END));
            device.tap(search);
            assertTrue(search.hasFocus());
            device.type("Pine");
            device.pressBack();
            device.runUntil("Pine alone", () -> device.screenTexts().contains("Pine") && !device.screenTexts().contains("Oak"));
        }
    }

    /** Whether the view shows the avatar placeholder (a drawable from its resource shares its state). */
    private static boolean placeholder(ImageView avatar) {
        return avatar.getDrawable().getConstantState() == avatar.getResources().getDrawable(R.drawable.avatar_default, null).getConstantState();
    }

    /** The drawer's entry of that name, as the menu has laid it out. */
    private static View entry(RecyclerView menu, String name) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView text = menu.getChildAt(i).findViewById(R.id.navigation_side_menu_non_expandable_name);
            if (text != null && name.contentEquals(text.getText())) {
                return menu.getChildAt(i).findViewById(R.id.navigation_side_menu_non_expandable_item_container);
            }
        }
        throw new AssertionError("no " + name + " in the drawer");
    }

    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20_000);
        return list;
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
