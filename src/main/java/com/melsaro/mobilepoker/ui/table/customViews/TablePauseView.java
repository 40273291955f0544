/*
 * Shows an overlay counting down a tournament break, with one CountDownTimer per table id.
 * gamePause works out the time left from a deadline and either shows the overlay and starts that
 * table's timer, or hides the overlay and cancels the timer. When a timer finishes it calls
 * gamePause with a zero deadline, which takes the hide path. resetData hides the overlay and
 * cancels every timer.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TablePauseView extends RelativeLayout {

    /**
     * Maps table id to its running timer; startGamePauseTimer keeps at most one timer per id.
     */
    private HashMap<Integer, CountDownTimer> gamePauseTimer = new HashMap<>();
    private PokerTextView gamePauseTimeLeft;

    public TablePauseView(Context context) {
        super(context);
        initializeViews(context, null);
    }

    public TablePauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context, attrs);
    }

    public TablePauseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context, attrs);
    }

    private void initializeViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int layout = resolveLayout(attrs);
        View view = inflater.inflate(layout, this);
        gamePauseTimeLeft = (PokerTextView) view.findViewById(R.id.gamePauseTime);
    }

    /**
     * The code-only constructor passes null attrs and so gets the default layout. Otherwise the
     * boolean attribute is_addon_pause_layout, in the "table" namespace, selects the add-on
     * layout.
     */
    private int resolveLayout(AttributeSet attrs) {
        if (attrs != null &&
                attrs.getAttributeBooleanValue("table", "is_addon_pause_layout", false)) {
            return R.layout.table_pause_addon_layout;
        }
        return R.layout.table_pause_layout;
    }

    public void gamePause(long gamePauseUntil, int tableId, boolean needToCutTable){
        gamePause(gamePauseUntil, tableId, needToCutTable, false);
    }

    public void gamePause(long gamePauseUntil, int tableId, boolean needToCutTable, boolean isBreakEnded){
        //gamePauseUntil timestamp in millis time (UTC time)
        long timeToPause = gamePauseUntil - System.currentTimeMillis();

        PokerTextView gamePauseLabel = (PokerTextView) findViewById(R.id.gamePauseLabel);

        // isBreakEnded only changes the label text; the countdown and visibility logic is the same
        // for both.
        if(isBreakEnded) {
          gamePauseLabel.setText(R.string.tournament_starts);
        }
        else{
            gamePauseLabel.setText(R.string.tournament_break);
        }

        if (timeToPause>0) {
            // The half-transparent black dimming is applied only when asked for, and
            // removeTablePause undoes it.
            if(needToCutTable) {
                setBackgroundColor(Color.BLACK);
                setAlpha(0.5f);
            }
            setVisibility(View.VISIBLE);
            // If this table already has a timer, the call is ignored, so a new deadline for the
            // same table does not change the running countdown.
            startGamePauseTimer(tableId, timeToPause);
        } else {
            removeTablePause();
            stopGamePauseTimer(tableId);
        }
    }

    private void stopGamePauseTimer(int tableId) {
        CountDownTimer timer = gamePauseTimer.get(tableId);
        if (timer!=null) {
            timer.cancel();
        }
        gamePauseTimer.remove(tableId);
    }

    private void removeTablePause() {
        setBackgroundColor(Color.TRANSPARENT);
        setVisibility(View.GONE);
        setAlpha(1f);
    }

    private void startGamePauseTimer(final int tableId, long timeToPause) {
        if (gamePauseTimer.get(tableId) != null) return;
        // Ticks once a second and shows minutes and seconds. For example, 125000 ms gives minutes
        // 2 and seconds 125 - 120 = 5, so the text is "02:05".
        CountDownTimer timer = new CountDownTimer(timeToPause, 1000) {
            public void onTick(long millisUntilFinished) {
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(minutes);
                gamePauseTimeLeft.setText(String.format("%02d:%02d", minutes, seconds));
            }

            public void onFinish() {
                // A zero deadline makes timeToPause negative, which hides the overlay and removes
                // this table's timer entry. The label is also reset to the break text.
                gamePause(0, tableId, false);
            }
        }.start();
        gamePauseTimer.put(tableId, timer);
    }

    /**
     * Removing through the iterator lets the map be emptied while it is being looped over, without
     * a ConcurrentModificationException.
     */
    public void resetData() {
        removeTablePause();
        Iterator<Map.Entry<Integer, CountDownTimer>> timerIterator = gamePauseTimer.entrySet().iterator();
        while (timerIterator.hasNext()) {
            CountDownTimer timer = timerIterator.next().getValue();
            timer.cancel();
            timerIterator.remove();
        }
    }

}
