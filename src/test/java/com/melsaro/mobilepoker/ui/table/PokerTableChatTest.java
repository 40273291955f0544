package com.melsaro.mobilepoker.ui.table;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.StandInServerApp;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The table chat: the chat button opens the chat page of the history drawer; a message typed
 * there and sent goes to the server, which hands it to everyone at the table, and it shows in the
 * chat.
 */
@RunWith(RobolectricTestRunner.class)
public class PokerTableChatTest {

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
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
            table.shownTable().requireView().findViewById(R.id.tableChat).performClick();
            View drawer = table.activity().findViewById(R.id.navigation_history_container);
            StandInServerApp.await("the chat page", () -> drawer.getVisibility() == View.VISIBLE
                    && drawer.findViewById(R.id.write_message) != null);

            EditText message = ((PokerEditText) drawer.findViewById(R.id.write_message)).getEditText();
            message.setText("Nice hand!");
            message.onEditorAction(EditorInfo.IME_ACTION_SEND);

            View chat = drawer.findViewById(R.id.chat_recycler_view);
            StandInServerApp.await("the message in the chat", () -> shows(chat, "Nice hand!"));
        }
    }
}
