/*
 * Displays the battle-ships bounty board for a tournament table and lets the player fire at it.
 * Data arrives either from onGameServiceConnected, which reads the active table, or through the
 * MysteryBountyCallback methods. Both paths funnel into onBoardStateChange, which updates the
 * bounty, bullet count and board, then restarts the hit countdown and reports auto-hits. The board
 * view receives this dialog as its callback, and onHitResponse turns the error codes it lists into
 * toasts. A single CountDownTimer held in hitTimer shows the seconds left to hit; resetTimer
 * cancels it, including when the view is destroyed.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsAskToHitData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsAutoHitData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsBoardInfoData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BattleShipsHitData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.core.controlers.MysteryBountyCallback;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.table.customViews.BattleShipBoardView;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;

import java.util.concurrent.TimeUnit;

public class BattleShipsDialog extends StockDialogFragment implements MysteryBountyCallback {

    private static final String TAG = "BattleShipsDialog";
    /**
     * One-second ticks, so the countdown text changes once per second.
     */
    private static final long COUNT_INTERVAL = 1000L;
    private ViewGroup autoHitTimeoutContainer;
    private PokerTextView autoHitTimerTextView;
    private BattleShipBoardView boardView;
    private PokerTextView bountyEarnedTextView;
    private PokerTextView bulletsInfoMessage;
    private PokerTextView bulletCountTextView;
    /**
     * Null whenever no countdown is running; startTimer arms a new timer only in that state.
     */
    private CountDownTimer hitTimer;

    @Override
    protected Dialog onDialogViewCreated(View rootView, AlertDialog.Builder builder, Bundle savedInstanceState){
        boardView = rootView.findViewById(R.id.boardView);
        autoHitTimeoutContainer = rootView.findViewById(R.id.auto_hit_timeout_container);
        autoHitTimerTextView = rootView.findViewById(R.id.timer_text);
        bountyEarnedTextView = rootView.findViewById(R.id.bounty_earned_text);
        bulletsInfoMessage = rootView.findViewById(R.id.bullets_info_message);
        bulletCountTextView = rootView.findViewById(R.id.bullets_count);
        // The layout's own close button dismisses the dialog; the stock close button is turned off
        // below.
        rootView.findViewById(R.id.close_button).setOnClickListener(view -> {
            dismiss();
        });
        return builder.create();
    }

    @Override
    protected Drawable getBackground() {
        // Uses the activity's resources and theme, so getStockActivity must return an activity
        // when the background is requested.
        return ResourcesCompat.getDrawable(getStockActivity().getResources(), R.drawable.bs_bg, getStockActivity().getTheme());
    }

    @Override
    protected int getLayout(){
        return R.layout.dialog_battle_ships_layout;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        TableData tableData = pokerData.getActiveTable();
        // Only tournament tables get a board; for any other table the views stay as laid out.
        if (tableData != null && tableData.isAnyTournament()) {

            PlayerData playerData = tableData.getMyData();
            BattleShipsAskToHitData myAskToHitData = tableData.getMyAskToHitData();

            // At least one of player data or ask-to-hit data is required. Auto-hit data is passed
            // as null, so reconnecting never shows the auto-hit toast.
            if (playerData != null || myAskToHitData != null) {
                onBoardStateChange(tableData.getCurrencyData(), tableData.getBattleShipsBoardInfoData(), playerData,
                        myAskToHitData, null, tableData.getTableInformation().getId());
            }
        }
    }

    @Override
    public void onBoardStateChange(CurrencyData currencyData,
                                   BattleShipsBoardInfoData battleShipsBoardInfoData,
                                   PlayerData playerData, BattleShipsAskToHitData myAskToHitData,
                                   BattleShipsAutoHitData autoHitData, int tableId) {

        long bountyEarned = 0;
        int bulletsAmount = 0;

        // A pending ask-to-hit counts as exactly one bullet and leaves the bounty at 0. Otherwise
        // bullets come from the player's earned tokens, or 0 with no token object, and the bounty
        // comes from the player. A player with 3 earned tokens and no ask-to-hit shows 3 bullets.
        if (myAskToHitData != null) {
            bulletsAmount = 1;
        } else if (playerData != null) {
            bulletsAmount = playerData.getBattleShipsToken() == null ? 0 : playerData.getBattleShipsToken().getEarnedTokensCount();
            bountyEarned = playerData.getBountyEarned();
        }


        String bulletCountString = requireContext().getString(R.string.bullet_count, bulletsAmount);
        // currencyData, battleShipsBoardInfoData and its board state are all dereferenced below,
        // so they must be non-null here.
        String bountyEarnedString = requireContext().getString(R.string.bs_bounty_earned, currencyData.getUserFriendlyValue(bountyEarned));

        bountyEarnedTextView.setText(bountyEarnedString);
        // The info message and the count never show together: zero bullets shows the message, and
        // any other count shows the number.
        bulletsInfoMessage.setVisibility(bulletsAmount == 0 ? View.VISIBLE : View.GONE);
        bulletCountTextView.setVisibility(bulletsAmount == 0 ? View.GONE : View.VISIBLE);
        bulletCountTextView.setText(bulletCountString);

        // The board also receives the bullet count, and this dialog becomes its callback for hits.
        boardView.setShipBoard(this, battleShipsBoardInfoData.getBoardState().getBoardBlockInfoArray(),
                tableId, battleShipsBoardInfoData.getIdTournament(), bulletsAmount);

        // Each state change restarts the hit countdown from the fresh ask-to-hit data, or leaves
        // it stopped when there is none.
        handleAskToHit(myAskToHitData);
        handleAutoHit(autoHitData);
    }

    @Override
    public void onHitResponse(BattleShipsHitData hitData) {
        // Every code is logged; a code not listed in the switch produces only this log line.
        Log.d(TAG, hitData.getErrorCode().name());
        switch (hitData.getErrorCode()) {
            case BATTLE_SHIP_WRONG_ID:
                // Each toast text is the string form of the matching enum constant.
                PokerToast.showToast(requireContext(), BattleShipsHitData.Error.BATTLE_SHIP_WRONG_ID.toString(), 0);
                break;
            case TABLE_DOES_NOT_EXIST:
                PokerToast.showToast(requireContext(), BattleShipsHitData.Error.TABLE_DOES_NOT_EXIST.toString(), 0);
                break;
            case TOURNAMENT_DO_NOT_EXIST:
                PokerToast.showToast(requireContext(), BattleShipsHitData.Error.TOURNAMENT_DO_NOT_EXIST.toString(), 0);
                break;
            case BATTLE_SHIP_HIT_REJECTED_NO_TOKEN:
                PokerToast.showToast(requireContext(), BattleShipsHitData.Error.BATTLE_SHIP_HIT_REJECTED_NO_TOKEN.toString(), 0);
                break;
            case BATTLE_SHIP_HIT_REJECTED_ROCK_FIELD:
                PokerToast.showToast(requireContext(), BattleShipsHitData.Error.BATTLE_SHIP_HIT_REJECTED_ROCK_FIELD.toString(), 0);
                break;
            case BATTLE_SHIP_HIT_REJECTED_FIELD_OPENED:
                PokerToast.showToast(requireContext(), BattleShipsHitData.Error.BATTLE_SHIP_HIT_REJECTED_FIELD_OPENED.toString(), 0);
                break;
            case BATTLE_SHIP_HIT_REJECTED_UNKNOWN_PLAYER:
                PokerToast.showToast(requireContext(), BattleShipsHitData.Error.BATTLE_SHIP_HIT_REJECTED_UNKNOWN_PLAYER.toString(), 0);
                break;
        }
    }

    /**
     * Cancels and forgets the timer and hides the countdown area; runs before each restart, when a
     * countdown finishes and when the view is destroyed.
     */
    private void resetTimer() {
        if (hitTimer != null){
            hitTimer.cancel();
            hitTimer = null;
        }
        autoHitTimeoutContainer.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Stopped before the view is torn down, so no tick writes into views that are being
        // released.
        resetTimer();
        super.onDestroyView();
    }

    private void startTimer(long remainingTimeMillis) {
        // The guard stops a second timer from running alongside the first; the only caller resets
        // beforehand, so hitTimer is null by this point.
        if (hitTimer == null) {
            autoHitTimerTextView.setText("");
            autoHitTimeoutContainer.setVisibility(View.VISIBLE);

            hitTimer = new CountDownTimer(remainingTimeMillis, COUNT_INTERVAL) {

                public void onTick(long millisUntilFinished) {
                    // toSeconds truncates, so 6999 ms left shows as 6.
                    long secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                    autoHitTimerTextView.setText(String.valueOf(secondsLeft));
                }

                public void onFinish() {
                    autoHitTimerTextView.setText("");
                    autoHitTimeoutContainer.setVisibility(View.GONE);
                    // Clears hitTimer so that a later ask-to-hit can start a new countdown.
                    resetTimer();
                }
            }.start();
        }
    }

    private void handleAskToHit(BattleShipsAskToHitData askToHitData) {
        resetTimer();
        if (askToHitData != null) {
            // The value is compared with the wall clock, so it works as an absolute deadline: now
            // plus 7000 gives a 7000 ms countdown, while a past value starts nothing.
            boolean isTimeInTheFuture = askToHitData.getRemainingTimeInMillis() > System.currentTimeMillis();
            long timeLeft = askToHitData.getRemainingTimeInMillis() - System.currentTimeMillis();

            if (isTimeInTheFuture) {
                startTimer(timeLeft);
            }
        }
    }

    private void handleAutoHit(BattleShipsAutoHitData autoHitData) {
        if (autoHitData != null) {
            // Shows a fixed message whenever the server reports an auto-hit.
            PokerToast.showToast(requireContext(), "Sent auto hit by server", 0);
        }
    }

    @Override
    protected boolean showCloseButton(){
        return false;
    }

    @Override
    protected boolean showLogo(){
        return false;
    }

}
