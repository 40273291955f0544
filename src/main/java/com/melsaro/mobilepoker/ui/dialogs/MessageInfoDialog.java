/*
 * Shows a server-supplied text message that closes itself when a countdown runs out. The countdown
 * length comes from the message duration in seconds. Each tick stores the remaining milliseconds,
 * and onSaveInstanceState turns them into an absolute end time. On recreation that end time is
 * turned back into a remaining duration, so the timer resumes instead of restarting. A register
 * button is shown only when the message carries a positive tournament id. That button closes the
 * dialog and asks for the tournament's table details to be opened.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.MessageInfoData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.concurrent.TimeUnit;

public class MessageInfoDialog extends StockDialogFragment {

    private static final String MESSAGE_INFO_DATA = "message_info_data";
    /**
     * Holds an absolute wall-clock end time in milliseconds, not a remaining duration.
     */
    private static final String MESSAGE_INFO_END_TIME_SAVED_VALUE = "rebuy_duration_saved_value";

    /**
     * Sentinel meaning "no saved end time", which selects the full duration from the message data.
     */
    private static final int TIME_UNSPECIFIED = -1;

    /**
     * Remaining milliseconds as of the latest tick, refreshed about every 500 ms, and read only
     * when saving state.
     */
    private long timeMilliseconds;

    private CountDownTimer countDownTimer;

    public static Bundle makeBundle(MessageInfoData messageInfoData) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(MESSAGE_INFO_DATA, messageInfoData);
        return arguments;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_message_info_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder builder, Bundle savedInstanceState) {

        final PokerTextView messageTextView = dialogView.findViewById(R.id.message_info_dialog_message_text);
        final PokerButton registerButton = dialogView.findViewById(R.id.message_info_dialog_register_button);

        MessageInfoData messageInfoData = (MessageInfoData) getArguments().getSerializable(MESSAGE_INFO_DATA);

        if (messageInfoData != null) {

            long endMessagePeriodTime = TIME_UNSPECIFIED;

            // Restore path: the saved end time minus now gives the time left; for example, an end
            // 10,000 ms ahead of the current clock resumes a 10,000 ms countdown.
            if (savedInstanceState != null) {
                endMessagePeriodTime = savedInstanceState.getLong(MESSAGE_INFO_END_TIME_SAVED_VALUE, TIME_UNSPECIFIED);

                if (endMessagePeriodTime != TIME_UNSPECIFIED) {
                    endMessagePeriodTime = endMessagePeriodTime - System.currentTimeMillis();//calculated to resume timer
                }
            }

            // Fresh start: the duration is in seconds, so 15 becomes 15000 ms.
            if (endMessagePeriodTime == TIME_UNSPECIFIED) {
                endMessagePeriodTime = TimeUnit.SECONDS.toMillis(messageInfoData.getDuration());
            }

            // The isAdded checks keep ticks and the finish from touching the fragment once it is
            // detached.
            countDownTimer = new CountDownTimer(endMessagePeriodTime, 500) {
                @Override
                public void onTick(long timeMilliseconds) {
                    if(isAdded()) {
                        MessageInfoDialog.this.timeMilliseconds = timeMilliseconds;
                    }
                }

                @Override
                public void onFinish() {
                    if(isAdded()) {
                        MessageInfoDialog.this.dismiss();
                    }
                    this.cancel();
                }
            }.start();

            messageTextView.setText(messageInfoData.getText());

            // The register button is shown only for a positive tournament id; the long id is cast
            // to int for the local open-table-details request, which is sent after this dialog
            // dismisses.
            if (messageInfoData.getTournamentId() > 0) {
                AndroidUtil.showView(registerButton);
                registerButton.setOnClickListener(view -> {
                    this.dismiss();
                    sendLocalMessage(LocalOpenTableDetailsRequest.create((int) messageInfoData.getTournamentId(), TableType.TOURNAMENT));
                });
            } else {
                AndroidUtil.hideView(registerButton);
            }
        }
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores now plus the last remaining time, the end time that the restore path in
        // onDialogViewCreated converts back into a duration.
        outState.putLong(MESSAGE_INFO_END_TIME_SAVED_VALUE, System.currentTimeMillis() + timeMilliseconds);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops further ticks and a late onFinish after the view is gone; clearing
        // the field keeps a second destroy from cancelling again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    protected boolean showLogo() {
        return false;
    }

    @Override
    protected boolean showCloseButton() {
        return false;
    }
}
