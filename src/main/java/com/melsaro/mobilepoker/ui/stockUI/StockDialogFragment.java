/*
 * Base class for the app's dialogs. onCreateDialog wraps the subclass layout in a card with a
 * shared toolbar and background, then hands the view and an AlertDialog.Builder to
 * onDialogViewCreated. A GameServiceConnection is created in onActivityCreated, started in onStart
 * only if the activity reports the service running, stopped in onStop and released in onDestroy.
 * When the service connects with data, the language controller and optional section pager are set
 * up, and the subclass hook runs only for a logged-in or logging-in user. Outgoing messages go
 * through the connection while it exists.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.card.MaterialCardView;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.TranslatableData;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.core.controlers.Callback;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.common.NullSectionPagerUIController;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.common.SectionPagerUIController;
import com.melsaro.mobilepoker.ui.login.LanguageController;
import com.melsaro.mobilepoker.ui.login.NullLanguageController;
import com.melsaro.mobilepoker.ui.views.buttons.PokerCloseButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.Objects;

public abstract class StockDialogFragment extends DialogFragment
    implements Callback, GameServiceConnection.GameServiceConnectionListener, UIMessageSender {

  /**
   * Null before onActivityCreated and after onDestroy, which is why the send methods and onStop
   * check it.
   */
  private GameServiceConnection gameServiceConnection;
  /**
   * True only between onResume and onPause; dismiss reads it to choose between a normal dismissal
   * and one that allows state loss.
   */
  private boolean isSafeToCommit = false;

  /**
   * Starts as the null implementation; the real controller replaces it only when the service
   * connects with data.
   */
  private LanguageController languageController = new NullLanguageController();
  private SectionPagerUIController sectionPagerUIController = new NullSectionPagerUIController();
  /**
   * Set from getSectionPagerAdapter in onCreateDialog; onGameServiceConnected initialises the
   * pager only if it is non-null.
   */
  private SectionPagerAdapter sectionPagerAdapter = null;
  private PokerTextView title;
  private PokerCloseButton closeButton;
  private ImageView logoImage;
  private MaterialCardView cardView;
  private View cardViewBackground;

  @Override
  public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
    // Created before super, so the connection already exists when onStart later calls
    // startConnection on it.
    gameServiceConnection = new GameServiceConnection(this);
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.PokerDialogTheme);
  }

  @Override
  public View onCreateView(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container,
      @Nullable final Bundle savedInstanceState
  ) {
    // Temporal hack to fix immersive mode for dialogs.
    hackImmersiveMode(Objects.requireNonNull(getDialog()).getWindow());

   // The window width is capped at the dialog_max_width dimension; for example, a 1080 px wide
   // display with a 600 px limit gives a 600 px wide dialog, while height wraps the content.
   int widthPixelValue = getResources().getDisplayMetrics().widthPixels;
    int maxWidthDimen = getResources().getDimensionPixelSize(R.dimen.dialog_max_width);
    getDialog().getWindow().setLayout(Math.min(widthPixelValue,maxWidthDimen), ViewGroup.LayoutParams.WRAP_CONTENT);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @NonNull
  @Override
  public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    StockActivity activity = getStockActivity();
    LayoutInflater inflater = LayoutInflater.from(activity);
    View view;
    // The outer container layout is chosen by the activity's orientation; both layouts must
    // provide the card, toolbar and children-container ids looked up below.
    if (activity.getScreenOrientation().isAnyPortrait()) {
      view = inflater.inflate(R.layout.stock_dialog_layout_portrait_container, null);
    } else {
      view = inflater.inflate(R.layout.stock_dialog_layout_landscape_container, null);
    }
    cardView = view.findViewById(R.id.stock_dialog_card_view);
    cardViewBackground = cardView.findViewById(R.id.stock_dialog_card_view_background);
    handleDialogToolbar(view);
    FrameLayout container = view.findViewById(R.id.stock_dialog_children_container);
    // The subclass layout from getLayout is inflated into the shared container, so its views exist
    // before onDialogViewCreated receives the whole view.
    container.addView(inflater.inflate(getLayout(), null));
    // Must run after the card view and its background view are found above, since it changes their
    // background and visibility.
    updateBackground();

    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.PokerDialogTheme);
    builder.setView(view);

    sectionPagerAdapter = getSectionPagerAdapter();
    if (sectionPagerAdapter != null) {
      // The pager controller is only created here; it is initialised with the adapter later, in
      // onGameServiceConnected.
      sectionPagerUIController =
          StockViewController.Factory.create(new SectionPagerUIController(), activity, this, view);
    }
    // Runs after handleDialogToolbar so that logoImage and closeButton are already assigned; it
    // overrides the logo visibility set there.
    updateCantobyteFields();
    return onDialogViewCreated(view, builder, savedInstanceState);
  }

  private void handleDialogToolbar(View parent) {
    ViewGroup titleContainer = parent.findViewById(R.id.stock_dialog_title_container);
    closeButton = parent.findViewById(R.id.stock_dialog_close);
    // Every close press first runs the onCloseButtonPressed hook and then dismisses through the
    // overridden dismiss.
    closeButton.setOnClickListener(v -> {
      onCloseButtonPressed();
      dismiss();
    });
    closeButton.setVisibility(showCloseButton() ? View.VISIBLE : View.GONE);

    logoImage = parent.findViewById(R.id.stock_dialog_logo);
    logoImage.setVisibility(showLogo() ? View.VISIBLE : View.INVISIBLE);

    int dialogTitle = getDialogTitle();
    title = parent.findViewById(R.id.stock_dialog_title);
    // A title resource of 0 means no title, so the title view is hidden.
    if (dialogTitle != 0) {
      title.setVisibility(View.VISIBLE);
      title.setText(dialogTitle);
    } else {
      title.setVisibility(View.GONE);
    }

    // The whole toolbar row is hidden only when there is no close button, no logo and no title.
    if (showCloseButton() || showLogo() || dialogTitle != 0) {
      titleContainer.setVisibility(View.VISIBLE);
    } else {
      titleContainer.setVisibility(View.GONE);
    }
  }

  private void updateBackground() {
    // Backgrounds have a fixed priority: the cantobyte drawable first, then the subclass drawable
    // from getBackground, then the layout's own background view; when shouldSetBackground is
    // false, all are cleared.
    if (shouldSetBackground()) {
      if (isCantobyte()) {
        Drawable background = ResourcesCompat.getDrawable(
            getResources(), R.drawable.cantobyte_dialog_background, requireContext().getTheme()
        );
        cardView.setBackground(background);
        cardViewBackground.setVisibility(View.GONE);
        return;
      }
      Drawable background = getBackground();
      if (background != null) {
        cardView.setBackground(background);
        cardViewBackground.setVisibility(View.GONE);
      } else {
        cardView.setBackground(null);
        cardViewBackground.setVisibility(View.VISIBLE);
      }
    } else {
      cardView.setBackground(null);
      cardViewBackground.setVisibility(View.GONE);
    }
  }

  @LayoutRes
  protected abstract int getLayout();

  protected abstract Dialog onDialogViewCreated(
      View view, AlertDialog.Builder builder, @Nullable Bundle savedInstanceState
  );

  @Nullable
  protected SectionPagerAdapter getSectionPagerAdapter() {
    return null;
  }

  protected boolean showCloseButton() {
    return true;
  }

  protected boolean showLogo() {
    return true;
  }

  @Nullable
  protected Drawable getBackground() {
    return null;
  }

  @StringRes
  protected int getDialogTitle() {
    return 0;
  }
  protected void onCloseButtonPressed() {
    // Do nothing by default
  }

  protected StockActivity getStockActivity() {
    return (StockActivity) getActivity();
  }

  /**
   * The window is made non-focusable before it is shown and gets the activity's system UI
   * visibility flags, so the dialog opens with the same system UI state as the activity.
   */
  private void hackImmersiveMode(Window window) {
    window.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    );
    window.getDecorView().setSystemUiVisibility(
        getActivity().getWindow().getDecorView().getSystemUiVisibility()
    );

    // Once the dialog is shown, focusability is restored and the window layout is pushed to the
    // WindowManager so the cleared flag takes effect; any exception here is discarded.
    getDialog().setOnShowListener(dialog -> {
      try {
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(
            getDialog().getWindow().getDecorView(), getDialog().getWindow().getAttributes()
        );
      } catch (Exception ignored) {
      }
    });
  }

  @Override
  public void sendLocalMessage(LocalMessageRequest message) {
    if (gameServiceConnection != null) {
      gameServiceConnection.sendLocalMessage(message);
    }
  }

  @Override
  public void sendMessage(MessageRequest message) {
    if (gameServiceConnection != null) {
      gameServiceConnection.sendTextMessage(message);
    }
  }

  @Override
  public void sendRetrofitMessage(RetrofitMessageRequest<?, ?> message) {
    if (gameServiceConnection != null) {
      gameServiceConnection.sendRetrofitMessage(message);
    }
  }

  public boolean isCantobyte() {
    return getStockActivity().isCantobyte();
  }

  @Override
  public void onResume() {
    super.onResume();
    // From here until onPause, a normal dismiss with a state commit is allowed.
    isSafeToCommit = true;
  }

  @Override
  public void onPause() {
    super.onPause();
    isSafeToCommit = false;
  }

  @Override
  public void onStart() {
    super.onStart();
    // If the service is not running, no connection is started, so onGameServiceConnected will not
    // be called for this start.
    if (getStockActivity().isGameServiceRunning()) {
      gameServiceConnection.startConnection(getContext(), this);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    AndroidUtil.hideSoftKeyboard(getStockActivity());
    if (gameServiceConnection != null) {
      gameServiceConnection.stopConnection(getContext());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (gameServiceConnection != null) {
      gameServiceConnection.onDestroy();
    }
    // Clearing the reference makes later send calls and onStop skip the released connection.
    gameServiceConnection = null;
  }

  @Override
  public void onGameServiceDisconnected() {
    // Do nothing by default, to be overridden if needed
  }

  @Override
  public void dismiss() {
    // After onPause the state may already be saved; dismissAllowingStateLoss avoids the
    // IllegalStateException that a plain dismiss could throw then.
    if (isSafeToCommit) {
      super.dismiss();
    } else {
      super.dismissAllowingStateLoss();
    }
  }

  @Override
  public final void onGameServiceConnected(PokerData pokerData, PokerConnection pokerConnection) {
    // Without data nothing is set up, so the language controller stays the null one and the
    // subclass hook does not run.
    if (pokerData.hasData()) {
      languageController = StockViewController.Factory.create(new LanguageController(), getStockActivity());
      languageController.init();
      if (pokerConnection.isUserLoggedIn() || pokerConnection.isUserLoggingIn()) {
        if (sectionPagerAdapter != null) {
          // The bundle from getSectionPagerAdapterBundle carries the swipe flag; tab changes are
          // routed to onTabChangedPosition.
          sectionPagerUIController.init(
              null, sectionPagerAdapter, getSectionPagerAdapterBundle(pokerData)
          );
          sectionPagerUIController.setTabSelectedListener(this::onTabChangedPosition);
        }
        onGameServiceConnected(pokerData);
      }
    }
  }

  private void updateCantobyteFields() {
    // The logo is shown only when both isCantobyte and showLogo are true; in every other case it
    // is hidden but still takes up space.
    logoImage.setVisibility(isCantobyte() && showLogo() ? View.VISIBLE : View.INVISIBLE);
    if (closeButton != null) {
      closeButton.showBackground(!isCantobyte());
    }
  }

  protected void onTabChangedPosition(int position) {
    // Do nothing by default.
  }

  protected void onGameServiceConnected(PokerData pokerData) {
    // Do nothing by default, override to use the actual data
  }

  protected String getStringTranslation(TranslatableData[] translatables) {
    // Before a connection with data, this asks the NullLanguageController.
    return languageController.getStringTranslation(translatables);
  }

  /**
   * Works only after onCreateDialog has assigned the title view; a null text hides the title.
   */
  public void setTitle(String titleText) {
      if (titleText != null) {
          title.setText(titleText);
          title.setVisibility(View.VISIBLE);
      } else {
          title.setVisibility(View.GONE);
      }
  }

  protected Bundle getSectionPagerAdapterBundle(PokerData data) {
    // The base bundle holds only KEY_ENABLE_SWIPE, taken from shouldEnablePagerSwipe; overrides
    // can add entries for the given data.
    Bundle args= new Bundle();
    args.putBoolean(SectionPagerUIController.KEY_ENABLE_SWIPE, shouldEnablePagerSwipe());
    return args;
  }

  protected boolean shouldEnablePagerSwipe() {
    return true;
  }

  protected boolean shouldSetBackground() {
      return true;
  }

  protected ScreenOrientation getOrientation() {
    return getStockActivity().getScreenOrientation();
  }

}
