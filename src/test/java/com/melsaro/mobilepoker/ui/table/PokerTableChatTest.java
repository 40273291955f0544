/*
 * Drives the table chat against a live game server under Robolectric, waiting for each server
 * reply or layout pass with StandInServerApp.await or device.runUntil instead of checking at once.
 * The first test uses JoinedTable to open a ring table, take a seat, send one line and search the
 * chat list for it. The other tests start a GameServer on the shared HTTP port, drive a HostDevice
 * into the lobby and seat it at Oak, and most of them reach the chat through openChatAtOak. Each
 * test closes its JoinedTable or GameServer in try-with-resources, so both are shut down even when
 * an assertion fails.
 */
package com.melsaro.mobilepoker.ui.table;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melsaro.mobilepoker.HostDevice;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.RobolectricHost;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import gameserver.GameServer;
import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The table chat: the chat button opens the chat page of the history drawer; a message typed
 * there and sent goes to the server, which hands it to everyone at the table, and it shows in the
 * chat.
 */
@RunWith(RobolectricTestRunner.class)
public class PokerTableChatTest {

    /**
     * Depth-first search of a view tree that returns true as soon as any TextView at or below view
     * holds text. A null view, or a tree with no such TextView, returns false.
     */
    private static boolean shows(View view, String text) {
        // The check uses contains, not equals, so a row with more text around the message still
        // counts as a match.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // A plain TextView that did not match stops the search here. A group is searched child by
        // child, and the search returns on the first hit.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aMessageSentAtTheTableShowsInItsChat() throws Exception {
        try (JoinedTable table = new JoinedTable()) {
            table.openRingTable();
            table.takeSeatAndBuyChips();
            // requireView throws if the fragment has no view yet, so this click also checks that
            // the table page was built.
            table.shownTable().requireView().findViewById(R.id.tableChat).performClick();
            View drawer = table.activity().findViewById(R.id.navigation_history_container);
            // The drawer opens asynchronously and write_message exists only once the chat page is
            // inflated, so the test waits for both conditions together.
            StandInServerApp.await("the chat page", () -> drawer.getVisibility() == View.VISIBLE
                    && drawer.findViewById(R.id.write_message) != null);

            // PokerEditText wraps a plain EditText. The text is set on that inner field, and the
            // send action goes to it as well.
            EditText message = ((PokerEditText) drawer.findViewById(R.id.write_message)).getEditText();
            message.setText("Nice hand!");
            // IME_ACTION_SEND acts as the keyboard's send key. The line must reach the server and
            // come back before the chat can show it, which is why the check below waits instead of
            // asserting at once.
            message.onEditorAction(EditorInfo.IME_ACTION_SEND);

            View chat = drawer.findViewById(R.id.chat_recycler_view);
            StandInServerApp.await("the message in the chat", () -> shows(chat, "Nice hand!"));
        }
    }

    /** From the README's start: a seat at Oak, then the table's Chat button; the chat drawer it opens. */
    private static View openChatAtOak(HostDevice device) {
        // Expects a device that has just started. It goes through the lobby, takes the seat at Oak
        // and ends with the chat field shown.
        device.enterLobby();
        JoinedTable.seatAtOak(device);
        // Seating is asynchronous, so the test waits until the Chat button is on screen before
        // tapping it.
        device.runUntil("the table's Chat button", () -> device.getForeground().findViewById(R.id.tableChat).isShown());
        device.tap(device.getForeground().findViewById(R.id.tableChat));
        View drawer = device.getForeground().findViewById(R.id.navigation_history_container);
        device.runUntil("the chat field", () -> drawer.findViewById(R.id.write_message) != null
                && drawer.findViewById(R.id.write_message).isShown());
        return drawer;
    }

    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    public void atOakATapFocusesTheChatFieldAndLinesSentByItsIconAndByTheKeyboardShowTheNameApart() throws Exception {
        // try-with-resources stops the server when the test ends. The HostDevice is given a
        // handler that ignores each line passed to it.
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            View drawer = openChatAtOak(device);
            EditText field = ((PokerEditText) drawer.findViewById(R.id.write_message)).getEditText();
            // A real tap, not a setText call, is what gives the field focus, so the focus check
            // below tests the touch path.
            device.tap(field);
            assertTrue(field.hasFocus());

            field.setText("Hello table");
            // A tap on the send icon, the field's right-hand drawable.
            int icon = field.getCompoundDrawables()[2].getBounds().width();
            device.tap(field, field.getWidth() - field.getPaddingRight() - icon / 2f, field.getHeight() / 2f);
            device.runUntil("the line sent by the icon", () -> device.screenTexts().contains("Hello table"));
            field.setText("good luck all");
            field.onEditorAction(EditorInfo.IME_ACTION_SEND);
            device.runUntil("the line sent by the keyboard", () -> device.screenTexts().contains("good luck all"));

            RecyclerView lines = drawer.findViewById(R.id.chat_recycler_view);
            // Exactly two rows: one line sent by the icon and one sent by the keyboard, with
            // nothing doubled and nothing lost.
            assertEquals(2, lines.getChildCount());
            for (int i = 0; i < 2; i++) {
                View name = lines.getChildAt(i).findViewById(R.id.name);
                // The name's right edge must be strictly left of the message's left edge, so
                // touching views fail the check.
                assertTrue("a space between the name and the text", name.getRight() < lines.getChildAt(i).findViewById(R.id.message).getLeft());
            }
        }
    }

    /** At Oak, two lines sent three seconds apart: the seat's bubble shows the second for its own five seconds. */
    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    public void atOakASecondLineKeepsTheSeatsBubbleForItsOwnFiveSeconds() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            EditText field = ((PokerEditText) openChatAtOak(device).findViewById(R.id.write_message)).getEditText();
            // findSeat returns a view whose tag holds the seat's own View. The chat bubble is
            // looked up inside that seat view.
            View seat = (View) JoinedTable.findSeat(device.getForeground().getWindow().getDecorView(), JoinedTable.MY_ID).getTag();
            TextView bubble = seat.findViewById(R.id.chat_text);

            field.setText("Hello table");
            field.onEditorAction(EditorInfo.IME_ACTION_SEND);
            device.runUntil("the first line at the seat", () -> "Hello table".contentEquals(bubble.getText()));
            // runUntil keeps the device running until the wall clock passes the mark. This lets
            // real time go by while the app's own timers keep firing.
            long second = System.currentTimeMillis() + 3_000;
            device.runUntil("three seconds on", () -> System.currentTimeMillis() > second);
            field.setText("good luck all");
            field.onEditorAction(EditorInfo.IME_ACTION_SEND);
            device.runUntil("the second line at the seat", () -> "good luck all".contentEquals(bubble.getText()));
            // Over five seconds after the first line, three after the second.
            long check = System.currentTimeMillis() + 3_000;
            device.runUntil("three seconds more", () -> System.currentTimeMillis() > check);
            // The lines go out at about t = 0 s and t = 3 s, and this check runs at about t = 6 s.
            // A bubble still timed from the first line would have been hidden at about t = 5 s.
            assertEquals(View.VISIBLE, bubble.getVisibility());
        }
    }

    /**
     * NATIVE graphics mode makes draw() produce real pixels, which the colour check below needs.
     */
    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChatDrawersTabsShowEachItsOwnColourAndItsGifTabNamesBothDelays() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            TabLayout tabs = openChatAtOak(device).findViewById(R.id.tab_layout);
            Set<Integer> colours = new HashSet<>();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                View icon = tabs.getTabAt(i).getCustomView().findViewById(android.R.id.icon);
                // Each tab icon is drawn into a bitmap of its own size, and one pixel is sampled
                // at its horizontal centre, 4 px from the top. An icon with zero width or height
                // makes createBitmap throw.
                Bitmap drawn = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
                icon.draw(new Canvas(drawn));
                colours.add(drawn.getPixel(icon.getWidth() / 2, 4));
            }
            // The set removes repeated colours, so this equality holds only when no two tabs share
            // the sampled colour.
            assertEquals(tabs.getTabCount(), colours.size());

            // The third tab, GIF: the stand-in's delays are 5 s at the table and 10 s per player.
            device.tap(tabs.getTabAt(2).view);
            device.runUntil("the GIF tab's delays", () -> device.screenTexts().contains("Delay 5 s at the table, 10 s per player"));
        }
    }

    /** From the README's start: demo folds his big blind, then his small blind, at Oak; the STATS tab lists both hands of each player, demo's loss and House's gain. */
    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    public void atOakTheStatsTabListsEachPlayersHandsAndGainAsTheHandsWent() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            device.enterLobby();
            JoinedTable.seatAtOak(device);
            // CHECK shows when demo may act in the big blind. Folding at that point asks for
            // confirmation because checking costs nothing.
            device.runUntil("the check of the big blind", () -> device.screenTexts().contains("CHECK"));
            device.tap(device.getForeground().findViewById(R.id.game_commands_fold));
            device.runUntil("the fold dialog", () -> device.screenTexts().contains("Checking is free. Are you sure you want to fold?"));
            device.tap("Fold");
            device.runUntil("the call of the small blind", () -> device.screenTexts().contains("CALL\n$0.05"));
            // In the small blind there is an amount to call, so this fold goes straight through
            // without a dialog.
            device.tap(device.getForeground().findViewById(R.id.game_commands_fold));

            device.tap(device.getForeground().findViewById(R.id.tableChat));
            TabLayout tabs = device.getForeground().findViewById(R.id.tab_layout);
            device.runUntil("the chat's tabs", () -> tabs.isShown());
            // The last tab is STATS, so the test taps it by index instead of by label.
            device.tap(tabs.getTabAt(tabs.getTabCount() - 1).view);
            // indexOfSubList needs the three texts next to each other and in this order in
            // screenTexts, so each row must show its name, its hand count and its gain side by
            // side. demo's -$0.15 and House's $0.15 are equal and opposite.
            device.runUntil("demo's and House's rows", () -> Collections.indexOfSubList(device.screenTexts(), List.of("House", "2", "$0.15")) >= 0
                    && Collections.indexOfSubList(device.screenTexts(), List.of("demo", "2", "$-0.15")) >= 0);
        }
    }
}
