/*
 * Shows a non-cancelable dialog whose one button opens the system's app details screen for this
 * package, where the user can turn notifications on by hand, and then closes itself. The
 * permission handler uses it when the system will no longer prompt. showDialog looks up an
 * existing instance by TAG and shows it only if it is not already added, so repeated denials keep
 * a single copy.
 */
package com.melsaro.mobilepoker.ui.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.util.PokerLog;

public class NotificationPermissionSettingsDialog extends StockDialogFragment {
    public static final String TAG = NotificationPermissionSettingsDialog.class.getSimpleName();

    @Override
    protected int getLayout() {
        return R.layout.dialog_notification_permission_settings_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View rootView, AlertDialog.Builder builder, Bundle savedInstanceState) {
        rootView.findViewById(R.id.button_open_settings).setOnClickListener(view -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The app details action needs a package URI naming the app, in the form
            // package:<package name>, to open that app's page rather than a general list.
            Uri uri = Uri.fromParts("package", getStockActivity().getPackageName(), null);
            intent.setData(uri);
            // The settings screen is launched from the host activity, and the dialog is closed
            // right after, so returning to the app shows no leftover dialog.
            getStockActivity().startActivity(intent);
            dismiss();
        });
        return builder.create();
    }

    @Override
    protected int getDialogTitle() {
        return R.string.notification_permission;
    }

    public static void showDialog(FragmentManager supportFragmentManager) {
        NotificationPermissionSettingsDialog fragment = (NotificationPermissionSettingsDialog)
                supportFragmentManager.findFragmentByTag(TAG);

        if (fragment == null) {
            fragment = new NotificationPermissionSettingsDialog();
        }
        fragment.setCancelable(false);
        if (!fragment.isAdded()) {
            // A failure to show is logged at debug level with only the exception message, and the
            // dialog is skipped.
            try {
                fragment.show(supportFragmentManager, TAG);
            } catch (Exception e) {
                PokerLog.d(TAG, e.getMessage());
            }
        }
    }

    @Override
    protected boolean showCloseButton() {
        return false;
    }
}
