/*
 * Keeps chat lines in an in-memory MatrixCursor with columns for a color resource id, the sender
 * name and the message, and feeds them to a RecyclerView. Each incoming ChatData becomes a row:
 * the sender's rank picks a color resource, and the text comes from the message or from the
 * emoticon info. Binding moves the cursor to the row's position, parses the stored color id back
 * to an int and applies the resolved color to both name and message. updateData(ChatData) appends
 * one row, while updateData(ArrayList) rebuilds the whole cursor.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {

    /**
     * Any rank outside 0 to 9, this value included, maps to grey in getPlayerColorForPosition.
     */
    public static final int NO_RANK = -1;

    private static final int TYPE_BLUE_TEXT = 0;
    private static final int TYPE_RED_TEXT = 1;
    private static final int TYPE_ORANGE_TEXT = 2;
    private static final int TYPE_GREEN_TEXT = 3;
    private static final int TYPE_PURPLE_TEXT = 4;
    private static final int TYPE_YELLOW_TEXT = 5;
    private static final int TYPE_PINK_TEXT = 6;
    private static final int TYPE_INDIGO_TEXT = 7;
    private static final int TYPE_CYAN_TEXT = 8;
    private static final int TYPE_LIME_TEXT = 9;

    private static final String COLUMN_PLAYER_NAME = "playerName";
    private static final String COLUMN_PLAYER_COLOR_ID = "playerColorId";
    private static final String COLUMN_PLAYER_MESSAGE = "playerMessage";

    /**
     * Rows are added as {color id, name, message}, matching this column order.
     */
    private final String[] columns = {COLUMN_PLAYER_COLOR_ID, COLUMN_PLAYER_NAME, COLUMN_PLAYER_MESSAGE};

    /**
     * Not final because updateData(ArrayList) closes this cursor and replaces it.
     */
    private MatrixCursor cursor;

    public ChatAdapter() {
        cursor = new MatrixCursor(columns);
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.chat_item_view, parent, false);
        return new ChatViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChatViewHolder viewHolder, int position) {
        // moveToPosition returns false for an out-of-range position, and the holder is then left
        // unchanged.
        if (cursor.moveToPosition(position)) {
            onBindViewHolder(viewHolder, cursor);
        }
    }

    public void onBindViewHolder(ChatViewHolder viewHolder, Cursor cursor) {
        String name = cursor.getString(cursor.getColumnIndex(COLUMN_PLAYER_NAME));
        String message = cursor.getString(cursor.getColumnIndex(COLUMN_PLAYER_MESSAGE));
        String colorId = cursor.getString(cursor.getColumnIndex(COLUMN_PLAYER_COLOR_ID));

        // The color id was stored as an Integer and comes back through getString as its decimal
        // text, so it is parsed back into the resource id before lookup.
        int playerColor = Integer.parseInt(colorId);
        Context context = viewHolder.name.getContext();
        // Resolves the resource id to an actual color value for the holder's context.
        int color = context.getResources().getColor(playerColor);

        viewHolder.name.setText(name);
        viewHolder.name.setTextColor(color);

        viewHolder.message.setText(message);
        viewHolder.message.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        return cursor.getCount();
    }


    public void updateData(ChatData data) {
        // Stores a color resource id, not a color value; it is resolved only at bind time.
        int index = getPlayerColorForPosition(data.getSenderData().getRank());
        String message = getMessageToShow(data);
        cursor.addRow(new Object[]{index, data.getSenderData().getName(), message});
        // The row was appended at the end, so its index is count minus one: with 4 rows before,
        // the new row is at 4.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * With no emoticon info, uses the plain message text; a text emoticon gives its text; any
     * other emoticon shows "GIF: " plus its title.
     */
    private String getMessageToShow(ChatData data) {
        EmoticonInfoData emoticonInfoData = data.getEmoticonInfo();
        if (emoticonInfoData == null) {
            return data.getMessageText();
        } else {
            if (emoticonInfoData.isText()) {
                return emoticonInfoData.getText();
            } else {
                return "GIF: " + emoticonInfoData.getTitle();
            }
        }
    }

    public void updateData(ArrayList<ChatData> chatList) {
        // Rebuilds only when the list size differs from the row count. For example, 3 stored rows
        // and a 5-item list trigger a rebuild, while a 3-item list changes nothing.
        if (chatList.size() != cursor.getCount()) {
            // The old cursor is closed before it is replaced by a fresh one with the same columns.
            cursor.close();
            cursor = new MatrixCursor(columns);
            for (ChatData data : chatList) {
                String message = getMessageToShow(data);
                int index = getPlayerColorForPosition(data.getSenderData().getRank());
                cursor.addRow(new Object[]{index, data.getSenderData().getName(), message});
            }
            // Every row may have changed, so the whole list is refreshed rather than single items.
            notifyDataSetChanged();
        }
    }

    /**
     * Maps ranks 0 to 9 to ten color resources and anything else to grey; for example, rank 3
     * gives R.color.green and rank 12 gives R.color.grey.
     */
    private int getPlayerColorForPosition(int index) {
        switch (index) {
            case 0:
                return R.color.blue;
            case 1:
                return R.color.red;
            case 2:
                return R.color.orange;
            case 3:
                return R.color.green;
            case 4:
                return R.color.purple;
            case 5:
                return R.color.yellow;
            case 6:
                return R.color.pink;
            case 7:
                return R.color.indigo;
            case 8:
                return R.color.cyan;
            case 9:
                return R.color.lime;
            default:
                return R.color.grey;
        }
    }

    /**
     * Holds the name and message views found in chat_item_view; both get the same color on bind.
     */
    static class ChatViewHolder extends RecyclerView.ViewHolder {

        PokerTextView name;
        PokerTextView message;

        ChatViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            message = itemView.findViewById(R.id.message);
        }
    }
}
