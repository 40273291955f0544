/*
 * Drives the leave-table menu, which offers leaving the table, leaving the seat, sitting out or
 * starting call time. initView finds the views. init wires each button to send its request and
 * close the dialog, then applies the call-time and sit-out state, which the hosting dialog applies
 * again through the public handle methods as the table changes. While call time blocks leaving
 * this table, a one-second CountDownTimer shows the remaining time on the call-time button and
 * brings back the leave options when it ends; onDestroy cancels it. handleDialogSizeAndPosition
 * sizes the window from the screen width and orientation.
 */
package com.melsaro.mobilepoker.ui.table.dialogs.leavetable;

import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalLeaveTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ActivatePlayerCallTimeRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChangePlayerStatusRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerCallTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButtonType;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.Locale;

public class LeaveTableViewController extends StockViewController<Void> {
   /**
    * Tick interval in milliseconds, so the button text updates once per second.
    */
   private final long COUNT_INTERVAL_SECOND = 1000;
   private PokerTextView descriptionTextView;
   private PokerButton leaveTableButton;
   private PokerButton leaveSeatButton;
   private PokerButton sitoutNextBbButton;
   private PokerButton sitoutNextHandButton;
   private PokerButton leaveTableStartCallTimeButton;
   private PokerButton closeDialogButton;
   private ViewGroup leaveTableViewContainer;
   private ViewGroup sitoutViewContainer;
   private ViewGroup callTimeViewContainer;
   /**
    * Non-null only while a countdown runs; startTimer checks it, so at most one countdown exists
    * at a time.
    */
   private CountDownTimer timer;

   @Override
   protected void initView() {
      descriptionTextView = rootView.findViewById(R.id.leave_table_dialog_description);
      leaveTableViewContainer = rootView.findViewById(R.id.leave_table_dialog_table_container);
      sitoutViewContainer = rootView.findViewById(R.id.leave_table_dialog_sitout_container);
      callTimeViewContainer = rootView.findViewById(R.id.leave_table_dialog_call_time_container);
      leaveTableButton = rootView.findViewById(R.id.leave_table_dialog_leave_table);
      leaveSeatButton = rootView.findViewById(R.id.leave_table_dialog_leave_seat);
      sitoutNextBbButton = rootView.findViewById(R.id.leave_table_dialog_sitout_next_BB);
      sitoutNextHandButton = rootView.findViewById(R.id.leave_table_dialog_sitout_next_hand);
      leaveTableStartCallTimeButton = rootView.findViewById(R.id.leave_table_dialog_start_call_time);
      closeDialogButton = rootView.findViewById(R.id.leave_table_dialog_cancel);
   }

   public void init(final TableData table, final PlayerData playerData, boolean isCantobyte) {
      final int tableId = table.getTableSummariesData().getId();
      final boolean handReplay = table.isHandReplay();
      if (isCantobyte) {
         handleCantobyte();
      }

      // Leaving the seat is only offered on ring tables.
      leaveSeatButton.setEnabled(table.isRing());

      closeDialogButton.setOnClickListener(v -> dismiss());
      leaveTableButton.setOnClickListener(v -> {
         // Evaluates as (confirm setting && !isCantobyte) || tournament, so tournaments always
         // confirm. Otherwise the stored setting decides, unless the flag is set. Example: setting
         // on, flag off, ring table opens the confirmation; flag on, ring table leaves at once.
         if (tableSettingsPreferenceStorage.getLeaveTableConfirmation() && !isCantobyte || table.isAnyTournament()) {
            showPokerDialog(LeaveTableConfirmationDialog.class, LeaveTableConfirmationDialog.makeBundle(table.isAnyTournament()));
         } else {
            uiMessageSender.sendLocalMessage(LocalLeaveTableRequest.create(tableId, true, handReplay));
         }
         // The dialog closes in both branches; the confirmation is a separate dialog.
         dismiss();
      });
      leaveSeatButton.setOnClickListener(v -> {
         uiMessageSender.sendMessage(ChangePlayerStatusRequest.create(tableId, PlayerStatus.LEAVE_SEAT.getValue()));
         dismiss();
      });
      leaveTableStartCallTimeButton.setOnClickListener(v -> {
         uiMessageSender.sendMessage(ActivatePlayerCallTimeRequest.create(tableId));
         dismiss();
      });
      sitoutNextHandButton.setOnClickListener(v -> {
         uiMessageSender.sendMessage(ChangePlayerStatusRequest.create(tableId, PlayerStatus.SIT_OUT_NEXT_HAND.getValue()));
         dismiss();
      });
      sitoutNextBbButton.setOnClickListener(v -> {
         uiMessageSender.sendMessage(ChangePlayerStatusRequest.create(tableId, PlayerStatus.SIT_OUT_NEXT_BB.getValue()));
         dismiss();
      });
      // Applies the current state once; later changes arrive through the host dialog's callbacks.
      handlePlayerCallTime(playerData, table);
      handleSitoutItemsAndContainerVisibility(table, playerData);
   }

   public void onDestroy() {
      cancelTimer();
   }

   private void handleCantobyte() {
      // Title-size text and fully rounded buttons, with the close button switched to the accent
      // style.
      descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_title));
      descriptionTextView.setVisibility(View.VISIBLE);

      leaveTableButton.setUseFullyRoundedCorners(true);
      leaveSeatButton.setUseFullyRoundedCorners(true);
      sitoutNextBbButton.setUseFullyRoundedCorners(true);
      sitoutNextHandButton.setUseFullyRoundedCorners(true);
      leaveTableStartCallTimeButton.setUseFullyRoundedCorners(true);
      closeDialogButton.changePokerButtonType(PokerButtonType.ACCENT_BUTTON);
      closeDialogButton.setUseFullyRoundedCorners(true);

   }

   private void startTimer(final long callTimeDuration) {
      // A running countdown is kept as it is, so repeated call-time updates neither restart nor
      // stack timers.
      if (timer == null) {
         leaveTableStartCallTimeButton.setEnabled(false);
         timer = new CountDownTimer(callTimeDuration, COUNT_INTERVAL_SECOND) {
            public void onTick(long millisUntilFinished) {
               // Formats the remaining ms as mm:ss, e.g. 125000 ms gives "02:05". Minutes are not
               // capped at 59, so 3600000 ms gives "60:00".
               final String textForButton = String.format(Locale.getDefault(), "%02d:%02d",
                     (int) (millisUntilFinished / (1000 * 60)),
                     (int) (millisUntilFinished / 1000) % 60);
               leaveTableStartCallTimeButton.setText(textForButton);
            }

            // Clears timer so a later update can start a new countdown, then shows the leave
            // options again.
            public void onFinish() {
               leaveTableStartCallTimeButton.setText(resources.getString(R.string.start_call_time));
               leaveTableStartCallTimeButton.setEnabled(true);
               timer = null;
               handleCallTimeAndLeaveContainerVisibility(true);
            }
         }.start();
      }
   }

   public void handleSitoutItemsAndContainerVisibility(final TableData table, final PlayerData myData) {
      final boolean handReplay = table.isHandReplay();

      // The sit-out options hide during hand replay, when the user has no seat, or when the seat
      // status isn't READY.
      if (handReplay || myData == null || myData.getStatus() != PlayerStatus.READY.getValue()) {
         sitoutViewContainer.setVisibility(View.GONE);
      } else {
         // Sit out next big blind is shown only with more than two active players; heads-up play,
         // with 2, hides it.
         sitoutNextBbButton.setVisibility(table.getTableInformation().getActivePlayersCount() > 2 ? View.VISIBLE : View.GONE);
         sitoutViewContainer.setVisibility(View.VISIBLE);
      }
   }

   public void handlePlayerCallTime(final PlayerData myData, final TableData table) {
      // Defaults to the leave options when there is no call-time data or the table is a
      // tournament.
      boolean setLeaveTableContainerVisible = true;
      if (myData != null && myData.getPlayerCallTimeData() != null && !table.isAnyTournament()) {
         final PlayerCallTimeData playerCallTimeData = myData.getPlayerCallTimeData();
         final int tableId = table.getTableSummariesData().getId();
         // Example: activated at 10000, duration 60000 and now 40000 give an end of 70000 and
         // timeLeft 30000, so the button counts down from 00:30.
         final long endTimerTime = playerCallTimeData.getMsActivatedTime() + playerCallTimeData.getMsTimeDuration();
         final boolean timerShouldRun = endTimerTime > System.currentTimeMillis();
         final long timeLeft = endTimerTime - System.currentTimeMillis();

         // The leave options stay hidden only while the call time belongs to this table and
         // leaving is not yet allowed.
         if (tableId != playerCallTimeData.getTableId() || playerCallTimeData.isCanLeaveTable()) {
            setLeaveTableContainerVisible = true;
         } else {
            setLeaveTableContainerVisible = false;
         }

         // If the options are hidden but the end time has passed, the timer is cancelled and the
         // call-time container stays shown.
         if (!setLeaveTableContainerVisible && timerShouldRun) {
            startTimer(timeLeft);
         } else {
            cancelTimer();
            handleCallTimeAndLeaveContainerVisibility(setLeaveTableContainerVisible);
         }
      }
      // Runs in every case and applies the final visibility choice.
      handleCallTimeAndLeaveContainerVisibility(setLeaveTableContainerVisible);
   }

   private void handleCallTimeAndLeaveContainerVisibility(final boolean showLeaveTableContainer) {
      // Exactly one of the two containers is visible after each call.
      leaveTableViewContainer.setVisibility(showLeaveTableContainer ? View.VISIBLE : View.GONE);
      callTimeViewContainer.setVisibility(showLeaveTableContainer ? View.GONE : View.VISIBLE);
   }

   private void cancelTimer() {
      if (timer != null) {
         timer.cancel();
         timer = null;
      }
   }

   public void handleDialogSizeAndPosition(final Window window) {
      final DisplayMetrics displayMetrics = new DisplayMetrics();
      final Display display = window.getWindowManager().getDefaultDisplay();
      display.getMetrics(displayMetrics);

      final int width;
      // Half the screen width in portrait, a quarter otherwise; for example, 1080 px portrait
      // gives 540 and 2400 px landscape gives 600.
      if (screenOrientation.isAnyPortrait()) {
         width = (int) (displayMetrics.widthPixels * 0.5f);
      } else {
         width = (int) (displayMetrics.widthPixels * 0.25f);
      }

      final WindowManager.LayoutParams params = window.getAttributes();

      params.width = width;
      // Pins the dialog window to the top right corner of the screen.
      params.gravity = Gravity.TOP | Gravity.RIGHT;

      window.setAttributes(params);
   }
}
