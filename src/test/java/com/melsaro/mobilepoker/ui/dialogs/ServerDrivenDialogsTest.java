package com.melsaro.mobilepoker.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.HostDevice;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.RobolectricHost;
import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.ui.mediaplayer.MediaVolumeControlDialog;
import com.melsaro.mobilepoker.ui.LoggedInSession;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;
import com.melsaro.mobilepoker.ui.login.LoginActivity;
import com.melsaro.mobilepoker.ui.stockUI.DebugDialog;
import com.melsaro.mobilepoker.ui.table.JoinedTable;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.table.PokerTableFragment;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.table.dialogs.BuyChipsDialog;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import gameserver.GameServer;
import kotlin.Unit;

/**
 * The prompts that the server or the player calls up over any screen, each sent by the stand-in
 * game server when its system property asks for it: a broadcast message, a yes/no question, the
 * government id confirmation and the external alignment over the lobby, the anti-bot question at a
 * table, and on the login screen the app update offer; with the volume control of the drawer and
 * the debug log sharing. Each answer goes back to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerDrivenDialogsTest {

    /** Signs in with the stand-in started with those prompt properties, which are cleared again after. */
    private static LoggedInSession signInWith(Map<String, String> serverProperties, boolean signIn) throws Exception {
        serverProperties.forEach(System::setProperty);
        try {
            return new LoggedInSession(Map.of(), signIn);
        } finally {
            // Read at each login and in the lobby's first request, which the test makes next.
            PROPERTIES.addAll(serverProperties.keySet());
        }
    }

    private static final List<String> PROPERTIES = new ArrayList<>();

    @After
    public void clearServerProperties() {
        PROPERTIES.forEach(System::clearProperty);
        PROPERTIES.clear();
    }

    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void serverPromptsOpenOverTheLobbyAndTheirAnswersAreHandled() throws Exception {
        try (LoggedInSession session = signInWith(Map.of("gameserver.broadcast", "Server restarts in 5 minutes",
                "gameserver.question", "Stay registered?", "gameserver.governmentId", "true",
                "gameserver.externalAlignment", "true"), true)) {
            LobbyActivity lobby = session.openLobby(LobbyActivity.class);
            session.idleUntil("the broadcast", () -> lobby.findFragmentByTag(MessageInfoDialog.class, null) != null);
            MessageInfoDialog broadcast = session.showing(lobby, MessageInfoDialog.class);
            assertEquals("Server restarts in 5 minutes", text(broadcast.getDialog(), R.id.message_info_dialog_message_text));

            // The government id received (ACCOUNT_SUBMIT_GOV_ID_RESPONSE).
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_textView);
            assertEquals(lobby.getString(R.string.governmend_id_sent), toast.getText().toString());

            // The yes/no question, answered (RespondServerQuestion) while the broadcast still shows, and acknowledged.
            AskQuestionDialog question = session.showing(lobby, AskQuestionDialog.class);
            assertEquals("Stay registered?", text(question.getDialog(), R.id.ask_question_dialog_question));
            question.getDialog().findViewById(R.id.ask_question_no_button).performClick();
            session.idleUntil("the answer acknowledged", () -> {
                MessageInfoDialog answer = lobby.findFragmentByTag(MessageInfoDialog.class, null);
                return answer != null && answer.getDialog() != null
                        && "You answered no".equals(text(answer.getDialog(), R.id.message_info_dialog_message_text));
            });

            // The external alignment panel, whose button gets the alignment page opened.
            assertTrue(lobby.findViewById(R.id.external_alignment_layout).isShown());
            session.drainStarted();
            lobby.findViewById(R.id.external_alignment_layout).findViewById(R.id.okButton).performClick();
            session.idleUntil("the alignment page", () -> {
                Intent view = shadowOf(session.app).peekNextStartedActivity();
                return view != null && Uri.parse("https://alignment.example/demo").equals(view.getData());
            });

            session.show(lobby, MediaVolumeControlDialog.class, MediaVolumeControlDialog.makeBundle(40, 60));
        }
    }

    @Test
    public void antiBotQuestionAtTheTableIsAnsweredUntilRight() throws Exception {
        try (LoggedInSession session = signInWith(Map.of("gameserver.antiBot", "true"), true)) {
            LobbyActivity lobby = session.openLobby(LobbyActivity.class);
            // Oak, a ring table with free seats.
            int tableId = 101;
            // As a ring row tap in the lobby.
            lobby.sendLocalMessage(LocalJoinTableRequest.create(tableId, TableType.RING));
            session.idleUntil("the table screen", () -> shadowOf(session.app).peekNextStartedActivity() != null);
            PokerTableActivity table = session.openStarted(PokerTableActivity.class);
            session.idleUntil("the table page", () -> tablePage(table) != null);

            // A tap on a free seat (TAKE_SEAT) opens the buy-in, with no question under it; the stand-in asks the
            // seated player once his chips are on the seat.
            JoinedTable.findSeat(tablePage(table).requireView(), -11).performClick();
            session.idleUntil("the buy-in", () -> table.findFragmentByTag(BuyChipsDialog.class, null) != null);
            session.settle();
            View popup = table.findViewById(R.id.anti_bot_root_view);
            assertFalse(popup.isShown());
            View buyIn = session.showing(table, BuyChipsDialog.class).getDialog().getWindow().getDecorView();
            ((PokerEditText) buyIn.findViewById(R.id.buy_chips_dialog_chips_amount)).setText("7.50");
            StandInServerApp.tap(buyIn.findViewById(R.id.buy_chips_dialog_buy));
            session.idleUntil("the anti-bot question", popup::isShown);
            assertEquals(750, session.service.getPokerData().getTableData(tableId).getMyData().getMoney());
            TextView question = table.findViewById(R.id.anti_bot_question);
            assertEquals("Are you there? Tick picture 2.", question.getText().toString());
            // Its four pictures, loaded from the stand-in.
            for (int picture : new int[]{R.id.anti_bot_image1, R.id.anti_bot_image2, R.id.anti_bot_image3, R.id.anti_bot_image4}) {
                session.idleUntil("picture", () -> ((ImageView) table.findViewById(picture)).getDrawable() != null);
            }
            // The thanks closes itself after its 10 s, which the clock may pass before a look: each dialog shown is kept.
            List<Fragment> shown = new ArrayList<>();
            table.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentStarted(FragmentManager manager, Fragment fragment) {
                    shown.add(fragment);
                }
            }, false);

            // A wrong picture hides the question, and a second one is asked; the right one, tapped by a finger: let on.
            AntiBotQuestionData first = session.service.getPokerData().getAntiBotQuestionData();
            table.findViewById(R.id.anti_bot_checkbox1).performClick();
            table.findViewById(R.id.anti_bot_button_confirm).performClick();
            assertFalse(popup.isShown());
            session.idleUntil("the second question", () -> popup.isShown() && session.service.getPokerData().getAntiBotQuestionData() != first);
            StandInServerApp.tap(table.findViewById(R.id.anti_bot_image2));
            StandInServerApp.tap(table.findViewById(R.id.anti_bot_button_confirm));
            session.idleUntil("the thanks", () -> shown.stream().anyMatch(MessageInfoDialog.class::isInstance));
            assertFalse(popup.isShown());

            // Home to the lobby and back by the recent-table bar: the answered question is not asked again.
            table.findViewById(R.id.navigation_home_button).performClick();
            session.idleUntil("the recent table", () -> ((ViewGroup) lobby.findViewById(R.id.recent_table_list_recycler_view)).getChildCount() > 0);
            ((ViewGroup) lobby.findViewById(R.id.recent_table_list_recycler_view)).getChildAt(0)
                    .findViewById(R.id.recent_table_click_view).performClick();
            PokerTableActivity again = session.openStarted(PokerTableActivity.class);
            session.idleUntil("the table page again", () -> tablePage(again) != null && tablePage(again).isResumed());
            session.settle();
            assertFalse(again.findViewById(R.id.anti_bot_root_view).isShown());
        }
    }

    private static PokerTableFragment tablePage(PokerTableActivity table) {
        return StandInServerApp.shownFragment(table.getSupportFragmentManager(), PokerTableFragment.class);
    }

    @Test
    public void loginScreenOffersTheUpdateAndSharesTheLog() throws Exception {
        try (LoggedInSession session = signInWith(Map.of("gameserver.appUpdateUrl", "https://example.invalid/app.apk"), false)) {
            LoginActivity login = session.openStarted(LoginActivity.class);
            ((PokerEditText) login.findViewById(R.id.login_activity_input_user_name)).setText(StandInServerApp.USER);
            ((PokerEditText) login.findViewById(R.id.login_activity_input_password)).setText(StandInServerApp.PASSWORD);
            login.findViewById(R.id.login_activity_btn_login).performClick();
            // REINSTALL in place of the login: the offer to download the new version (LoginActivity's version dialog).
            session.idleUntil("the update offer", () -> login.getSupportFragmentManager().findFragmentByTag("LoginActivity_version") != null);
            DialogFragment update = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("LoginActivity_version");
            assertTrue(update.requireDialog().isShowing());
            // Download now: the download starts, its progress shown in place of the offer.
            StandInServerApp.tap(((AlertDialog) update.requireDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
            session.idleUntil("the download", () -> login.getSupportFragmentManager().findFragmentByTag("LoginActivity_progress") != null
                    && !update.isAdded());

            login.findViewById(R.id.login_activity_app_version).performLongClick();
            session.settle();
            session.showing(login, DebugDialog.class);
        }
    }

    /**
     * From the README's start, an update the stand-in doesn't hold (HTTP 404): its download fails, and
     * the program closes the progress on the login screen without the offer to install it. The refused
     * login leaves the app signed out: the next sign-in gets the offer again, and once the server lets
     * this version in (the property cleared), the lobby.
     */
    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    public void anUpdateTheServerDoesNotHoldFailsToDownloadAndIsNotOfferedForInstall() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            System.setProperty("gameserver.appUpdateUrl", server.baseUrl() + "downloads/none.apk");
            PROPERTIES.add("gameserver.appUpdateUrl");
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            device.launch();
            device.runUntil("the login screen", device::onLoginScreen);
            device.logIn(RobolectricHost.USER, RobolectricHost.PASSWORD);
            device.runUntil("the update offer", () -> device.screenTexts().contains("DOWNLOAD NOW"));
            device.tap("Download now");
            device.runUntil("the download's end", 2_000, () -> !device.screenTexts().contains("DOWNLOAD NOW"));
            assertFalse(device.screenTexts().contains("Downloading the update"));
            assertFalse(device.screenTexts().contains("INSTALL"));

            device.logIn(RobolectricHost.USER, RobolectricHost.PASSWORD);
            device.runUntil("the update offer again", () -> device.screenTexts().contains("DOWNLOAD NOW"));
            device.tap("Later");
            System.clearProperty("gameserver.appUpdateUrl");
            device.logIn(RobolectricHost.USER, RobolectricHost.PASSWORD);
            device.runUntil("the lobby", () -> device.screenTexts().contains("Welcome to the stand-in game server")
                    && device.getForeground() instanceof LobbyActivity);
        }
    }
}
