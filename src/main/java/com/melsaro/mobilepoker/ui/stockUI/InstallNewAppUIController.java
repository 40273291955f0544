/*
 * Offers to install a downloaded app update through a confirmation dialog and starts the system
 * package installer if the user agrees. shouldShowInstallDialog marks a pending prompt. It is set
 * when the dialog is shown or enableDialog is called, cleared by either button, and saved and
 * restored with instance state so the owner can ask shouldShowDialog whether to prompt again.
 * onStop cancels the dialog by its tag.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.util.AlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class InstallNewAppUIController {

    private static final String TAG = InstallNewAppUIController.class.getSimpleName();
    private static final String INSTALL_DIALOG_TAG = TAG + "_install_apk";
    private static final String SHOULD_SHOW_INSTALL_DIALOG_KEY = "SHOULD_SHOW_INSTALL_DIALOG_KEY";
    private boolean shouldShowInstallDialog = false;

    /**
     * Restores the flag only when recreating from saved state; a fresh start keeps false.
     */
    public void initViews(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            shouldShowInstallDialog = savedInstanceState.getBoolean(SHOULD_SHOW_INSTALL_DIALOG_KEY);
        }
    }

    public void enableDialog() {
        shouldShowInstallDialog = true;
    }

    public boolean shouldShowDialog() {
        return shouldShowInstallDialog;
    }

    /**
     * Does nothing if a dialog with this tag is already attached, so repeated calls never stack
     * dialogs. The uri is used on Android N and later, and filePath on older versions.
     */
    public void showInstallFinishedDialog(final StockActivity stockActivity,
                                          final String filePath,
                                          final Uri uri,
                                          final boolean isMandatory) {
        if (AlertDialogFragment.findFragmentByTag(INSTALL_DIALOG_TAG, stockActivity.getSupportFragmentManager()) == null) {
            shouldShowInstallDialog = true;
            final AlertDialogFragment dialogFragment = createInstallAppDialog(stockActivity, isMandatory);

            // Both buttons clear the pending flag, but only the positive one starts installation.
            dialogFragment.setCallback(new AlertDialogFragment.AlertDialogCallback() {
                @Override
                public void onPositiveButtonClick(final String tag, final Bundle bundle) {
                    shouldShowInstallDialog = false;
                    installApk(stockActivity, filePath, uri);
                }

                @Override
                public void onNegativeButtonClick(final String tag, final Bundle bundle) {
                    shouldShowInstallDialog = false;
                }
            });

            dialogFragment.show(stockActivity.getSupportFragmentManager(), INSTALL_DIALOG_TAG);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(SHOULD_SHOW_INSTALL_DIALOG_KEY, shouldShowInstallDialog);
    }

    public void onStop(StockActivity stockActivity) {
        AlertDialogFragment.cancel(stockActivity.getSupportFragmentManager(), INSTALL_DIALOG_TAG);
    }

    /**
     * Starts the installer in a new task that replaces the existing one, marks the package as not
     * from an unknown source and grants read access to the URI.
     */
    private void installApk(StockActivity stockActivity, String filePath, Uri contentUri) {
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // From Android N a file URI can no longer be handed to another app, so the content URI is
        // used; older versions get a file URI built from the raw path.
        if(AndroidUtil.isAtLeastN()) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            contentUri = Uri.parse("file://" + filePath);
        }

        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        stockActivity.startActivity(intent);
    }

    /**
     * For a mandatory update no negative button is added, so Install is the only button.
     */
    private AlertDialogFragment createInstallAppDialog(final StockActivity context, final boolean isMandatory) {
        final Resources resources = context.getResources();

        final AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder()
                .setMessage(resources.getString(R.string.install_dialog_message))
                .setTitle(resources.getString(R.string.new_application_version))
                .setPositiveBtnString(R.string.install);

        if (!isMandatory) {
            builder.setNegativeBtnString(R.string.later);
        }

        return builder.build();
    }
}
