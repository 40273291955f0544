/*
 * Stores every dialog setting in the fragment's argument Bundle, which is kept when the fragment
 * is recreated. When the base class asks for them, it builds a plain alert, a single-choice list
 * or a progress dialog from those arguments. Builder.build writes the arguments, getLayout picks
 * the layout, and onDialogViewCreated fills the dialog. Button and item clicks go to an
 * AlertDialogCallback, which comes from setCallback or else from the host Context in onAttach, and
 * is dropped in onDetach. Static helpers find, show and dismiss fragments by tag. Indeterminate
 * progress dialogs get one tag per IndeterminateDialogType, so a repeated request for the same
 * kind reuses the existing fragment.
 */
package com.melsaro.mobilepoker.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.ArrayList;

public class AlertDialogFragment extends StockDialogFragment {
  private static final String TAG = AlertDialogFragment.class.getSimpleName();

  /**
   * Comes from setCallback or from the host Context in onAttach. It is cleared in onDetach and is
   * never written to the arguments.
   */
  private AlertDialogCallback alertDialogCallback;

  /**
   * Joined with an IndeterminateDialogType name to make one FragmentManager tag per kind. For
   * example, CONNECTION gives AlertDialogFragment_INDETERMINATE_CONNECTION.
   */
  private static final String INDETERMINATE_TAG = TAG + "_INDETERMINATE_";

  /**
   * Keys into the argument Bundle, written by Builder.build and read by getLayout,
   * onDialogViewCreated and updateProgress.
   */
  private static final String PARAM_MESSAGE = TAG + ".PARAM_MESSAGE";
  private static final String PARAM_TITLE = TAG + ".PARAM_TITLE";
  private static final String PARAM_ICON = TAG + ".PARAM_ICON";
  private static final String PARAM_CANCELABLE = TAG + ".PARAM_CANCELABLE";
  private static final String PARAM_POSITIVE_BTN_STRING = TAG + ".PARAM_POSITIVE_BTN_STRING";
  private static final String PARAM_SECOND_POSITIVE_BTN_STRING =
      TAG + ".PARAM_SECOND_POSITIVE_BTN_STRING";
  private static final String PARAM_NEGATIVE_BTN_STRING = TAG + ".PARAM_NEGATIVE_BTN_STRING";
  /**
   * The tag handed back to the callback comes from Builder.setTag. It can differ from the
   * FragmentManager tag used to show the fragment.
   */
  private static final String PARAM_TAG = TAG + ".tag_param";
  private static final String PARAM_CHECKED_ITEM = TAG + ".checked_item_param";
  private static final String PARAM_VALUES = TAG + ".values_param";
  private static final String PARAM_INDETERMINATE = TAG + ".indeterminate_param";
  private static final String PARAM_IS_PROGRESS_DIALOG = TAG + ".is_progress_dialog_param";
  private static final String PARAM_MAX_PROGRESS = TAG + ".max_progress_param";
  private static final String PARAM_BUNDLE = TAG + ".bundle";

  public static AlertDialogFragment findFragmentByTag(String tag,
                                                      FragmentManager fragmentManager) {
    // Returns null when nothing is registered under the tag. The cast throws ClassCastException if
    // a fragment of another type holds that tag.
    return (AlertDialogFragment) fragmentManager.findFragmentByTag(tag);
  }

  public static void cancel(FragmentManager fragmentManager,
                            String tag) {
    AlertDialogFragment alertDialogFragment =
        (AlertDialogFragment) fragmentManager.findFragmentByTag(tag);

    // Because of the isAdded check, calling this for a dialog that was never shown or is already
    // gone does nothing.
    if (alertDialogFragment != null && alertDialogFragment.isAdded()) {
      alertDialogFragment.dismiss();
    }
  }

  public static void createIndeterminate(FragmentManager fragmentManager,
                                         String message,
                                         IndeterminateDialogType dialogType) {
    String mTag = INDETERMINATE_TAG + dialogType.name();

    AlertDialogFragment alertDialogFragment =
        (AlertDialogFragment) fragmentManager.findFragmentByTag(mTag);

    // An existing fragment keeps its original message; the message passed in here is only used
    // when no fragment is found.
    if (alertDialogFragment == null) {
      alertDialogFragment = new AlertDialogFragment.Builder()
          .setIsIndeterminate(true)
          .setIsProgressDialog(true)
          .setCancelable(false)
          .setMessage(message)
          .build();
    }

    if (!alertDialogFragment.isAdded()) {
      try {
        alertDialogFragment.setCancelable(false);
        // Exceptions from showNow are only logged, so the progress dialog can fail to appear
        // without the caller knowing.
        alertDialogFragment.showNow(fragmentManager, mTag);
      } catch (Exception e) {
        PokerLog.d(INDETERMINATE_TAG, e.getMessage());
      }
    }
  }

  /**
   * Uses the same tag scheme as createIndeterminate, so only the dialog of that kind is dismissed,
   * and nothing happens if none is shown.
   */
  public static void cancelIndeterminate(FragmentManager fragmentManager, IndeterminateDialogType dialogType) {
    String mTag = INDETERMINATE_TAG + dialogType.name();
    AlertDialogFragment.cancel(fragmentManager, mTag);
  }

  /**
   * Uses the asynchronous show rather than showNow. It skips a null manager or a fragment that is
   * already added.
   */
  public void showDialog(FragmentManager fragmentManager, String tag) {
    if (!isAdded() && fragmentManager != null) {
      show(fragmentManager, tag);
    }
  }

  public enum IndeterminateDialogType {
    CONNECTION,
    AUTHENTICATING,
    WAITING,
    CREATE_ACCOUNT,
    VERIFYING
  }

  @Override
  protected int getLayout() {
    AlertDialogFragment dialog = AlertDialogFragment.this;

    // Progress plus indeterminate selects the spinner layout and progress alone the horizontal
    // bar. Any non-progress dialog uses the alert layout, and the indeterminate flag alone has no
    // effect.
    if (dialog.getArguments().getBoolean(PARAM_IS_PROGRESS_DIALOG)
        && dialog.getArguments().getBoolean(PARAM_INDETERMINATE)) {
      return R.layout.progress_dialog_fragment_indeterminate_layout;
    } else if (dialog.getArguments().getBoolean(PARAM_IS_PROGRESS_DIALOG)) {
      return R.layout.progress_dialog_fragment_horizontal_layout;
    }

    return R.layout.dialog_alert_dialog_fragment_layout;
  }

  @Override
  protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstance) {
    setTitle(null);

    // Cancelability is read from the arguments, so it is reapplied each time the dialog is
    // rebuilt.
    setCancelable(getArguments().getBoolean(PARAM_CANCELABLE));

    if (getArguments().getBoolean(PARAM_IS_PROGRESS_DIALOG)) {
      createProgressDialog(view);
    } else {
      createAlertDialog(builder);
    }

    // For a progress dialog the builder gets no title, message or buttons; only the view passed in
    // is filled.
    return builder.create();
  }

  private void createProgressDialog(View view) {
    // Indeterminate shows just the message. Determinate starts the counter at 0, sets both the
    // total text and the bar maximum to maxProgress (100 by default), and shows the title as the
    // progress message.
    if (getArguments().getBoolean(PARAM_INDETERMINATE)) {
      ((TextView) view.findViewById(android.R.id.message)).setText(getArguments().getString(PARAM_MESSAGE));
    } else {
      ((TextView) view.findViewById(R.id.progress_percent)).setText(String.valueOf(0));
      int requiredSize = getArguments().getInt(PARAM_MAX_PROGRESS);
      ((TextView) view.findViewById(R.id.progress_number)).setText(String.valueOf(requiredSize));
      ((ProgressBar) view.findViewById(R.id.progress_bar)).setMax(requiredSize);
      ((TextView) view.findViewById(R.id.progress_message)).setText(getArguments().getString(PARAM_TITLE));
    }
  }

  private void createAlertDialog(AlertDialog.Builder builder) {
    builder.setTitle(getArguments().getString(PARAM_TITLE));
    builder.setIcon(getArguments().getInt(PARAM_ICON));

    ArrayList<String> values = getArguments().getStringArrayList(PARAM_VALUES);

    // When choice items were given, the list replaces the message entirely.
    if (!values.isEmpty()) {
      // A selection change only notifies the callback and does not dismiss the dialog.
      builder.setSingleChoiceItems(
          values.toArray(new String[0]),
          getArguments().getInt(PARAM_CHECKED_ITEM),
          (dialog, which) -> {
            if (alertDialogCallback != null) {
              alertDialogCallback.onSelectedItemChanged(dialog, which);
            }
          });
    } else {
      builder.setMessage(getArguments().getString(PARAM_MESSAGE));
    }

    // Each button is added only when its string resource id is non-zero. Zero is the Builder
    // default, so any button that was never set is left out.
    int positiveFlag = getArguments().getInt(PARAM_POSITIVE_BTN_STRING);

    if (positiveFlag != 0) {
      // The callback runs before dismiss and receives the Builder's tag and extra Bundle.
      builder.setPositiveButton(getResources().getString(positiveFlag), (dialog, which) -> {
        if (alertDialogCallback != null) {
          alertDialogCallback.onPositiveButtonClick(getArguments().getString(PARAM_TAG),
              getArguments().getBundle(PARAM_BUNDLE));
        }
        dismiss();
      });
    }

    int secondPositiveFlag = getArguments().getInt(PARAM_SECOND_POSITIVE_BTN_STRING);

    if (secondPositiveFlag != 0) {
      // The second positive action goes in the dialog's neutral button slot.
      builder.setNeutralButton(getResources().getString(secondPositiveFlag), (dialog, which) -> {
        if (alertDialogCallback != null) {
          alertDialogCallback.onSecondPositiveButtonClick(getArguments().getString(PARAM_TAG),
              getArguments().getBundle(PARAM_BUNDLE));
        }
        dismiss();
      });
    }

    int negativeFlag = getArguments().getInt(PARAM_NEGATIVE_BTN_STRING);

    if (negativeFlag != 0) {
      builder.setNegativeButton(getResources().getString(negativeFlag), (dialog, which) -> {
        if (alertDialogCallback != null) {
          alertDialogCallback.onNegativeButtonClick(getArguments().getString(PARAM_TAG),
              getArguments().getBundle(PARAM_BUNDLE));
        }
        dismiss();
      });
    }
  }

  @Override
  protected boolean showLogo() {
    return false;
  }

  @Override
  protected boolean showCloseButton() {
    return false;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);

    // A callback already set through setCallback takes precedence. Otherwise the host Context is
    // used if it implements the interface; a failed cast is only logged, and clicks then go
    // unreported.
    if (alertDialogCallback == null) {
      try {
        alertDialogCallback = (AlertDialogCallback) context;
      } catch (ClassCastException e) {
        PokerLog.e(TAG, e.toString());
      }
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // A callback given through setCallback is lost here too, so after reattachment only the
    // Context fallback applies.
    alertDialogCallback = null;
  }

  public void setCallback(AlertDialogCallback alertDialogCallback) {
    this.alertDialogCallback = alertDialogCallback;
  }

  /**
   * Valid only once the dialog exists; it returns the list view that shows the single-choice
   * items.
   */
  public View getListView() {
    return ((AlertDialog) getDialog()).getListView();
  }

  public void updateProgress(int progress) {
    // Does nothing unless the fragment is attached and is a determinate progress dialog, so calls
    // before showing or on other dialogs are ignored.
    if (isAdded()
        && getArguments().getBoolean(PARAM_IS_PROGRESS_DIALOG)
        && !getArguments().getBoolean(PARAM_INDETERMINATE)) {
      ProgressBar progressBar = getDialog().findViewById(R.id.progress_bar);
      PokerTextView progressLabel = getDialog().findViewById(R.id.progress_percent);

      if (progressBar != null && progressLabel != null) {
        progressBar.setProgress(progress);
        // The label shows the raw value passed in. For example, 37 with a maximum of 200 shows 37.
        progressLabel.setText(String.valueOf(progress));
      }
    }
  }

  /**
   * Only onPositiveButtonClick must be implemented; the other hooks are no-ops by default.
   */
  public interface AlertDialogCallback {
    void onPositiveButtonClick(String tag, Bundle bundle);

    default void onSecondPositiveButtonClick(String tag, Bundle bundle) {
    }

    default void onNegativeButtonClick(String tag, Bundle bundle) {
    }

    default void onSelectedItemChanged(DialogInterface dialog, int which) {
    }
  }

  public static class Builder {
    private String title, message, tag;
    private int positiveBtnString, negativeBtnString, icon, checkedItem, maxProgress, secondPositiveBtnString;
    private boolean cancelable, isProgress, isIndeterminate;
    private ArrayList<String> values;
    private Bundle bundle;

    /**
     * Defaults are an empty title and message, no buttons (0), not cancelable, no choice items and
     * a maximum progress of 100. Tag and bundle stay null.
     */
    public Builder() {
      title = "";
      message = "";
      positiveBtnString = 0;
      secondPositiveBtnString = 0;
      negativeBtnString = 0;
      icon = 0;
      cancelable = false;
      values = new ArrayList<>();
      checkedItem = 0;
      isProgress = false;
      isIndeterminate = false;
      maxProgress = 100;
    }

    public Builder setTag(String tag) {
      this.tag = tag;
      return this;
    }

    public Builder setBundle(Bundle bundle) {
      this.bundle = bundle;
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setMessage(String message) {
      this.message = message;
      return this;
    }

    public Builder setNegativeBtnString(int negativeBtnString) {
      this.negativeBtnString = negativeBtnString;
      return this;
    }

    public Builder setPositiveBtnString(int positiveBtnString) {
      this.positiveBtnString = positiveBtnString;
      return this;
    }

    public Builder setSecondPositiveBtnString(int secondPositiveBtnString) {
      this.secondPositiveBtnString = secondPositiveBtnString;
      return this;
    }

    public Builder setIcon(int icon) {
      this.icon = icon;
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    /**
     * checkedItem is the index selected when the list first appears.
     */
    public Builder setSingleChoiceItems(ArrayList<String> values, int checkedItem) {
      this.values = values;
      this.checkedItem = checkedItem;
      return this;
    }

    public Builder setIsProgressDialog(boolean isProgress) {
      this.isProgress = isProgress;
      return this;
    }

    public Builder setIsIndeterminate(boolean isIndeterminate) {
      this.isIndeterminate = isIndeterminate;
      return this;
    }

    public Builder setMaxProgress(int maxProgress) {
      this.maxProgress = maxProgress;
      return this;
    }

    /**
     * Each call makes a new fragment and a new argument Bundle, so one Builder can produce several
     * independent dialogs.
     */
    public AlertDialogFragment build() {
      AlertDialogFragment dialogFragment = new AlertDialogFragment();

      Bundle bundle = new Bundle();
      bundle.putString(PARAM_MESSAGE, message);
      bundle.putString(PARAM_TITLE, title);
      bundle.putInt(PARAM_POSITIVE_BTN_STRING, positiveBtnString);
      bundle.putInt(PARAM_SECOND_POSITIVE_BTN_STRING, secondPositiveBtnString);
      bundle.putInt(PARAM_NEGATIVE_BTN_STRING, negativeBtnString);
      bundle.putInt(PARAM_ICON, icon);
      bundle.putStringArrayList(PARAM_VALUES, values);
      bundle.putInt(PARAM_CHECKED_ITEM, checkedItem);
      bundle.putBoolean(PARAM_CANCELABLE, cancelable);
      bundle.putString(PARAM_TAG, tag);
      bundle.putBoolean(PARAM_IS_PROGRESS_DIALOG, isProgress);
      bundle.putBoolean(PARAM_INDETERMINATE, isIndeterminate);
      bundle.putInt(PARAM_MAX_PROGRESS, maxProgress);
      bundle.putBundle(PARAM_BUNDLE, this.bundle);

      dialogFragment.setArguments(bundle);

      return dialogFragment;
    }
  }
}
