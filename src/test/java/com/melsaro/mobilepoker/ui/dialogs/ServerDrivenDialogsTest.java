package com.melsaro.mobilepoker.ui.dialogs;

import static com.melsaro.mobilepoker.ui.LoggedInSession.receive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.core.controlers.AntiBotController;
import com.melsaro.mobilepoker.core.controlers.MessageInfoController;
import com.melsaro.mobilepoker.core.controlers.ReinstallController;
import com.melsaro.mobilepoker.ui.mediaplayer.MediaVolumeControlDialog;
import com.melsaro.mobilepoker.ui.LoggedInSession;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.about.AboutActivity;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;
import com.melsaro.mobilepoker.ui.login.LoginActivity;
import com.melsaro.mobilepoker.ui.stockUI.DebugDialog;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.table.PokerTableFragment;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The dialogs that the server or the player calls up over any screen: a broadcast message, a
 * question, the government id confirmation, the volume control of the drawer, the anti-bot
 * question at a table, and on the login screen the app update offer and the debug log sharing. Server frames go through
 * MessageResponse and MessageHandlerImpl into the controllers that the game service runs.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerDrivenDialogsTest {

    @Test
    public void serverMessagesAndTheVolumeDialogOpenOverAScreen() throws Exception {
        try (LoggedInSession session = new LoggedInSession()) {
            AboutActivity screen = session.open(AboutActivity.class);
            MessageInfoController messages = new MessageInfoController(session.service.getPokerData());
            messages.addCallback(screen);

            receive(messages, "{\"Response\":\"ServerMsg\",\"ServerMsg\":[{\"MsgType\":1403,\"Text\":\"Server restarts in 5 minutes\",\"Value\":0,\"Value2\":10}]}");
            session.showing(screen, MessageInfoDialog.class).dismiss();

            receive(messages, "{\"Response\":\"AskQuestion\",\"AskQuestion\":{\"QuestionType\":0,\"DisplayMode\":\"Default\","
                    + "\"Text\":\"Stay registered?\",\"Callback\":3,\"Timeout\":0,\"YesText\":\"Yes\",\"NoText\":\"No\"}}");
            session.showing(screen, AskQuestionDialog.class);

            receive(messages, "{\"Response\":\"ServerMsg\",\"ServerMsg\":[{\"MsgType\":1216,\"Value\":1}]}");
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_textView);
            assertEquals(screen.getString(R.string.governmend_id_sent), toast.getText().toString());

            session.show(screen, MediaVolumeControlDialog.class, MediaVolumeControlDialog.makeBundle(40, 60));
        }
    }

    @Test
    public void antiBotQuestionShowsAtTheTable() throws Exception {
        try (LoggedInSession session = new LoggedInSession()) {
            LobbyActivity lobby = session.openLobby(LobbyActivity.class);
            int tableId = session.service.getPokerData().getTableSummariesDataList(TableType.RING).get(0).getId();
            // As a ring row tap in the lobby.
            lobby.sendLocalMessage(LocalJoinTableRequest.create(tableId, TableType.RING));
            session.idleUntil("the table screen", () -> shadowOf(session.app).peekNextStartedActivity() != null);
            PokerTableActivity table = session.openStarted(PokerTableActivity.class);
            session.idleUntil("the table page", () -> tablePage(table) != null);

            AntiBotController antiBot = new AntiBotController();
            antiBot.addCallback(tablePage(table));
            receive(antiBot, "{\"Response\":\"AntiBotQuestion\",\"AntiBotQuestion\":{\"Id\":5,\"IdTable\":" + tableId + ","
                    + "\"MaxWaitForCaptchaAnswer\":60,\"Image1\":\"\",\"Image2\":\"\",\"Image3\":\"\",\"Image4\":\"\","
                    + "\"ForcePopup\":false,\"Descriptions\":{\"Descriptions\":[{\"Language\":\"en\","
                    + "\"QuestionText\":\"Which pictures show a card?\",\"OptionalText\":\"\"}]}}}");
            assertTrue(table.findViewById(R.id.anti_bot_root_view).isShown());
            TextView question = table.findViewById(R.id.anti_bot_question);
            assertEquals("Which pictures show a card?", question.getText().toString());
        }
    }

    private static PokerTableFragment tablePage(PokerTableActivity table) {
        return StandInServerApp.shownFragment(table.getSupportFragmentManager(), PokerTableFragment.class);
    }

    @Test
    public void loginScreenOffersTheUpdateAndSharesTheLog() throws Exception {
        try (LoggedInSession session = new LoggedInSession(Map.of(), false)) {
            LoginActivity login = session.openStarted(LoginActivity.class);

            ReinstallController reinstall = new ReinstallController();
            reinstall.addCallback(login);
            receive(reinstall, "{\"Response\":\"ServerMsg\",\"ServerMsg\":[{\"MsgType\":1004,\"Text\":\"https://example.invalid/app.apk\",\"ForceUpdate\":false}]}");
            // The offer to download the new version (LoginActivity's version dialog).
            DialogFragment update = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("LoginActivity_version");
            assertNotNull(update);
            assertTrue(update.requireDialog().isShowing());

            login.findViewById(R.id.login_activity_app_version).performLongClick();
            session.settle();
            session.showing(login, DebugDialog.class);
        }
    }
}
