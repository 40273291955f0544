/*
 * Shows a tournament rebuy prompt where the player can rebuy, double-rebuy or decline, with an
 * optional countdown that closes the prompt when it runs out. makeBundle packs the tournament and
 * table ids, the double-rebuy flag, the break end and the rebuy duration in seconds.
 * onDialogViewCreated reads these back, starts the countdown and wires the buttons, and
 * onGameServiceConnected fills the title from tournament and currency data. Each choice sends one
 * server request and then a local reset of the player's rebuy data. The remaining time survives
 * recreation as an absolute end time, written in onSaveInstanceState and turned back into
 * milliseconds left when the view is rebuilt.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalResetPlayerRebuyDataRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyChipsRequest;
import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.table.customViews.TablePauseView;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

public class ReBuyDialog extends StockDialogFragment implements Callback {
    public static String TAG = "ReBuyDialog";
    private static final String TOURNAMENT_ID_ARG = TAG + "tournament_id";
    private static final String TABLE_ID_ARG = TAG + "table_id";
    private static final String IS_DOUBLE_REBUY_ARG = TAG + "is_double_rebuy";
    private static final String BREAK_END_ARG = "break_end";
    private static final String REBUY_DURATION_ARG = "rebuy_duration";
    private static final String REBUY_END_TIME_SAVED_VALUE = "rebuy_duration_saved_value";
    /**
     * Marks an absent duration or saved end time; a rebuy duration argument equal to it hides the
     * countdown text entirely.
     */
    public static final int TIME_UNSPECIFIED = -1;

    private CountDownTimer countDownTimer;

    private int tournamentId;
    private int tableId;

    /**
     * Milliseconds left as of the latest timer tick. It stays 0 until the timer ticks, and
     * onSaveInstanceState adds it to the current time to get the saved end time.
     */
    private long timeMilliseconds;

    private TablePauseView tablePausedView;

    public static Bundle makeBundle(int tournamentId, int tableId, boolean isDoubleRebuy, long breakEnd, long rebuyDuration){
        Bundle bundle = new Bundle();
        bundle.putInt(TOURNAMENT_ID_ARG, tournamentId);
        bundle.putInt(TABLE_ID_ARG, tableId);
        bundle.putLong(BREAK_END_ARG, breakEnd);
        bundle.putBoolean(IS_DOUBLE_REBUY_ARG, isDoubleRebuy);
        bundle.putLong(REBUY_DURATION_ARG, rebuyDuration);

        return bundle;
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        // The title is only replaced when a currency matches the tournament; otherwise the title
        // from getDialogTitle stays.
        TournamentSummaries tournamentSummariesData = pokerData.getAnyTournamentSummaries(getArguments().getInt(TOURNAMENT_ID_ARG));
        CurrencyData currencyData = pokerData.getCurrencyForId(tournamentSummariesData.getCurrency());
        if (currencyData != null) {
            // Without fees on rebuy the plain entry fee is shown; otherwise TournamentUtil builds
            // the buy-in text from the entry fee and the house fee percentage.
            final String buyIn = tournamentSummariesData.isNoFeesOnRebuyAndAddOn() ?
                    currencyData.getUserFriendlyValue(tournamentSummariesData.getEntryFee()) :
                    TournamentUtil.getBuyInTitle(currencyData, tournamentSummariesData.getEntryFee(),
                            tournamentSummariesData.getHouseFeePercentage());
            setTitle(getString(R.string.rebuy_up_to, tournamentSummariesData.getTournamentStartupChips(), buyIn));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_rebuy_layout;
    }

    @Override
    protected int getDialogTitle() {
        return R.string.please_rebuy_to_continue_playing;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
      // Remaining time is restored from the saved end time, if any
      long restoredTimeLeft = TIME_UNSPECIFIED;
      if (savedInstanceState != null){
        long savedEndTime = savedInstanceState.getLong(REBUY_END_TIME_SAVED_VALUE, TIME_UNSPECIFIED);
        if (savedEndTime != TIME_UNSPECIFIED) {
          // Example: a saved end of 100000 ms and now at 95000 ms leaves 5000 ms. A negative
          // result means the deadline passed while the dialog was gone, and then no timer starts
          // below.
          long now = System.currentTimeMillis();
          restoredTimeLeft = savedEndTime - now;
        }
      }

        final long timeoutInterval;
        if (restoredTimeLeft == TIME_UNSPECIFIED) {
            // On a fresh start the argument is in seconds, so 30 becomes 30000 ms; a missing
            // argument yields -1000, which also starts no timer.
            timeoutInterval = getArguments().getLong(REBUY_DURATION_ARG, TIME_UNSPECIFIED) * 1000;
        } else {
            timeoutInterval = restoredTimeLeft;
        }

        tableId = getArguments().getInt(TABLE_ID_ARG);
        tournamentId = getArguments().getInt(TOURNAMENT_ID_ARG);
        boolean isDoubleRebuy = getArguments().getBoolean(IS_DOUBLE_REBUY_ARG);
        long breakEnd = getArguments().getLong(BREAK_END_ARG);
        long rebuyDuration = getArguments().getLong(REBUY_DURATION_ARG);

        tablePausedView = view.findViewById(R.id.re_buy_dialog_table_pause);
        gamePause(breakEnd);

        PokerButton buy = view.findViewById(R.id.re_buy_dialog_re_buy_button);
        PokerTextView timeToBuyTextView = view.findViewById(R.id.re_buy_dialog_time_to_buy);

        // Bundle.getLong returns 0 for a missing key, so only an explicit TIME_UNSPECIFIED hides
        // the countdown text.
        if (rebuyDuration != TIME_UNSPECIFIED) {
            AndroidUtil.showView(timeToBuyTextView);
            if (timeoutInterval > 0) {
                // Ticks every 500 ms. The text shows whole seconds by integer division, so 12750
                // ms left shows 12.
                countDownTimer = new CountDownTimer(timeoutInterval, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A tick can arrive after the fragment has left its activity, where
                        // getString would throw, so it is skipped then.
                        if (isAdded()) {
                            timeMilliseconds = millisUntilFinished;
                            timeToBuyTextView.setText(getString(R.string.buy_chips_time_remaining, millisUntilFinished / 1000));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // On timeout the dialog just closes; unlike the close button, no reject
                        // request is sent from here.
                        if (isAdded()) {
                            dismiss();
                        }
                        cancel();
                    }
                };
                countDownTimer.start();
            }
        } else {
            AndroidUtil.hideView(timeToBuyTextView);
        }
        // Sends the rebuy to the server, clears the locally held rebuy data, and only then closes
        // the dialog.
        buy.setOnClickListener(v -> {
            sendMessage(BuyChipsRequest.rebuy(tournamentId, tableId));
            sendLocalMessage(LocalResetPlayerRebuyDataRequest.create());
            dismiss();
        });

        PokerButton rebuy2Times = view.findViewById(R.id.re_buy_dialog_2x_re_buy_button);
        // Disabled rather than hidden when double rebuy is not offered.
        rebuy2Times.setEnabled(isDoubleRebuy);
        rebuy2Times.setOnClickListener(v -> {
            sendMessage(BuyChipsRequest.doubleRebuy(tournamentId, tableId));
            sendLocalMessage(LocalResetPlayerRebuyDataRequest.create());
          dismiss();
        });

        return builder.create();
    }

    /**
     * onDialogViewCreated calls this once with the break end from the arguments. A call made
     * before the view is bound does nothing.
     */
    public void gamePause(long breakEnd) {
        if (tablePausedView != null) {
            tablePausedView.gamePause(breakEnd, 0, false);
        }
    }

    @Override
    protected void onCloseButtonPressed() {
        // Declining sends a reject for the ids cached in onDialogViewCreated and resets the same
        // local rebuy data as the buy buttons.
        sendMessage(BuyChipsRequest.rejectRebuy(tournamentId, tableId));
        sendLocalMessage(LocalResetPlayerRebuyDataRequest.create());
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further ticks from touching a destroyed view; a rebuilt view creates a
        // new timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        super.onDestroyView();
    }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stored as an absolute end time rather than a duration, so time spent while recreated still
    // counts. Before any tick timeMilliseconds is 0, so the saved end is the save moment itself.
    long now = System.currentTimeMillis();
    outState.putLong(REBUY_END_TIME_SAVED_VALUE, (now + timeMilliseconds));
  }
}
