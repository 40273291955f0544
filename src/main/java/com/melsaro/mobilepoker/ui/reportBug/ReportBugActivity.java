/*
 * Lets a player file a bug report by picking a place from a spinner, typing a description and
 * optionally attaching an image, then sends it to the server and reports the result in a dialog.
 * The Send button is enabled only while a real place (not the first placeholder entry) is chosen
 * and the description is non-empty. Once the game service connects, a player blocked from
 * reporting sees a dialog that closes the screen. Sending shows a waiting dialog, and
 * onBugReported dismisses it before showing the outcome.
 */
package com.melsaro.mobilepoker.ui.reportBug;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.requests.BugReportRequest;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.core.controlers.ReportBugCallback;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.storage.FeatureBannerPreferenceStorage;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;
import com.melsaro.mobilepoker.util.AlertDialogFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportBugActivity extends StockActivity implements ReportBugCallback {

    private static final String DIALOG_TAG = "ReportBugActivity.InfoDialog";
    /**
     * Request code for the image picker, checked again in onActivityResult to know the result
     * belongs to that picker.
     */
    private static final int ACTIVITY_REQUEST_PICK_FILE = 0;

    /**
     * Stays null until the user picks an image, in which case the report is sent without an
     * attachment.
     */
    private Bitmap issueBitmap = null;
    /**
     * Filled in onGameServiceConnected, so a report sent before the service connects carries null
     * here.
     */
    private String platform;

    @Override
    protected void initActivityViews(ScreenOrientation orientation,  Bundle savedInstanceState) {
        super.initActivityViews(orientation, savedInstanceState);

        PokerSpinner titleSpinner = findViewById(R.id.report_bug_title);
        PokerEditText descriptionEditText = findViewById(R.id.report_bug_description);
        PokerButton imageButton = findViewById(R.id.report_bug_upload_image);

        PokerButton sendButton = findViewById(R.id.report_bug_send);
        PokerButton cancelButton = findViewById(R.id.report_bug_cancel);

        List<String> titles = createTitleList();
        titleSpinner.setItems(PokerSpinner.createFromStringItems(titles));

        titleSpinner.setOnItemSelectedListener(new PokerSpinner.OnItemSelectedListener<PokerSpinner.PokerSpinnerItem>() {
            @Override
            public void onItemSelected(final int position, final PokerSpinner.PokerSpinnerItem selectedItem) {
                // Position 0 is the placeholder title, so choosing it or leaving the description
                // empty keeps Send disabled.
                sendButton.setEnabled(position != 0 && !TextUtils.isEmpty(descriptionEditText.getText()));
            }
        });

        // Applies the same rule as the spinner listener but from the text side, so whichever
        // control changes last decides the button state.
        descriptionEditText.setOnTextChangeCallback((s, start, before, count) ->
                sendButton.setEnabled(titleSpinner.getSelectedItem().getId() != 0 && !TextUtils.isEmpty(s)));

        // Starts disabled because the spinner shows the placeholder and the description is empty
        // at first.
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(v -> {
            String title = titleSpinner.getSelectedItem().getValue();
            Editable text = descriptionEditText.getText();
            // The button state checks the raw text, but the trimmed text is checked again here: a
            // description of only spaces enables Send, trims to "", and the click sends nothing.
            String description = text == null ? "" : text.toString().trim();
            // Compares against the placeholder string itself rather than the position, so the
            // placeholder is never sent as a place.
            if (!titles.get(0).equals(title) && !TextUtils.isEmpty(description)) {
                sendReport(title, description);
            }
        });

        cancelButton.setOnClickListener(v -> finish());
        imageButton.setOnClickListener(v -> ImageUtil.openImagePicker(this, ACTIVITY_REQUEST_PICK_FILE));
    }

    /**
     * Index 0 is a localized placeholder prompt and must stay first, since the enable checks and
     * the send check treat entry 0 as "no place chosen".
     */
    private List<String> createTitleList() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.report_a_bug_place_of_bug));
        list.add("Login");
        list.add("Lobby");
        list.add("Game Rules");
        list.add("Cash Game Table");
        list.add("Tournament");
        list.add("Cashier");
        list.add("Menu");
        list.add("Other");

        return list;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        //check if user can report bug
        if (pokerData.getMemberProfile().isReportingBlocked()) {
            // A blocked player gets a dialog whose callback finishes the activity, so the form
            // can't be used; the platform value below is still stored.
            FeatureBannerHandler featureBannerHandler = new FeatureBannerHandler(pokerData.getSettings().getFeatureBannerList(),
                    pokerData.getSettings().getEmailTemplates(),
                    new FeatureBannerPreferenceStorage(this));

            String errorBannerMessage = featureBannerHandler.getErrorBannerMessage(this, ErrorType.REPORT_BUG_BLOCKED.getValue());
            // Uses the server-configured banner text for the blocked error when there is one,
            // otherwise the local string.
            String title = errorBannerMessage == null ? getString(R.string.report_bug_blocked) : errorBannerMessage;
            AndroidUtil.showAlertDialog(this, DIALOG_TAG, title).setCallback((resultCode, data) -> finish());
        }

        // Concatenating with "" turns the platform version into a String whatever its type.
        this.platform = "" + pokerData.getServerConfigData().getPlatformVersion();
    }

    @Override
    protected int getLayout(final ScreenOrientation screenOrientation) {
        return R.layout.activity_report_bug;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.report_a_bug);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick (result not OK) keeps any image chosen earlier.
        if (requestCode == ACTIVITY_REQUEST_PICK_FILE && resultCode == RESULT_OK) {
            this.issueBitmap = ImageUtil.getImageFromIntent(this, data);
        }
    }

    private void sendReport(final String place, final String description) {
        // The optional image is Base64-encoded only at send time, with 500 passed as given to the
        // encoder.
        String base64Issue =
                this.issueBitmap == null
                        ? null
                        : ImageUtil.getBase64FromImage(this.issueBitmap, 500);

        // The report carries the place, trimmed description, optional image, platform and a fixed
        // version string; the waiting dialog is then shown until onBugReported cancels it.
        this.sendMessage(BugReportRequest.create(place, description, base64Issue, platform, "2.5.2.378"));
        showWaitingDialog();
    }

    @Override
    public void onBugReported(int errorCode, List<FeatureBanner> featureBannerList, String emailTemplates) {

        // Cancels the waiting dialog first so it never stays open, whatever the result.
        AlertDialogFragment.cancelIndeterminate(
                getSupportFragmentManager(), AlertDialogFragment.IndeterminateDialogType.WAITING);

        String errorMessage = "";

        FeatureBannerHandler featureBannerHandler = new FeatureBannerHandler(featureBannerList,
                emailTemplates,
                new FeatureBannerPreferenceStorage(this));

        // Code 0 means success; each of the three known report errors maps to its own local
        // message, and any other code leaves the message empty.
        if (errorCode == 0) {
            errorMessage = getString(R.string.report_bug_successful);
        } else if (errorCode == ErrorType.REPORT_BUG_DISABLED.getValue()) {

            errorMessage = getString(R.string.report_bug_disabled);
        } else if (errorCode == ErrorType.REPORT_BUG_BLOCKED.getValue()) {

            errorMessage = getString(R.string.report_bug_blocked);
        } else if (errorCode == ErrorType.REPORT_BUG_EXCEPTION.getValue()) {

            errorMessage = getString(R.string.report_bug_exception);
        }

        // A banner message configured for this error code replaces the local text.
        String errorBannerMessage = featureBannerHandler.getErrorBannerMessage(this, errorCode);
        if (errorBannerMessage != null) {
            errorMessage = errorBannerMessage;
        }

        // With an unknown code and no banner the message stays empty: no dialog appears and the
        // screen stays open after the waiting dialog closes.
        if (!TextUtils.isEmpty(errorMessage)) {
            AndroidUtil.showAlertDialog(this, DIALOG_TAG, errorMessage).setCallback((resultCode, data) -> finish());
        }

    }

    private void showWaitingDialog() {
        AlertDialogFragment.createIndeterminate(
                getSupportFragmentManager(),
                getResources().getString(R.string.sending),
                AlertDialogFragment.IndeterminateDialogType.WAITING);
    }

}
