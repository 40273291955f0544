/*
 * Shows one player's HUD statistics at a given table: avatar, name, three percentages drawn as
 * circular progress, and more percentages plus a hand count as text. makeBundle stores the table
 * and player ids, and onDialogViewCreated finds the views and wires close. onGameServiceConnected
 * uses those ids to resolve the table, the player's stats and the player record, and passes them
 * to updateUI. If any of the three is missing, the dialog dismisses itself instead.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.HudStatsPerPlayer;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.table.customViews.HudCircularProgress;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.ImageUtil;

public class PlayerHudStatisticsDialog extends StockDialogFragment {
    private static final String TAG = "PlayerHudStatisticsDialog";
    /**
     * The argument keys are prefixed with the tag, which keeps them distinct from other keys in
     * the same Bundle.
     */
    private static final String TABLE_ID_ARG = TAG + "_table_id_arg";
    private static final String PLAYER_ID_ARG = TAG + "_player_id_arg";
    private PokerTextView totalHandsTextView;
    private PokerTextView foldToThreeBetTextView;
    private PokerTextView foldToCBetTextView;
    private PokerTextView checkRaiseTextView;
    private PokerTextView stealTextView;
    private PokerTextView cbetTextView;
    private PokerTextView threeBetTextView;
    private PokerTextView prfTextView;
    private PokerTextView vpipTextView;
    private HudCircularProgress threeBetCircularProgress;
    private HudCircularProgress prfCircularProgress;
    private HudCircularProgress vpipCircularProgress;
    private PokerTextView usernameTextView;
    private ShapeableImageView shapeableImageView;

    /**
     * onGameServiceConnected reads both ids back with getInt, which yields 0 for a key that is
     * absent.
     */
    public static Bundle makeBundle(int tableId, int playerId) {
        Bundle args = new Bundle();
        args.putInt(PLAYER_ID_ARG, playerId);
        args.putInt(TABLE_ID_ARG, tableId);
        return args;
    }

    @Override
    protected Dialog onDialogViewCreated(@NonNull View view, @NonNull AlertDialog.Builder builder, Bundle savedInstanceState) {
        shapeableImageView = view.findViewById(R.id.hud_statistics_dialog_avatar);
        usernameTextView = view.findViewById(R.id.hud_statistics_dialog_player_name);
        vpipCircularProgress = view.findViewById(R.id.hud_statistics_dialog_vpip_progress_bar);
        prfCircularProgress = view.findViewById(R.id.hud_statistics_dialog_prf_progress_bar);
        threeBetCircularProgress = view.findViewById(R.id.hud_statistics_dialog_three_bet_progress_bar);
        vpipTextView = view.findViewById(R.id.hud_statistics_dialog_vpip_amount);
        prfTextView = view.findViewById(R.id.hud_statistics_dialog_prf_amount);
        threeBetTextView = view.findViewById(R.id.hud_statistics_dialog_three_bet_amount);
        cbetTextView = view.findViewById(R.id.hud_statistics_dialog_cbet_amount);
        stealTextView = view.findViewById(R.id.hud_statistics_dialog_steal_amount);
        checkRaiseTextView = view.findViewById(R.id.hud_statistics_dialog_check_raise_amount);
        foldToCBetTextView = view.findViewById(R.id.hud_statistics_dialog_fold_to_c_bet_amount);
        totalHandsTextView = view.findViewById(R.id.hud_statistics_dialog_total_hands_amount);
        foldToThreeBetTextView = view.findViewById(R.id.hud_statistics_dialog_fold_to_three_bet_amount);

        PokerButton closeButton = view.findViewById(R.id.hud_statistics_dialog_close);
        closeButton.setOnClickListener(v -> dismiss());

        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.player_hud_statistics_dialog_layout;
    }

    @Override
    protected void onGameServiceConnected(PokerData dataModel) {
        super.onGameServiceConnected(dataModel);
        Bundle arguments = getArguments();
        int tableId = arguments.getInt(TABLE_ID_ARG);
        int playerId = arguments.getInt(PLAYER_ID_ARG);

        // A table the data model does not hold ends the dialog without showing anything.
        TableData tableData = dataModel.getTableData(tableId);
        if (tableData == null) {
            dismiss();
            return;
        }
        HudStatsPerPlayer hudStatsPerPlayer = tableData.getPlayerHudStats(playerId);
        PlayerData player = tableData.getPlayer(playerId);
        // Both are required, because the name and avatar come from the player record and the
        // numbers come from the stats.
        if (hudStatsPerPlayer == null || player == null) {
            dismiss();
            return;
        }
        // The server HTTP address goes to ImageUtil together with the avatar value, so the image
        // can be set from the two.
        updateUI(hudStatsPerPlayer, player.getAvatar(), dataModel.getServerConfigData().getServerHttp(), player.getName());
    }

    private void updateUI(HudStatsPerPlayer hudStatsPerPlayer, String avatar, String serverHttp, String name) {
        // The default avatar, resolved with the dialog's theme, is passed as the placeholder
        // drawable.
        Drawable placeHolder = ResourcesCompat.getDrawable(getResources(), R.drawable.avatar_default, getContext().getTheme());
        ImageUtil.setAvatarImage(avatar, serverHttp, shapeableImageView, placeHolder);
        usernameTextView.setText(name);
        // The same three getters feed both the circular bars and their text labels below, so each
        // bar matches its label.
        vpipCircularProgress.setProgress(hudStatsPerPlayer.getVpipPercentage());
        prfCircularProgress.setProgress(hudStatsPerPlayer.getPrfPercentage());
        threeBetCircularProgress.setProgress(hudStatsPerPlayer.getThreeBetPercentage());
        // %d%% prints the value followed by a literal percent sign, so 27 becomes "27%".
        vpipTextView.setText(String.format("%d%%", hudStatsPerPlayer.getVpipPercentage()));
        prfTextView.setText(String.format("%d%%", hudStatsPerPlayer.getPrfPercentage()));
        threeBetTextView.setText(String.format("%d%%", hudStatsPerPlayer.getThreeBetPercentage()));
        cbetTextView.setText(String.format("%d%%", hudStatsPerPlayer.getcBetPercentage()));
        stealTextView.setText(String.format("%d%%", hudStatsPerPlayer.getStealPercentage()));
        checkRaiseTextView.setText(String.format("%d%%", hudStatsPerPlayer.getCheckRaisePercentage()));
        foldToCBetTextView.setText(String.format("%d%%", hudStatsPerPlayer.getFoldToCBetPercentage()));
        // Total hands is a plain count, so it is shown without a percent sign.
        totalHandsTextView.setText(String.valueOf(hudStatsPerPlayer.getTotalHands()));
        foldToThreeBetTextView.setText(String.format("%d%%", hudStatsPerPlayer.getFoldThreeBetPercentage()));
    }
}
