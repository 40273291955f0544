/*
 * One entry of the table history log, held as recycler data and turned into styled text on demand.
 * The constructors pick which optional parts an entry carries: extra text, a replaced-card count,
 * or a list of cards. getTextRepresentation builds the line from EventSubject's name, a verb
 * chosen by getVerb from the event type, the optional parts, a color span from EventSubject's
 * color, and inline card images. equals and hashCode compare only these content fields.
 */
package com.melsaro.mobilepoker.ui.table.data;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.core.content.res.ResourcesCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;
import java.util.Objects;

/**
 * Events used to feed data for rendering the log
 */
public class LogEvent extends RecyclerData {

    private final EventType eventType;
    private final EventSubject subject;
    private String additionalInfo;
    /**
     * -1 marks "not given" and is checked in getTextRepresentation; only the int constructor
     * changes it, so a count of 0 is real and will be printed.
     */
    private int replacedCards = -1;
    private List<CardData> cards;


    /**
     * Base constructor; the id goes to RecyclerData and takes no part in equals or hashCode below.
     */
    public LogEvent(int id, EventType eventType, EventSubject subject) {
        super(id);
        this.eventType = eventType;
        this.subject = subject;
    }

    public LogEvent(int id, EventType eventType, EventSubject subject, String additionalInfo) {
        this(id, eventType, subject);
        this.additionalInfo = additionalInfo;
    }

    public LogEvent(int id, EventType eventType, EventSubject subject, int replacedCards) {
        this(id, eventType, subject);
        this.replacedCards = replacedCards;
    }

    public LogEvent(int id, EventType eventType, EventSubject subject, List<CardData> cards) {
        this(id, eventType, subject);
        // The list is kept by reference, so later changes to it show up the next time the text is
        // built.
        this.cards = cards;
    }

    public LogEvent(int id, EventType eventType, EventSubject subject, List<CardData> cards, String additionalInfo) {
        this(id, eventType, subject);
        this.cards = cards;
        this.additionalInfo = additionalInfo;
    }

    /**
     * Getting text representation of this class
     *
     * @param context Context
     * @return Formatted spannable string
     */
    public CharSequence getTextRepresentation(Context context) {
        String verb = getVerb(context);
        SpannableStringBuilder text = new SpannableStringBuilder();
        String subjectName = subject.getSubjectNameString(context);
        // Both separators are always appended, so an event type with no verb (getVerb returns "")
        // leaves two spaces after the subject.
        text.append(subjectName).append(" ").append(verb).append(" ");

        if (null != additionalInfo) {
            text.append(additionalInfo);
        }

        if (replacedCards != -1) { // -1 means no replaced cards info was given
            // Appended straight after any additional info, with no space between them.
            text.append(getReplacedCardsInfo(context));
        }

        int subjectColor = getSubjectColor(context);
        // Only the first subjectName.length() characters take the subject color; the verb and
        // everything after it keep the default color.
        text.setSpan(new ForegroundColorSpan(subjectColor), 0, subjectName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        if (cards != null) {
            for (int i = 0; i < cards.size(); i++) {
                // CardView maps each card's number and suit to its small history drawable.
                int resourceId = CardView.getHistoryCardDrawableId(cards.get(i).getNumber(), cards.get(i).getSuit());
                Drawable panelDrawable;

                // A version check picks the loader; on older releases VectorDrawableCompat
                // inflates the vector resource instead.
                if (AndroidUtil.isAtLeastN()) {
                    panelDrawable = ResourcesCompat.getDrawable(context.getResources(), resourceId, context.getTheme());
                } else {
                    panelDrawable = VectorDrawableCompat.create(context.getResources(), resourceId, context.getTheme());
                }
                // ImageSpan draws the drawable within its bounds, so without this the card image
                // would have zero size.
                panelDrawable.setBounds(0, 0, panelDrawable.getIntrinsicWidth(), panelDrawable.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(panelDrawable);
                // Each card appends a space and a placeholder "x"; the span on the last character
                // draws the card over that "x". For example, if the text is 20 characters long
                // after the append, the span covers index 19 only, and the space stays as a gap
                // between cards.
                text.append(" x");
                text.setSpan(imageSpan, text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }
    /**
     * The count both selects the locale's plural form and fills the number into it, so 1 and 3 can
     * use different wording.
     */
    private String getReplacedCardsInfo(Context context) {
        Resources resources = context.getResources();
        return resources.getQuantityString(R.plurals.cards, replacedCards, replacedCards);
    }

    /**
     * Maps each event type to its localized verb. NEW_HAND, ANTE, SMALL_BLIND and BIG_BLIND have
     * no case and fall to the default empty verb, as would any type without a case.
     */
    private String getVerb(Context context) {
        String verb;

        switch (eventType) {
            case BID_CALL:
                verb = context.getString(R.string.history_verb_called);
                break;
            case BID_RAISE:
                verb = context.getString(R.string.history_verb_raised);
                break;
            case BID_CHECK:
                verb = context.getString(R.string.history_verb_checked);
                break;
            case BID_ROCK:
                verb = context.getString(R.string.history_verb_bid_rock);
                break;
            case BID_BET:
                verb = context.getString(R.string.history_verb_bet);
                break;
            case BID_ALL_IN:
                verb = context.getString(R.string.history_verb_went_all_in);
                break;
            case BID_STRADDLE:
                verb = context.getString(R.string.history_verb_bid_straddle);
                break;
            case PLAYER_ROCK:
                verb = context.getString(R.string.history_verb_player_rock);
                break;
            case POT_DONATION:
                verb = context.getString(R.string.history_verb_pot_donation);
                break;
            case FOLD:
                verb = context.getString(R.string.history_verb_folded);
                break;
            case PLAYER_JOIN:
                verb = context.getString(R.string.history_verb_joined);
                break;
            case PLAYER_LEAVE:
                verb = context.getString(R.string.history_verb_left);
                break;
            case PLAYER_BUY_CHIPS:
                verb = context.getString(R.string.history_verb_bought_chips);
                break;
            case PLAYER_WON:
                verb = context.getString(R.string.history_verb_player_won);
                break;
            case PLAYER_REPLACE_CARDS:
                verb = context.getString(R.string.history_verb_replaced_cards);
                break;
            case PLAYER_REVEAL_CARDS:
                verb = context.getString(R.string.history_verb_revealed_cards);
                break;
            case GAME_STATUS_CHANGED_FLOP:
                verb = context.getString(R.string.history_verb_dealt_flop);
                break;
            case GAME_STATUS_CHANGED_TURN:
                verb = context.getString(R.string.history_verb_dealt_turn);
                break;
            case GAME_STATUS_CHANGED_RIVER:
                verb = context.getString(R.string.history_verb_dealt_river);
                break;
            case GAME_STATUS_ROUND_STARTED:
                verb = context.getString(R.string.history_verb_round_started);
                break;
            case HAND_START:
                verb = context.getString(R.string.history_verb_hand_started);
                break;
            case HAND_END:
                verb = context.getString(R.string.history_verb_hand_ended);
                break;
            case TOURNAMENT_BLIND_CHANGED:
                verb = context.getString(R.string.history_verb_blind_changed);
                break;
            case TOURNAMENT_PLAYER_FINISHED:
                verb = context.getString(R.string.history_verb_player_finished);
                break;
            case RING_BOUNTY_COLLECTED:
                verb = context.getString(R.string.history_verb_bounty_collected);
                break;
            case RING_BOUNTY_AWARDED:
                verb = context.getString(R.string.history_verb_bounty_awarded);
                break;
            case RABBIT_HUNTING_STARTED:
                verb = context.getString(R.string.history_verb_rabbit_hunting_started);
                break;
            case TIP_TO_STRIP_DEALER_CHANGED:
                verb = context.getString(R.string.history_verb_tip_2_strip_dealer_changed);
                break;
            case TIP_TO_STRIP_DEALER_UPGRADED:
                verb = context.getString(R.string.history_verb_tip_2_strip_dealer_upgraded);
                break;
            case RUN_2_TIMES_FIRST_SERIES:
                verb = context.getString(R.string.history_verb_run_2_times_first_series);
                break;
            case RUN_2_TIMES_SECOND_SERIES:
                verb = context.getString(R.string.history_verb_run_2_times_second_series);
                break;
            default:
                verb = "";
        }
        return verb;
    }


    /**
     * Resolves the subject's color resource id into the color int that ForegroundColorSpan needs.
     */
    private int getSubjectColor(Context context) {
        return context.getResources().getColor(this.subject.getColor());
    }

    /**
     * Compares type, subject, info, replaced count and cards. EventSubject does not override
     * equals, so subjects match only when they are the same object, and two events built with
     * separate but identical subjects are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        LogEvent logEvent = (LogEvent) o;
        return replacedCards == logEvent.replacedCards &&
                eventType == logEvent.eventType &&
                Objects.equals(subject, logEvent.subject) &&
                Objects.equals(additionalInfo, logEvent.additionalInfo) &&
                Objects.equals(cards, logEvent.cards);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, so equal events hash alike.
        return Objects.hash(eventType, subject, additionalInfo, replacedCards, cards);
    }

    public enum EventType {
        BID_CALL,
        BID_RAISE,
        BID_CHECK,
        BID_ROCK,
        BID_BET,
        BID_ALL_IN,
        BID_STRADDLE,
        PLAYER_ROCK,
        POT_DONATION,
        FOLD,
        PLAYER_JOIN,
        PLAYER_LEAVE,
        PLAYER_BUY_CHIPS,
        PLAYER_WON,
        PLAYER_REPLACE_CARDS,
        HAND_START,
        HAND_END,
        NEW_HAND,
        PLAYER_REVEAL_CARDS,
        GAME_STATUS_CHANGED_FLOP,
        GAME_STATUS_CHANGED_TURN,
        GAME_STATUS_CHANGED_RIVER,
        GAME_STATUS_ROUND_STARTED,
        TOURNAMENT_BLIND_CHANGED,
        TOURNAMENT_PLAYER_FINISHED,
        RING_BOUNTY_COLLECTED,
        RING_BOUNTY_AWARDED,
        RABBIT_HUNTING_STARTED,
        TIP_TO_STRIP_DEALER_CHANGED,
        TIP_TO_STRIP_DEALER_UPGRADED,
        RUN_2_TIMES_FIRST_SERIES,
        RUN_2_TIMES_SECOND_SERIES,
        ANTE,
        SMALL_BLIND,
        BIG_BLIND
    }

}
