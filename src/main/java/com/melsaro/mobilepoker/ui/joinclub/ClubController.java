/*
 * Drives the lobby's club section. Settings packed by makeBundle feed updateDataFromSettings,
 * which shows either the join button or the joined-club panel and reports membership through a
 * local message. The club dialogs and info popup answer through ClubDialogCallback: setResult
 * collects their data into a shared bundle, then onDismiss acts on the state, sending a referral
 * request or reopening the join dialog, clears the bundle and closes the caller.
 */
package com.melsaro.mobilepoker.ui.joinclub;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalUserIsInClubRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.requests.AccountSetReferralRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.util.ImageUtil;

public class ClubController extends StockViewController<Void> implements ClubDialogCallback {
    private static final String CLUB_SETTING_CLUB_NAME_KEY = "clubNameBundleKey";
    private static final String CLUB_SETTING_CLUB_DESCRIPTION_KEY = "clubDescriptionBundleKey";
    private static final String CLUB_SETTING_LOBBY_LOGO_KEY = "lobbyLogoPathBundleKey";
    private static final String CLUB_SETTING_TABLE_LOGO_KEY = "tableLogoPathBundleKey";
    private static final String CLUB_SETTING_CLUB_ENABLED = "clubEnabledBundleKey";

    /**
     * Collects data from setResult between a dialog's result and its dismissal; onDismiss empties
     * it each time.
     */
    private final Bundle result = new Bundle();

    @Override
    protected void initView() {
        // Dialogs the fragment manager already holds, such as after recreation, get this
        // controller as their callback again instead of the default one that ignores everything.
        JoinClubDialog.setDialogCallback(fragmentManager, this);
        JoinClubNoResultsDialog.setDialogCallback(fragmentManager, this);
        EditClubInfoDialog.setDialogCallback(fragmentManager, this);
        JoinClubCongratsDialog.setDialogCallback(fragmentManager, this);
        PokerButton joinClubButton = rootView.findViewById(R.id.join_club);
        joinClubButton.setOnClickListener(v -> JoinClubDialog.show(fragmentManager, this));
    }

    /**
     * The keys written here are the ones updateDataFromSettings reads back.
     */
    public static Bundle makeBundle(SettingsData settingsData) {
        String tableClubLogo = settingsData.getTableClubLogo();
        String lobbyClubLogo = settingsData.getLobbyClubLogo();
        String clubDescription = settingsData.getClubDescription();
        String clubName = settingsData.getClubName();
        Bundle bundle = new Bundle();
        bundle.putString(CLUB_SETTING_CLUB_DESCRIPTION_KEY, clubDescription);
        bundle.putString(CLUB_SETTING_LOBBY_LOGO_KEY, lobbyClubLogo);
        bundle.putString(CLUB_SETTING_TABLE_LOGO_KEY, tableClubLogo);
        bundle.putString(CLUB_SETTING_CLUB_NAME_KEY, clubName);
        bundle.putString(CLUB_SETTING_CLUB_NAME_KEY, clubName);
        bundle.putBoolean(CLUB_SETTING_CLUB_ENABLED, settingsData.isClubEnabled());
        return bundle;
    }

    /**
     * The congrats dialog gets the club name, then the panel is refreshed with only the name and
     * enabled flag, so description and logo read as null there.
     */
    public void onJoinToClub(String hostSite, String clubName) {
        Bundle bundle = new Bundle();
        bundle.putString(ClubDialog.CLUB_NAME_RESULT, clubName);
        JoinClubCongratsDialog.show(fragmentManager, this, bundle);
        bundle = new Bundle();
        bundle.putString(CLUB_SETTING_CLUB_NAME_KEY, clubName);
        bundle.putBoolean(CLUB_SETTING_CLUB_ENABLED, true);
        updateDataFromSettings(hostSite, bundle);
    }

    /**
     * Leaving keeps the section enabled but without a name, so updateDataFromSettings shows the
     * join button and reports that the user is not in a club.
     */
    public void onLeave(String hostSite) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(CLUB_SETTING_CLUB_ENABLED, true);
        updateDataFromSettings(hostSite, bundle);
    }


    public void onClubNotFound(String clubName) {
        Bundle bundle = new Bundle(1);
        bundle.putString(ClubDialog.CLUB_NAME_RESULT, clubName);
        JoinClubNoResultsDialog.show(fragmentManager, this, bundle);
    }

    public void updateDataFromSettings(String hostSite, Bundle extra) {
        final PokerButton joinClubBtn = rootView.findViewById(R.id.join_club);
        final LinearLayout joinedClubTable = rootView.findViewById(R.id.edit_club_info);
        // A missing enabled key reads as false, which hides both the join button and the panel.
        boolean isVisible = extra.getBoolean(CLUB_SETTING_CLUB_ENABLED);
        if (!isVisible) {
            joinedClubTable.setVisibility(View.GONE);
            joinClubBtn.setVisibility(View.GONE);
            return;
        }
        String clubDescription = extra.getString(CLUB_SETTING_CLUB_DESCRIPTION_KEY);
        String lobbyClubLogo = extra.getString(CLUB_SETTING_LOBBY_LOGO_KEY);
        String clubName = extra.getString(CLUB_SETTING_CLUB_NAME_KEY);
        // A null or empty name counts as not being in a club.
        if (TextUtils.isEmpty(clubName)) {
            joinedClubTable.setVisibility(View.GONE);
            joinClubBtn.setVisibility(View.VISIBLE);
            uiMessageSender.sendLocalMessage(LocalUserIsInClubRequest.create(false));
        } else {
            uiMessageSender.sendLocalMessage(LocalUserIsInClubRequest.create(true));
            joinClubBtn.setVisibility(View.GONE);
            joinedClubTable.setVisibility(View.VISIBLE);
            AppCompatTextView clubID = joinedClubTable.findViewById(R.id.club_id);
            clubID.setText("");
            AppCompatImageView clubLogo = joinedClubTable.findViewById(R.id.club_image);
            AppCompatTextView clubTitle = joinedClubTable.findViewById(R.id.club_name);
            clubTitle.setText(clubName);
            ((View) joinClubBtn.getParent()).invalidate();
            ImageUtil.setClubImage(lobbyClubLogo, clubLogo, hostSite);
            final AppCompatImageView infoButton = joinedClubTable.findViewById(R.id.info);
            AppCompatImageView editButton = joinedClubTable.findViewById(R.id.edit);
            infoButton.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
            // Each tap builds a new popup dropping below the panel; its leave button reports back
            // through this controller's onDismiss.
            infoButton.setOnClickListener(v -> new ClubInfoPopupWindow(stockActivity, clubDescription, this).setAnchor(joinedClubTable).show());
            editButton.setOnClickListener(v -> EditClubInfoDialog.show(fragmentManager, this, clubDescription));
        }
    }

    @Override
    public void onDismiss(ClubDialogCallback.State state, Dismissable dismissable) {
        switch (state) {
            case JOIN:
                String clubName = result.getString(ClubDialog.CLUB_NAME_RESULT, "");
                uiMessageSender.sendMessage(AccountSetReferralRequest.create(clubName));
                break;
            case TRY_AGAIN:
                JoinClubDialog.show(fragmentManager, this);
                break;
            case LEAVE:
                // An empty referral is sent to leave the club.
                uiMessageSender.sendMessage(AccountSetReferralRequest.create(""));
                break;
        }
        // States not handled in the switch only reach this point; clearing keeps one dialog's data
        // from reaching the next.
        result.clear();
        dismissable.dismiss();
    }

    @Override
    public void setResult(int resultCode, Bundle data) {
        // putAll merges, so a later value for the same key replaces the earlier one.
        result.putAll(data);
    }
}
