/*
 * Base controller for the lobby navigation drawer, shared by the landscape and portrait variants,
 * which supply updateBalance. initView replaces the default navigation and stats sub-controllers
 * with ones created through StockViewController.Factory. It binds the profile and rakeback views
 * and wires clicks to the member profile screen, the orientation-specific settings drawer and the
 * rakeback dialog. The update methods take server data: profile name, verification and avatar,
 * rakeback level progress, online stats, drawer settings and reward flags. Most view fields are
 * null until initView has run.
 */
package com.melsaro.mobilepoker.ui.lobby.controllers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.RakebackLevelStructure;
import com.melsaro.mobilepoker.communication.server.messages.enums.MemberStatus;
import com.melsaro.mobilepoker.communication.server.messages.enums.RakebackLevel;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.StatsPlayerOnlineData;
import com.melsaro.mobilepoker.ui.common.navigation.NavigationType;
import com.melsaro.mobilepoker.ui.common.navigation.NavigationUIController;
import com.melsaro.mobilepoker.ui.common.navigation.NullNavigationUIController;
import com.melsaro.mobilepoker.ui.dialogs.RakebackLevelDialog;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.lobby.DrawerSettings;
import com.melsaro.mobilepoker.ui.lobby.navigationstats.NavigationStats;
import com.melsaro.mobilepoker.ui.lobby.navigationstats.NavigationStatsUIController;
import com.melsaro.mobilepoker.ui.lobby.navigationstats.NullNavigationStatsUIController;
import com.melsaro.mobilepoker.ui.memberProfile.MemberProfileActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.List;

public abstract class LobbySettingsViewController extends StockViewController<Void> {

    private ImageView playerAvatarImageView;
    private PokerTextView userVerifiedTextView;
    /**
     * Loaded in initView and passed to ImageUtil.setAvatarImage with every avatar update as the
     * default drawable.
     */
    private Drawable defaultPlayerAvatar;

    protected PokerTextView currentRankTextView;
    protected PokerTextView nextRankTextView;
    protected PokerTextView maxRankTextView;
    protected PokerTextView progressTextView;
    protected PokerTextView playerNickNameTextView;
    protected ProgressBar rakeProgressBar;
    protected View rakebackContainer;
    protected View maxRakebackContainer;

    /**
     * Starts as a NullNavigationUIController so the field is non-null before initView replaces it
     * with a Factory-created controller; the stats field below follows the same pattern.
     */
    private NavigationUIController navigationUIController = new NullNavigationUIController();
    private NavigationStatsUIController navigationStatsUIController = new NullNavigationStatsUIController();

    public LobbySettingsViewController() {

    }

    @Override
    protected void initView() {
        // Both sub-controllers are created with stockActivity, and the navigation one is
        // initialised for the Lobby type that updateDrawerData and updateTrbUnclaimedRewards also
        // pass.
        navigationUIController = StockViewController.Factory.create(new NavigationUIController(), stockActivity);
        navigationStatsUIController = StockViewController.Factory.create(new NavigationStatsUIController(), stockActivity);

        navigationUIController.init(NavigationType.Lobby);
        // Resolved with the current theme so the default avatar matches the styling in use.
        defaultPlayerAvatar = ResourcesCompat.getDrawable(resources, R.drawable.avatar_default, theme);

        playerAvatarImageView = (ImageView) rootView.findViewById(R.id.navigation_item_user_avatar);
        playerAvatarImageView.setOnClickListener(v ->
                startPokerActivity(MemberProfileActivity.class));
        playerNickNameTextView = (PokerTextView) rootView.findViewById(R.id.navigation_item_user_name);
        userVerifiedTextView = (PokerTextView) rootView.findViewById(R.id.navigation_item_user_verified);

        maxRakebackContainer = rootView.findViewById(R.id.maxRakebackContainer);
        maxRankTextView = (PokerTextView) rootView.findViewById(R.id.maxRankTextView);
        currentRankTextView = rootView.findViewById(R.id.currentRankTextView);
        nextRankTextView = rootView.findViewById(R.id.nextRankTextView);
        rakeProgressBar = rootView.findViewById(R.id.rakeProgressBar);
        progressTextView = rootView.findViewById(R.id.progressTextView);
        rakebackContainer = rootView.findViewById(R.id.rakebackContainer);

        rootView.findViewById(R.id.navigation_open_settings)
                .setOnClickListener(v -> {
                    // Orientation is checked at click time, so after a rotation the button opens
                    // the drawer actor for the new orientation.
                    if (screenOrientation.isAnyLandscape()) {
                        drawerHandler.openDrawer(DrawerActor.LOBBY_LANDSCAPE_SETTINGS);
                    } else {
                        drawerHandler.openDrawer(DrawerActor.LOBBY_PORTRAIT_SETTINGS);
                    }
                });

        // The progress container and the max-level container open the same dialog, so whichever
        // one is visible behaves alike.
        rakebackContainer.setOnClickListener(view ->
                showPokerDialog(RakebackLevelDialog.class));

        maxRakebackContainer.setOnClickListener(view ->
                showPokerDialog(RakebackLevelDialog.class));

    }

    /**
     * Returns without touching any view when the preferences data is null, even though name,
     * status and avatar come from other fields. Otherwise it sets the name, the verification text
     * and the avatar. The verification text is always set; shouldShowVerifiedStatus only switches
     * it between VISIBLE and INVISIBLE, so its space in the layout is kept.
     */
    public void updateMemberProfile(String baseUrl, MemberProfileMessageData profileData, boolean withdrawalRequireVerification, boolean shouldShowVerifiedStatus) {
        if (profileData.getPreferencesMessageData() == null) {
            return;
        }
        playerNickNameTextView.setText(profileData.getUsername());
        userVerifiedTextView.setVisibility(shouldShowVerifiedStatus ? View.VISIBLE : View.INVISIBLE);
        userVerifiedTextView.setText(getVerifiedMessage(context, profileData, withdrawalRequireVerification));
        ImageUtil.setAvatarImage(profileData.getAvatar(), baseUrl, playerAvatarImageView, defaultPlayerAvatar);
    }

    public void updateAvatar(AvatarUploadData avatarUploadData, String baseUrl) {
        ImageUtil.setAvatarImage(avatarUploadData.getAvatarFilename(), baseUrl, playerAvatarImageView, defaultPlayerAvatar);
        ImageUtil.setAvatarImage(avatarUploadData.getAvatarFilename(), baseUrl, playerAvatarImageView, defaultPlayerAvatar);
    }

    public abstract void updateBalance(List<PlayerBalanceData> balanceDataList, CurrencyData primaryCurrency,
                                       CurrencyData virtualCurrency, boolean showLoyaltyPoints);

    private String getVerifiedMessage(Context context, MemberProfileMessageData profileData, boolean withdrawalRequireVerification) {
        String message;
        // When withdrawals require verification, the three-state member status is used; otherwise
        // only the boolean verified flag counts.
        if (withdrawalRequireVerification) {
            message = getVerifiedMessageForStatus(context, profileData.getStatus());
        } else {
            message = profileData.isVerified() ? context.getString(R.string.verified) :
                    context.getString(R.string.unverified);
        }

        return message;
    }

    /**
     * Maps a numeric member status to its label. When MemberStatus.getByValue gives null, or the
     * status matches no case, the message stays empty.
     */
    private String getVerifiedMessageForStatus(Context context, int status) {
        String message = "";
        MemberStatus memberStatus = MemberStatus.getByValue(status);
        if (memberStatus != null) {
            switch (memberStatus) {
                case UNVERIFIED:
                    message = context.getString(R.string.unverified);
                    break;
                case PENDING:
                    message = context.getString(R.string.verification_pending);
                    break;
                case VERIFIED:
                    message = context.getString(R.string.verified);
                    break;
            }
        }

        return message;
    }

    /**
     * Picks the level list for the player's currency and leaves the views untouched if there is no
     * status, no list or an empty list. With rakeback disabled it hides both containers. Otherwise
     * it shows either the progress view or the max-level view.
     */
    public void updateMemberRakebackLevel(PlayerLevelStatusData playerLevelStatus, boolean isRakebackEnabled, List<RakebackLevelStructure> levels) {
        if (playerLevelStatus == null) {
            return;
        }

        List<RakebackLevel> rakebackLevels = null;
        // The first structure whose currency matches the player's currency wins; later matches are
        // ignored.
        for (RakebackLevelStructure levelStructure : levels) {
            if (levelStructure.getCurrency() == playerLevelStatus.getCurrencyId()) {
                rakebackLevels = levelStructure.getRakebackLevelList();
                break;
            }
        }

        if (rakebackLevels == null || rakebackLevels.isEmpty()) {
            return;
        }

        // With rakeback disabled both rakeback containers are hidden.
        if (!isRakebackEnabled) {
            AndroidUtil.hideView(rakebackContainer);
            AndroidUtil.hideView(maxRakebackContainer);
            return;
        }

        // Strings and colours are resolved through the view's own context.
        Context context = currentRankTextView.getContext();

        // The player's level number is used directly as an index into the list.
        RakebackLevel rakebackLevel = rakebackLevels.get(playerLevelStatus.getLevel());
        String levelDescription = context.getString(R.string.rakeback_level_with_percentage,
                rakebackLevel.getName(),
                FormattingUtil.getFormattedValue(playerLevelStatus.getRewardPercentage()));

        // The max view is chosen when the level's own number equals the last index. For example,
        // with 4 levels (last index 3) a level numbered 3 shows the max container; level 1 shows
        // progress toward the level at index 2.
        if (rakebackLevel.getLevel() != rakebackLevels.size() - 1) {
            maxRakebackContainer.setVisibility(View.GONE);
            rakebackContainer.setVisibility(View.VISIBLE);
            currentRankTextView.setText(levelDescription);
            currentRankTextView.setTextColor(rakebackLevel.getColor(context));
            // One progress value drives both the bar and the percent text, so the two always
            // agree.
            rakeProgressBar.setProgress(playerLevelStatus.getProgress());
            progressTextView.setText(context.getString(R.string.number_with_percent, playerLevelStatus.getProgress()));

            // The next level comes from the index after the player's level, with its reward
            // percentage taken from the status data rather than the level object.
            RakebackLevel nextLevel = rakebackLevels.get(playerLevelStatus.getLevel() + 1);
            String levelNextDescription = context.getString(R.string.rakeback_level_with_percentage, nextLevel.getName(),
                    FormattingUtil.getFormattedValue(playerLevelStatus.getRewardPercentageNextLevel()));
            nextRankTextView.setText(levelNextDescription);
            nextRankTextView.setTextColor(nextLevel.getColor(context));
        } else {
            rakebackContainer.setVisibility(View.GONE);
            maxRakebackContainer.setVisibility(View.VISIBLE);
            maxRankTextView.setText(levelDescription);
            maxRankTextView.setTextColor(rakebackLevel.getColor(context));
        }
    }

    /**
     * Builds a NavigationStats from the server counts, the caller's table count and the five
     * enable flags, and passes it unchanged to the stats sub-controller.
     */
    public void updateNavigationStats(StatsPlayerOnlineData statsPlayerOnlineData, int numOfTables,
                                      boolean enableTables, boolean enableRing, boolean enableTour,
                                      boolean enableIdle, boolean enableOnline) {

        // Combines the server's online counts with the locally counted ring tables that have two
        // or more players.
        NavigationStats navigationStats = new NavigationStats(statsPlayerOnlineData.getPlayersConnected(), statsPlayerOnlineData.getPlayersIdles(),
                numOfTables, statsPlayerOnlineData.getPlayersRing(), statsPlayerOnlineData.getPlayersTournament(),
                enableTables, enableRing, enableTour, enableIdle, enableOnline);

        navigationStatsUIController.updateData(navigationStats);
    }

    public void updateDrawerData(DrawerSettings data) {
        navigationUIController.updateData(data, NavigationType.Lobby);
    }

    public void updateTrbUnclaimedRewards(boolean hasRewardsThatCanBeClaimed) {
        navigationUIController.updateTrbUnclaimedRewards(hasRewardsThatCanBeClaimed, NavigationType.Lobby);
    }

    /**
     * The base version does nothing; the landscape variant overrides it to toggle its loyalty row.
     */
    public void showPoints(boolean show) {

    }

}
