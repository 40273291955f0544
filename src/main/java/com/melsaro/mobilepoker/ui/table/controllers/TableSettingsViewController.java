/*
 * Drives the table's navigation drawer: the user's avatar, name and verification status, the
 * leave-table button, and the drawer items handled by a NavigationUIController. initView replaces
 * the null navigation controller with a real one and wires the avatar, profile and leave-table
 * views from the activity root view, so calls made before it reach the null controller. Subclasses
 * supply updateBalance.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalLeaveTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.enums.MemberStatus;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.common.navigation.NavigationType;
import com.melsaro.mobilepoker.ui.common.navigation.NavigationUIController;
import com.melsaro.mobilepoker.ui.common.navigation.NullNavigationUIController;
import com.melsaro.mobilepoker.ui.lobby.DrawerSettings;
import com.melsaro.mobilepoker.ui.memberProfile.MemberProfileActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.List;

public abstract class TableSettingsViewController extends StockViewController<Void> {

    /**
     * Null-object default, so init and updateDrawerData have a controller to call before initView
     * replaces it.
     */
    private NavigationUIController navigationUIController = new NullNavigationUIController();

    private ImageView playerAvatarImageView;
    protected PokerTextView playerNickNameTextView;
    private PokerTextView userVerifiedTextView;
    private Drawable defaultPlayerAvatar;

    @Override
    protected void initView() {
        // The factory builds the navigation controller against stockActivity; the drawer views
        // below are read from activityRootView, not this controller's rootView.
        navigationUIController = StockViewController.Factory.create(new NavigationUIController(), stockActivity);
        initAvatar();
        initMemberProfile();
        initLeaveTable(activityRootView.findViewById(R.id.nav_view_left));
    }

    public void init(boolean showUserPoints) {
        navigationUIController.init(NavigationType.Table);
    }

    private void initMemberProfile() {
        playerNickNameTextView = activityRootView.findViewById(R.id.navigation_item_user_name);
        userVerifiedTextView = activityRootView.findViewById(R.id.navigation_item_user_verified);
    }

    private void initAvatar() {
        // Loaded once and passed as the fallback image to every avatar update; tapping the avatar
        // opens the member profile screen.
        defaultPlayerAvatar = ResourcesCompat.getDrawable(resources, R.drawable.avatar_default, theme);

        playerAvatarImageView = activityRootView.findViewById(R.id.navigation_item_user_avatar);
        playerAvatarImageView.setOnClickListener(v -> startPokerActivity(MemberProfileActivity.class));
    }

    public void updateMemberProfile(String serverImageUrl, MemberProfileMessageData profileMessageData, boolean withdrawalRequireVerification, boolean showVerified) {
        // Nothing is updated until the profile carries preferences data.
        if (profileMessageData.getPreferencesMessageData() != null) {
            playerNickNameTextView.setText(profileMessageData.getUsername());

            // INVISIBLE rather than GONE keeps the status line's space in the layout; when
            // showVerified is false the nickname's compound drawables are also cleared.
            userVerifiedTextView.setVisibility(showVerified ? View.VISIBLE : View.INVISIBLE);
            userVerifiedTextView.setText(getVerifiedMessage(context, profileMessageData, withdrawalRequireVerification));

            ImageUtil.setAvatarImage(profileMessageData.getAvatar(), serverImageUrl, playerAvatarImageView, defaultPlayerAvatar);

            if (!showVerified) {
                playerNickNameTextView.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    public void updateAvatar(AvatarUploadData avatarUploadData, String pipeServerImageUrl) {
        // Loads the uploaded avatar file from the given image server URL into the drawer avatar,
        // with the default drawable as fallback.
        ImageUtil.setAvatarImage(avatarUploadData.getAvatarFilename(), pipeServerImageUrl, playerAvatarImageView, defaultPlayerAvatar);
        ImageUtil.setAvatarImage(avatarUploadData.getAvatarFilename(), pipeServerImageUrl, playerAvatarImageView, defaultPlayerAvatar);
    }

    public void updateDrawerData(DrawerSettings drawerSettings) {
        // Refreshes the drawer items from the settings using the table navigation type.
        navigationUIController.updateData(drawerSettings, NavigationType.Table);
    }

    /**
     * When withdrawals require verification the numeric status is used; otherwise only the verified flag.
     */
    private String getVerifiedMessage(Context context, MemberProfileMessageData profileMessageData, boolean withdrawalRequireVerification) {
        return withdrawalRequireVerification ?
                getVerifiedMessageForStatus(context, profileMessageData.getStatus())
                :
                profileMessageData.isVerified() ?
                        context.getString(R.string.verified)
                        :
                        context.getString(R.string.unverified);
    }

    private String getVerifiedMessageForStatus(Context context, int statusValue) {
        // A status value with no matching MemberStatus, or any status other than the three
        // handled, gives an empty string.
        MemberStatus status = MemberStatus.getByValue(statusValue);
        if (status != null) {
            switch (status) {
                case UNVERIFIED: {
                    return context.getString(R.string.unverified);
                }
                case PENDING: {
                    return context.getString(R.string.verification_pending);
                }
                case VERIFIED: {
                    return context.getString(R.string.verified);
                }
            }
        }
        return "";
    }

    private void initLeaveTable(View navigationDrawer) {
        View navigationItemLeaveTableButton = navigationDrawer.findViewById(R.id.navigation_item_leave_table_button);
        // Closes the drawer before sending the local leave-table request.
        navigationItemLeaveTableButton.setOnClickListener(view -> {
            drawerHandler.closeDrawer();
            uiMessageSender.sendLocalMessage(LocalLeaveTableRequest.create());
        });
    }

    /**
     * Subclasses show the given balances using the given currency data.
     */
    public abstract void updateBalance(List<PlayerBalanceData> newBalances, CurrencyData currencyData);
}
