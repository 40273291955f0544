package com.melsaro.mobilepoker.ui.chat;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.HostDevice;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.RobolectricHost;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gameserver.GameServer;
import kotlin.Unit;

/**
 * The lobby's chat preview opens the global chat; a message sent with the field's send icon comes
 * back from the server into the chat list, and Back shows it in the lobby's strip, its sender's
 * name apart from its text.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalChatActivityTest {

    @Test
    @Config(qualifiers = RobolectricHost.SCREEN)
    public void chatPreviewOpensTheChatWhichSendsAndShowsMessages() throws Exception {
        try (GameServer server = GameServer.start(StandInServerApp.sharedHttpPort(), 0)) {
            HostDevice device = new HostDevice(server, line -> Unit.INSTANCE);
            device.tap(device.enterLobby().findViewById(R.id.chatItemIcon));
            device.runUntil("the lobby chat", () -> device.getForeground() instanceof GlobalChatActivity);
            EditText message = ((PokerEditText) device.getForeground().findViewById(R.id.messageEditText)).getEditText();
            message.setText("hello lobby");
            // A tap on the send icon, the field's right-hand drawable.
            int icon = message.getCompoundDrawables()[2].getBounds().width();
            device.tap(message, message.getWidth() - message.getPaddingRight() - icon / 2f, message.getHeight() / 2f);
            device.runUntil("the sent message in the chat", () -> device.screenTexts().contains("hello lobby"));

            device.pressBack();
            device.runUntil("the message in the lobby's strip", () -> device.getForeground() instanceof LobbyActivity
                    && device.screenTexts().contains("hello lobby"));
            RecyclerView strip = device.getForeground().findViewById(R.id.chatPreviewRecyclerView);
            View line = strip.getChildAt(strip.getChildCount() - 1);
            TextView text = line.findViewById(R.id.messageTextView);
            assertTrue(text.getText() + " a space after the name", line.findViewById(R.id.username).getRight() < text.getLeft());
        }
    }
}
