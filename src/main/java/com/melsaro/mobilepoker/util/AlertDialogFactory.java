/*
 * Builds and shows the app's fixed alert dialogs by tag, on top of AlertDialogFragment. showDialog
 * reuses any fragment the FragmentManager already holds under the tag and creates one only for the
 * three tags it knows. It then shows that fragment synchronously unless it is already added. Each
 * private creator fills an AlertDialogFragment.Builder with string resources and sets the same
 * tag, so the button callbacks report that tag back to the host.
 */
package com.melsaro.mobilepoker.util;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;

public class AlertDialogFactory {
  private static final String TAG = AlertDialogFactory.class.getSimpleName();
  public static final String REGISTRATION_SUCCESS_TAG = TAG + ".registration_success";
  public static final String CANCEL_ACC_CREATION_TAG = TAG + ".cancel_acc_creation";
  public static final String NO_NETWORK_TAG = TAG + ".no_network";
  public static final String APP_UPDATE = TAG + ".app_update";
  public static final String GENERAL_ERROR = TAG + ".error";

  public static AlertDialogFragment showDialog(Context context, String tag, FragmentManager fragmentManager) {
    // Delegates with verifyEmail false, which only changes anything for the registration-success
    // dialog.
    return showDialog(context, tag, fragmentManager, false);
  }

  public static AlertDialogFragment showDialog(Context context, String tag, FragmentManager fragmentManager, boolean verifyEmail) {
    // Looking up by tag first means a fragment the FragmentManager already holds is shown again
    // rather than a second copy being created. APP_UPDATE and GENERAL_ERROR dialogs are built by
    // their activities, so for those tags only an existing fragment is returned, else null.
    AlertDialogFragment dialog = AlertDialogFragment.findFragmentByTag(tag, fragmentManager);

    if (dialog == null) {
      if (REGISTRATION_SUCCESS_TAG.equals(tag)) {
        dialog = createRegistrationSuccessDialog(context, verifyEmail);
      } else if (CANCEL_ACC_CREATION_TAG.equals(tag)) {
        dialog = createCancelRegistrationDialog(context);
      } else if (NO_NETWORK_TAG.equals(tag)) {
        dialog = createNoNetworkDialog(context);
      }
    }

    // The isAdded check avoids showing a fragment that is already on screen. showNow commits
    // synchronously, and any exception it throws is only logged, so the returned dialog may be
    // unshown.
    if (dialog != null && !dialog.isAdded()) {
      try {
        dialog.showNow(fragmentManager, tag);
      } catch (Exception e) {
        PokerLog.d(TAG, e.getMessage());
      }
    }

    // Null when the tag is not one of the three built here and no fragment with that tag exists.
    return dialog;
  }

  /**
   * Not cancelable and with only an OK button, so the user must press OK to close it.
   */
  private static AlertDialogFragment createNoNetworkDialog(Context context) {
    return new AlertDialogFragment.Builder()
        .setMessage(context.getResources().getString(R.string.no_network_dialog_message))
        .setTitle(context.getResources().getString(R.string.no_network_title))
        .setPositiveBtnString(android.R.string.ok)
        .setCancelable(false)
        .setTag(NO_NETWORK_TAG)
        .build();
  }

  /**
   * Yes is the positive button and No the negative, so callers tell confirmation from refusal by
   * which callback fires with CANCEL_ACC_CREATION_TAG.
   */
  private static AlertDialogFragment createCancelRegistrationDialog(Context context) {
    return new AlertDialogFragment.Builder()
        .setMessage(context.getResources().getString(R.string.cancel_acc_creation))
        .setTitle(context.getResources().getString(R.string.cancel_acc_title))
        .setNegativeBtnString(android.R.string.no)
        .setPositiveBtnString(android.R.string.yes)
        .setCancelable(false)
        .setTag(CANCEL_ACC_CREATION_TAG)
        .build();
  }

  /**
   * verifyEmail swaps only the message. The single button is the negative one labelled yes, so a
   * click reaches onNegativeButtonClick, not onPositiveButtonClick.
   */
  private static AlertDialogFragment createRegistrationSuccessDialog(Context context, boolean verifyEmail) {
    String message = context.getResources().getString(R.string.register_completed_dialog_message);
    if (verifyEmail) {
      message = context.getResources().getString(R.string.register_completed_dialog_message_verify_email);
    }

    return new AlertDialogFragment.Builder()
        .setNegativeBtnString(android.R.string.yes)
        .setMessage(message)
        .setTitle(context.getResources().getString(R.string.register_completed_dialog_title))
        .setCancelable(false)
        .setTag(REGISTRATION_SUCCESS_TAG)
        .build();
  }
}
