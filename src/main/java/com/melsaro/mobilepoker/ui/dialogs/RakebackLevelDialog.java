/*
 * Shows the player's rakeback standing for the default currency: current rank, rake paid, rakeback
 * earned, reward percentage and progress toward the next level. onDialogViewCreated only binds the
 * views to fields. The data arrives later through onGameServiceConnected, which takes the status
 * and level structures from PokerData and passes them to updateUI. The structure list for the
 * matching currency is indexed by the player's level. The next level is the following entry, and
 * the progress section is hidden on the last level.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.TooltipCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.RakebackLevelStructure;
import com.melsaro.mobilepoker.communication.server.messages.enums.RakebackLevel;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.util.List;

public class RakebackLevelDialog extends StockDialogFragment {

    /**
     * All bound in onDialogViewCreated; updateUI writes to them without null checks, so it relies
     * on that binding having happened first.
     */
    private PokerTextView currentRankTextView;
    private PokerTextView rakePaidTextView;
    private PokerTextView rakebackEarnedTextView;
    private PokerTextView rakebackLevelTextView;
    private PokerTextView currentRakebackLevelTextView;
    private PokerTextView currentLevelRakeLabel;
    private PokerTextView nextRakebackLevelTextView;
    private PokerTextView nextRakebackLevelCurrencyTextView;
    private PokerTextView percentageProgressTextView;
    private ProgressBar  rakeProgressBar;
    private View progressContainer;

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        // Both the status lookup and the structure match in updateUI are keyed by the default
        // currency's id.
        PlayerLevelStatusData playerLevelStatusData = pokerData.getPlayerLevelStatusForCurrency(pokerData.getDefaultCurrency().getId());

        updateUI(playerLevelStatusData, pokerData.getDefaultCurrency(), pokerData.getRakebackLevelStructures());
    }

    /**
     * Chooses the structure list for the default currency, then fills either the fallback text or
     * the full level and progress views.
     */
    private void updateUI(PlayerLevelStatusData playerLevelStatusData, CurrencyData defaultCurrency, List<RakebackLevelStructure> rakebackLevels) {

        List<RakebackLevel> playerLevelStructure = null;

        // Takes the first structure whose currency equals the default currency id; when none
        // matches, the list stays null and the fallback branch runs.
        for (RakebackLevelStructure rakebackLevel : rakebackLevels) {
            if (rakebackLevel.getCurrency() == defaultCurrency.getId()){
                playerLevelStructure = rakebackLevel.getRakebackLevelList();
                break;
            }
        }

        // If the status, the matching structure or the context is missing, only the rank field
        // gets the "data not available" text, and every other view keeps its layout content.
        if (playerLevelStatusData == null || playerLevelStructure == null || getContext() == null) {
            currentRankTextView.setText(R.string.data_not_available_for_currency);
        } else {
            // The player's level is used directly as a list index, so level 2 selects the third
            // entry.
            RakebackLevel currentLevel = playerLevelStructure.get(playerLevelStatusData.getLevel());
            currentRankTextView.setText(currentLevel.getName());
            currentRankTextView.setTextColor(currentLevel.getColor(getContext()));

            rakebackEarnedTextView.setText(defaultCurrency.getUserFriendlyValue(playerLevelStatusData.getTotalRakebackEarned()));
            rakePaidTextView.setText(defaultCurrency.getUserFriendlyValue(playerLevelStatusData.getRakebackPaidAmount()));
            // The reward percentage is truncated to int before formatting, so 7.9 is shown as 7.
            rakebackLevelTextView.setText(getContext().getString(R.string.number_with_percent, (int) playerLevelStatusData.getRewardPercentage()));

            // The last level is the one whose level number equals the final index; with 5 levels,
            // level 4 hides the progress section.
            if (currentLevel.getLevel() == playerLevelStructure.size() - 1) {
                // last level
                progressContainer.setVisibility(View.GONE);
            } else {
                // The next level is the entry one index above the player's level.
                RakebackLevel nextLevel = playerLevelStructure.get(playerLevelStatusData.getLevel() + 1);

                String nextLevelRewardPercentage = FormattingUtil.getFormattedValue(playerLevelStatusData.getRewardPercentageNextLevel());
                progressContainer.setVisibility(View.VISIBLE);

                // A zero amount for the current level hides both the amount and its label; any
                // other amount shows them again, since the views may have been hidden by an
                // earlier update.
                if(playerLevelStatusData.getCurrentLevelAmount() == 0) {
                    currentRakebackLevelTextView.setVisibility(View.GONE);
                    currentLevelRakeLabel.setVisibility(View.GONE);
                } else {
                    currentLevelRakeLabel.setVisibility(View.VISIBLE);
                    currentRakebackLevelTextView.setVisibility(View.VISIBLE);
                    currentRakebackLevelTextView.setText(defaultCurrency.getUserFriendlyValue(playerLevelStatusData.getCurrentLevelAmount()));
                }

                // The same progress value feeds the bar, the percentage text and the bar's
                // tooltip, so the three always agree.
                rakeProgressBar.setProgress(playerLevelStatusData.getProgress());

                // The next level's name and reward percentage are combined into one row, and both
                // the row and the next-level amount take the next level's color.
                String nextRakebackLevel = getContext().getString(R.string.rakeback_level_with_percentage_one_row, nextLevel.getName(), nextLevelRewardPercentage);
                nextRakebackLevelCurrencyTextView.setText(defaultCurrency.getUserFriendlyValue(playerLevelStatusData.getNextLevelAmount()));
                nextRakebackLevelCurrencyTextView.setTextColor(nextLevel.getColor(getContext()));
                nextRakebackLevelTextView.setText(nextRakebackLevel);
                nextRakebackLevelTextView.setTextColor(nextLevel.getColor(getContext()));
                percentageProgressTextView.setText(getContext().getString(R.string.number_with_percent, playerLevelStatusData.getProgress()));
                TooltipCompat.setTooltipText(rakeProgressBar, getContext().getString(R.string.number_with_percent, playerLevelStatusData.getProgress()));
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_rakeback_level_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder builder, Bundle savedInstanceState) {

        currentRankTextView = dialogView.findViewById(R.id.currentRankTextView);
        rakePaidTextView = dialogView.findViewById(R.id.rakePaidTextView);
        rakebackEarnedTextView = dialogView.findViewById(R.id.rakebackEarnedTextView);
        rakebackLevelTextView = dialogView.findViewById(R.id.rakebackLevelTextView);
        currentRakebackLevelTextView = dialogView.findViewById(R.id.currentRakebackLevelTextView);
        currentLevelRakeLabel = dialogView.findViewById(R.id.currentLevelRakeLabel);
        nextRakebackLevelTextView = dialogView.findViewById(R.id.nextRakebackLevelTextView);
        nextRakebackLevelCurrencyTextView = dialogView.findViewById(R.id.nextRakebackLevelCurrencyTextView);
        percentageProgressTextView = dialogView.findViewById(R.id.percentageProgressTextView);
        rakeProgressBar = dialogView.findViewById(R.id.rakeProgressBar);
        progressContainer = dialogView.findViewById(R.id.progress_container);
        PokerTextView howItWorksTextView = dialogView.findViewById(R.id.howItWorksTextView);

        return builder.create();
    }

    @Override
    protected boolean showLogo() {
        return false;
    }

    @Override
    protected boolean showCloseButton() {
        return false;
    }

}
