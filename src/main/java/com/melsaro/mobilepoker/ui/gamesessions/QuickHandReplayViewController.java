/*
 * Drives the quick hand replay layout and sends every navigation choice out through
 * OpenHandReplayCallback; it never talks to the server itself. initView finds the views and sets
 * up three things. The first is a cash/tournament toggle whose state is which text view is
 * enabled. The second is a pair of mutually exclusive radio options: a session count from a
 * spinner, or a from/to date pair set through date pickers. The third is the show-games button
 * that reads both. initListeners must run after initView, because it attaches listeners to views
 * found there, and before any show-games tap, because that handler also calls the stored callback.
 */
package com.melsaro.mobilepoker.ui.gamesessions;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.table.TableSessionType;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;
import com.melsaro.mobilepoker.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

class QuickHandReplayViewController extends StockViewController<Void> {

    private PokerButton last10HandsButton;
    private PokerEditText handIdEditText;
    private ImageView handIdSubmitImageView;
    private PokerSpinner<PokerSpinner.PokerSpinnerItem> amountOfSessionsPokerSpinner;
    private RadioButton amountOfSessionsRadioButton;
    private ViewGroup customDateContainer;
    private RadioButton customDateRadioButton;
    private OpenHandReplayCallback openHandReplayCallback;
    /**
     * Label colours read once in initView; they mark which of the two radio options is currently
     * selected.
     */
    private int activeColor;
    private int inactiveColor;

    @Override
    protected void initView() {
        activeColor = resources.getColor(R.color.activeText);
        inactiveColor = resources.getColor(R.color.inactiveText);

        last10HandsButton = activityRootView.findViewById(R.id.quick_hand_replay_last_ten_hands);
        handIdEditText = activityRootView.findViewById(R.id.quick_hand_replay_hand_id_edit_text);
        // Once the input is long enough to overflow a long, drop the last typed character if it no longer parses
        handIdEditText.setOnTextChangeCallback((charSequence, start, before, count) -> {
            // Any 18-digit number fits in a long, whose largest value has 19 digits. So parsing is
            // only tried from the 19th character on. For example, 20 nines fail to parse and are
            // cut back to 19, and those 19 nines still exceed the maximum.
            if (charSequence != null && charSequence.length() > 18) {
                try {
                    Long.parseLong(charSequence.toString());
                } catch (Exception e) {
                    handIdEditText.setText(charSequence.toString().substring(0, charSequence.length() - 1));
                    // The old length minus one is the new text's length, so the cursor lands at
                    // the end of the shortened text.
                    handIdEditText.setSelection(charSequence.length() - 1);
                }
            }
        });
        handIdSubmitImageView = activityRootView.findViewById(R.id.quick_hand_replay_hand_id_submit);
        ImageView cashSessionsImageView = activityRootView.findViewById(R.id.quick_hand_replay_cash_sessions_image);
        PokerTextView cashSessionsTextView = activityRootView.findViewById(R.id.quick_hand_replay_cash_sessions_text);
        ViewGroup cashSessionsContainer = activityRootView.findViewById(R.id.quick_hand_replay_cash_sessions_container);
        ImageView tournamentSessionsImageView = activityRootView.findViewById(R.id.quick_hand_replay_tournaments_sessions_image);
        PokerTextView tournamentSessionsTextView = activityRootView.findViewById(R.id.quick_hand_replay_tournaments_sessions_text);
        ViewGroup tournamentSessionsContainer = activityRootView.findViewById(R.id.quick_hand_replay_tournaments_sessions_container);
        amountOfSessionsPokerSpinner = activityRootView.findViewById(R.id.quick_hand_replay_number_of_last_sessions);
        amountOfSessionsRadioButton = activityRootView.findViewById(R.id.quick_hand_replay_number_of_sessions_radio_button);
        customDateRadioButton = activityRootView.findViewById(R.id.quick_hand_replay_custom_date_sessions_radio_button);
        customDateContainer = activityRootView.findViewById(R.id.quick_hand_replay_custom_date_container);
        ViewGroup customDateFromContainer = activityRootView.findViewById(R.id.quick_hand_replay_custom_date_from_container);
        ViewGroup customDateToContainer = activityRootView.findViewById(R.id.quick_hand_replay_custom_date_to_container);
        PokerTextView customDateFromTextView = activityRootView.findViewById(R.id.quick_hand_replay_custom_date_from);
        PokerTextView customDateToTextView = activityRootView.findViewById(R.id.quick_hand_replay_custom_date_to);
        PokerButton showGamesButton = activityRootView.findViewById(R.id.quick_hand_replay_show_games);

        // Each handler sets both sides, so after any tap exactly one label is enabled. The
        // show-games handler reads cashSessionsTextView.isEnabled() to choose RING or TOURNAMENT.
        cashSessionsContainer.setOnClickListener(view -> {
            tournamentSessionsImageView.setImageResource(R.drawable.lobby_icon_tourney_inactive);
            cashSessionsImageView.setImageResource(R.drawable.lobby_icon_ring_active);
            cashSessionsTextView.setEnabled(true);
            tournamentSessionsTextView.setEnabled(false);
        });

        tournamentSessionsContainer.setOnClickListener(view -> {
            tournamentSessionsImageView.setImageResource(R.drawable.lobby_icon_tourney_active);
            cashSessionsImageView.setImageResource(R.drawable.lobby_icon_ring_inactive);
            tournamentSessionsTextView.setEnabled(true);
            cashSessionsTextView.setEnabled(false);
        });
        // The screen starts on cash games, as a tap on them leaves it.
        cashSessionsContainer.callOnClick();

        // Only the custom-date label gets a starting colour here; the spinner's colour is set when
        // the amount radio changes state.
        customDateRadioButton.setTextColor(inactiveColor);
        amountOfSessionsPokerSpinner.setItems(createSpinnerItems());
        // Tapping the spinner selects its radio option, which through onAmountOptionSelected
        // unchecks the custom-date option.
        amountOfSessionsPokerSpinner.setOnClickListener(view -> amountOfSessionsRadioButton.setChecked(true));
        // Each listener unchecks the other button when its own is checked. That fires the other
        // listener with false, which restores its inactive colour, and for custom dates also hides
        // the date container.
        amountOfSessionsRadioButton.setOnCheckedChangeListener((compoundButton, checked) -> onAmountOptionSelected(checked));
        customDateRadioButton.setOnCheckedChangeListener((compoundButton, checked) -> onCustomDateOptionSelected(checked));

        // A single calendar for today fills both date fields and is the starting date of both
        // pickers. It is never changed, so a picker always opens on today rather than on the date
        // already shown.
        Calendar currentCalendar = Calendar.getInstance();
        setDateToView(customDateFromTextView, currentCalendar);
        setDateToView(customDateToTextView, currentCalendar);

        customDateFromContainer.setOnClickListener(view -> showDatePicker(customDateFromTextView, currentCalendar));
        customDateToContainer.setOnClickListener(view -> showDatePicker(customDateToTextView, currentCalendar));

        showGamesButton.setOnClickListener(view -> {
            TableSessionType sessionType = cashSessionsTextView.isEnabled() ? TableSessionType.RING : TableSessionType.TOURNAMENT;

            // Unless custom dates are checked, the spinner's count is used, even when neither
            // radio button is checked.
            if (customDateRadioButton.isChecked()) {
                handleCustomDates(customDateFromTextView, customDateToTextView, sessionType);
            } else {
                // The item id is the session count itself (5, 10, 20 or 50), as built in
                // createSpinnerItems.
                handleSessionNumber(amountOfSessionsPokerSpinner.getSelectedItem().getId(), sessionType);
            }
        });
    }

    public void initListeners(OpenHandReplayCallback openHandReplayCallback) {
        this.openHandReplayCallback = openHandReplayCallback;

        last10HandsButton.setOnClickListener(view -> this.openHandReplayCallback.openLast10Hands());

        handIdSubmitImageView.setOnClickListener(view -> {
            Editable handIdText = handIdEditText.getText();
            // Null or empty text does nothing.
            if (handIdText != null && !TextUtils.isEmpty(handIdText.toString())) {
                // Text that does not parse as a long is dropped silently, so no request goes out
                // and the user sees no error.
                try {
                    long handId = Long.parseLong(handIdText.toString());
                    this.openHandReplayCallback.openHandWithId(handId);
                } catch (Exception ignored) {
                }
            }
        });
    }

    private void onCustomDateOptionSelected(boolean checked) {
        // The from/to fields are visible only while this option is checked; GONE also removes
        // their space from the layout.
        customDateContainer.setVisibility(checked ? View.VISIBLE : View.GONE);
        customDateRadioButton.setTextColor(checked ? activeColor : inactiveColor);
        if (checked) {
            amountOfSessionsRadioButton.setChecked(false);
        }
    }

    private void onAmountOptionSelected(boolean checked) {
        amountOfSessionsPokerSpinner.setTextColor(checked ? activeColor : inactiveColor);
        if (checked) {
            customDateRadioButton.setChecked(false);
        }
    }

    private void handleSessionNumber(int sessionAmount, TableSessionType sessionType) {
        openHandReplayCallback.openTableSessions(sessionType, sessionAmount);
    }

    /**
     * Both shown dates are in MM/dd/yyyy form and are turned into server date strings by DateUtil.
     * If validDates fails, the button press does nothing.
     */
    private void handleCustomDates(PokerTextView customDateFromTextView, PokerTextView customDateToTextView, TableSessionType sessionType) {
        if (validDates(customDateFromTextView, customDateToTextView)) {
            openHandReplayCallback.openTableSessions(
                    sessionType,
                    DateUtil.createServerDateFromMMddYYYY(customDateFromTextView.getText().toString()),
                    DateUtil.createServerDateFromMMddYYYY(customDateToTextView.getText().toString())
            );
        }
    }

    /**
     * Checks only shape, not calendar sense: both texts must be non-null and split on "/" into
     * exactly three parts. Text written by setDateToView, such as two-digit month, two-digit day
     * and four-digit year joined by slashes, gives three parts.
     */
    private boolean validDates(PokerTextView customDateFromTextView, PokerTextView customDateToTextView) {
        CharSequence customDateFromText = customDateFromTextView.getText();
        CharSequence customDateToText = customDateToTextView.getText();

        if (customDateFromText == null || customDateToText == null) {
            return false;
        } else if (customDateFromText.toString().split("/").length != 3) {
            return false;
        } else return customDateToText.toString().split("/").length == 3;
    }

    private void showDatePicker(PokerTextView textView, Calendar currentCalendar) {
        DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, month, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            // The picker's month is zero-based like Calendar's, so it passes straight through. The
            // fresh instance keeps today's time of day, which the date-only format ignores.
            calendar.set(year, month, dayOfMonth);
            setDateToView(textView, calendar);
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context,
                onDateSetListener,
                currentCalendar.get(Calendar.YEAR),
                currentCalendar.get(Calendar.MONTH),
                currentCalendar.get(Calendar.DATE)
        );
        datePickerDialog.show();
    }

    private void setDateToView(PokerTextView textView, Calendar calendar) {
        // The pattern must stay MM/dd/yyyy: validDates counts its slash-separated parts, and
        // handleCustomDates hands this text to DateUtil.createServerDateFromMMddYYYY.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        textView.setText(dateFormat.format(calendar.getTime()));
    }

    /**
     * Each item's id equals its session count and its label is last_amount_of_sessions formatted
     * with that count. The show-games button passes the selected id on as sessionAmount.
     */
    private List<PokerSpinner.PokerSpinnerItem> createSpinnerItems() {
        List<PokerSpinner.PokerSpinnerItem> items = new ArrayList<>();

        items.add(new PokerSpinner.PokerSpinnerItem(5, context.getString(R.string.last_amount_of_sessions, 5), null));
        items.add(new PokerSpinner.PokerSpinnerItem(10, context.getString(R.string.last_amount_of_sessions, 10), null));
        items.add(new PokerSpinner.PokerSpinnerItem(20, context.getString(R.string.last_amount_of_sessions, 20), null));
        items.add(new PokerSpinner.PokerSpinnerItem(50, context.getString(R.string.last_amount_of_sessions, 50), null));

        return items;
    }

    /**
     * Implemented by QuickHandReplayActivity. The controller calls it with a date range or a count
     * for table sessions, a parsed hand id, or a request for the last hands.
     */
    interface OpenHandReplayCallback {
        void openTableSessions(TableSessionType tableSessionType, String fromDate, String toDate);

        void openTableSessions(TableSessionType tableSessionType, int sessionAmount);

        void openHandWithId(long handId);

        void openLast10Hands();
    }

}
