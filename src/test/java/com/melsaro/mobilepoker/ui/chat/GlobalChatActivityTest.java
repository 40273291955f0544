package com.melsaro.mobilepoker.ui.chat;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.lobby.standard.LobbyActivity;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The lobby's chat preview opens the global chat; a message sent with the field's send icon comes
 * back from the server into the chat list.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalChatActivityTest {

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
    public void chatPreviewOpensTheChatWhichSendsAndShowsMessages() {
        LobbyActivity lobby = run.logIn(LobbyActivity.class);
        lobby.findViewById(R.id.chatItemIcon).performClick();

        GlobalChatActivity chat = run.open(GlobalChatActivity.class);
        PokerEditText message = chat.findViewById(R.id.messageEditText);
        message.setText("hello lobby");
        long now = SystemClock.uptimeMillis();
        // A tap on the send icon at the field's right end.
        MotionEvent tap = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, message.getRight() - 1, 1, 0);
        message.getEditText().dispatchTouchEvent(tap);

        RecyclerView messages = chat.findViewById(R.id.messagesRecyclerView);
        run.await("the sent message in the chat", () -> messages.getAdapter().getItemCount() > 0);
    }
}
