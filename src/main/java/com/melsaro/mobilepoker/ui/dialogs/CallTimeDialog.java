/*
 * Shows the call-time terms, a duration in minutes and a percentage, from a CallTimeConfiguration
 * that makeBundle flattens into two int arguments. onDialogViewCreated reads them back and writes
 * them into the two text views.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CallTimeConfiguration;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.Locale;

public class CallTimeDialog extends StockDialogFragment {

    private static final String TAG = "CallTimeDialog";
    /**
     * Keys are prefixed with TAG so they read as this dialog's own entries in the bundle.
     */
    private static final String CALL_TIME_DURATION = TAG + ".CALL_TIME_DURATION";
    private static final String CALL_TIME_PERCENT = TAG + ".CALL_TIME_PERCENT";

    public static Bundle makeBundle(final CallTimeConfiguration callTimeConfiguration) {
        final Bundle bundle = new Bundle();
        bundle.putInt(CALL_TIME_DURATION, callTimeConfiguration.getCallTimeDuration());
        bundle.putInt(CALL_TIME_PERCENT, callTimeConfiguration.getCallTimePercent());
        return bundle;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_calltime_layout;
    }

    @Override
    protected int getDialogTitle() {
        return R.string.call_time;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container);
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // A missing argument yields -1, which is shown as it is.
        final int callTimeDuration = getArguments().getInt(CALL_TIME_DURATION, -1);
        final int callTimePercent = getArguments().getInt(CALL_TIME_PERCENT, -1);

        final PokerTextView durationTextView = view.findViewById(R.id.call_time_dialog_duration);
        durationTextView.setText(getString(R.string.minute, callTimeDuration));

        final PokerTextView percentTextView = view.findViewById(R.id.call_time_dialog_percent);
        // "%%" prints a literal percent sign, so 15 is shown as "> +15%".
        percentTextView.setText(String.format(Locale.getDefault(), "> +%d%%", callTimePercent));

        return builder.create();
    }

}
