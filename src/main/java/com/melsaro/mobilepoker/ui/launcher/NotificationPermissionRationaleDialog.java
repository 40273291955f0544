/*
 * Shows a non-cancelable dialog that explains why notifications are needed; its OK button tells
 * the registered Callback and then closes the dialog. showDialog reuses a fragment already
 * registered under TAG, sets the callback on it on every call, and shows it only when it is not
 * already added, so repeated denials do not stack dialogs. The callback lives in a plain field,
 * not in the fragment arguments, so a fragment rebuilt by the system has none until showDialog
 * runs again; the null check in the click handler covers that gap.
 */
package com.melsaro.mobilepoker.ui.launcher;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.util.PokerLog;

public class NotificationPermissionRationaleDialog extends StockDialogFragment {
    /**
     * Fragment tag used both to show the dialog and to find an existing instance in showDialog.
     */
    public static final String TAG = NotificationPermissionRationaleDialog.class.getSimpleName();
    private Callback callback;

    @Override
    protected int getLayout() {
        return R.layout.dialog_notification_permission_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View rootView, AlertDialog.Builder builder, Bundle savedInstanceState) {
        rootView.findViewById(R.id.button_ok).setOnClickListener(view -> {
            if (callback != null) {
                callback.onDismiss();
            }
            dismiss();
        });
        return builder.create();
    }

    @Override
    protected int getDialogTitle() {
        return R.string.notification_permission;
    }

    public static void showDialog(FragmentManager supportFragmentManager, Callback callback) {
        // Rejected up front so the OK button has a callback to call once the dialog is shown.
        if (callback == null) {
            throw new IllegalStateException("Callback must not be null.");
        }

        NotificationPermissionRationaleDialog fragment = (NotificationPermissionRationaleDialog)
                supportFragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new NotificationPermissionRationaleDialog();
        }
        fragment.setListener(callback);
        // Back presses and outside taps cannot close it, so it stays open until OK is pressed and
        // the callback gets its chance to run.
        fragment.setCancelable(false);
        if (!fragment.isAdded()) {
            // show can throw, for instance after the activity has saved its state; the error is
            // logged and the dialog is simply not shown.
            try {
                fragment.show(supportFragmentManager, TAG);
            } catch (Exception e) {
                PokerLog.e(TAG, "Error while showing dialog: ", e);
            }
        }
    }

    private void setListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected boolean showCloseButton() {
        return false;
    }

    public interface Callback {
        void onDismiss();
    }

}
