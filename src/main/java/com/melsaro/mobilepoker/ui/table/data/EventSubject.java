/*
 * Describes who or what a history-log line is about and which color it is drawn in. A subject is
 * built either from a player (name plus rank) or from a string resource, optionally with a player
 * name or an explicit id. getSubjectNameString turns it into display text and getColor turns the
 * id into a color resource; LogEvent calls both when it renders a line.
 */
package com.melsaro.mobilepoker.ui.table.data;

import android.content.Context;
import android.text.TextUtils;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.util.PokerLog;

/**
 * Event subject that will be displayed in the log, either string name or player name.
 * Holds a color id for rendering.
 */
public class EventSubject {

    public static final int SUBJECT_NAME_HAND = R.string.subject_name_hand_number;
    public static final int SUBJECT_NAME_DEALER = R.string.subject_name_dealer;
    public static final int SUBJECT_NAME_TOURNAMENT = R.string.subject_name_tournament;
    public static final int SUBJECT_NAME_NEW_HAND = R.string.subject_name_new_hand;

    public static final int SUBJECT_NAME_BETTING_ROUND_1 = R.string.subject_name_betting_round_1;
    public static final int SUBJECT_NAME_BETTING_ROUND_2 = R.string.subject_name_betting_round_2;
    public static final int SUBJECT_NAME_BETTING_ROUND_3 = R.string.subject_name_betting_round_3;
    public static final int SUBJECT_NAME_BETTING_ROUND_4 = R.string.subject_name_betting_round_4;
    public static final int SUBJECT_NAME_DRAWING_ROUND_1 = R.string.subject_name_drawing_round_1;
    public static final int SUBJECT_NAME_DRAWING_ROUND_2 = R.string.subject_name_drawing_round_2;
    public static final int SUBJECT_NAME_DRAWING_ROUND_3 = R.string.subject_name_drawing_round_3;

    /**
     * Id set by the resource-only constructors; getColor maps it, and NEW_HAND_EVENT_ID, to colors
     * outside the 0..9 rank palette.
     */
    private static final int TABLE_COLOR_ID = -1;
    public static final int NEW_HAND_EVENT_ID = -2;

    /**
     * For player subjects this holds the rank, so it doubles as the palette index in getColor.
     */
    private int id;
    private String name;
    /**
     * Stays 0 in the player constructor; 0 means no resource, and getSubjectNameString then skips
     * the lookup.
     */
    private int nameResId;

    public EventSubject(PlayerData playerData) {
        this.name = playerData.getName();
        this.id = playerData.getRank();
    }

    public EventSubject(int nameResId) {
        this.nameResId = nameResId;
        this.id = TABLE_COLOR_ID;
    }

    public EventSubject(int nameResId, int eventSubjectId) {
        this.nameResId = nameResId;
        this.id = eventSubjectId;
    }

    public EventSubject(int nameResId, String playerName) {
        this.nameResId = nameResId;
        this.name = playerName;
        this.id = TABLE_COLOR_ID;
    }

    /**
     * Joins the resource text and the player name with no separator: resource text "A" and name
     * "Bob" give "ABob", so any spacing must be inside the resource. With no resource and no name
     * the result is null.
     */
    public String getSubjectNameString(Context context) {
        String subjectName = null;
        if (nameResId != 0) {
            subjectName = context.getString(nameResId);
        }
        if (TextUtils.isEmpty(name)) {
            return subjectName;
        } else {
            if (TextUtils.isEmpty(subjectName)) {
                return name;
            } else {
                return subjectName + name;
            }
        }
    }


    /**
     * Ranks 0..9 each get their own color. Any other id apart from -1 and -2, for example rank 12,
     * is logged as an error and falls back to blue.
     */
    public int getColor() {
        switch (id) {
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
            case TABLE_COLOR_ID:
                return R.color.green_2;
            case NEW_HAND_EVENT_ID:
                return R.color.orange_2;
            default:
                PokerLog.e("EventSubject", "Unknown color for player rank: " + id);
                return R.color.blue;
        }
    }


}
