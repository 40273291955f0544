/*
 * Manages the ring-table info button and its popups. update is called with fresh TableData: for
 * non-ring tables it only dismisses the 72 popup, while for ring tables it sets up the
 * feature-banner icon and shows the info button only for mix variants or tables with the 72 side
 * game. Tapping the info button opens a mix-table details dialog for mix variants, otherwise fills
 * and shows the 72 popup under the button. The popup is created once in initView and reused.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.SeventyTwoSideGameSettings;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.ui.dialogs.FeatureBannerDialog;
import com.melsaro.mobilepoker.ui.dialogs.lobby_ring.mix_table.MixTableDetailsDialog;
import com.melsaro.mobilepoker.ui.lobby.filters.Variant;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class RingTableInfoViewController extends StockViewController<Void> {

    private View tableInfoView;
    private View ringFeatureBannerInfoImage;

    /**
     * Created once in initView and refilled before each showing; dismissDialogs checks it for null
     * before dismissing.
     */
    protected PopupWindow game72PopUpWindow;

    @Override
    protected void initView() {
        initGame72PopUpWindow();

        tableInfoView = rootView.findViewById(R.id.table_info_view);
        ringFeatureBannerInfoImage = rootView.findViewById(R.id.ring_feature_banner_info);
    }

    public void update(TableData tableData, FeatureBannerHandler featureBannerHandler) {
        // Non-ring tables skip the cast below, which relies on the summaries being ring summaries,
        // and only have the popup closed.
        if (!tableData.isRing()) {
            dismissDialogs();
        } else {
            RingSummariesData tableSummariesData = (RingSummariesData) tableData.getTableSummariesData();
            Variant variant = Variant.getByValue(tableSummariesData.getVariant());

            SeventyTwoSideGameSettings seventyTwoSideGameSettings = tableSummariesData.getSeventyTwoSideGameSettings();

            boolean is72Game = seventyTwoSideGameSettings.isSeventyTwoSideGameEnabled();
            boolean isMix = variant.isMix();


            // The banner icon is refreshed before the early return, so it follows the banner
            // handler even when the info button is hidden.
            setFeatureBannerInfo(ringFeatureBannerInfoImage, featureBannerHandler);

            if (!is72Game && !isMix) {
                dismissDialogs();
                AndroidUtil.hideView(tableInfoView);
                return;
            }

            AndroidUtil.showView(tableInfoView);
            // The listener is rebound on each update so a tap uses the latest summaries.
            setButtonListener(tableSummariesData);
        }
    }

    private void setFeatureBannerInfo(View view, FeatureBannerHandler featureBannerHandler) {
        // With no banner for this location the listener is cleared as well as the view hidden, so
        // no earlier click action remains.
        if (featureBannerHandler.hasBannerForLocation(FeatureBanner.FeatureBannerLocation.RING_TABLE_INFO)) {

            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(v -> showPokerDialog(
                    FeatureBannerDialog.class,
                    FeatureBannerDialog.makeBundle(featureBannerHandler, FeatureBanner.FeatureBannerLocation.RING_TABLE_INFO),
                    false,
                    FeatureBanner.FeatureBannerLocation.RING_TABLE_INFO.name())
            );
        } else {
            view.setOnClickListener(null);
            view.setVisibility(View.GONE);
        }
    }

    private void setButtonListener(RingSummariesData tableSummariesData) {
        tableInfoView.setOnClickListener((btnView) -> displayRingDetails(tableSummariesData, btnView));
    }

    private void displayRingDetails(RingSummariesData tableSummariesData, View view) {
        Variant variant = Variant.getByValue(tableSummariesData.getVariant());

        // Mix takes priority: a mix table that also has the 72 side game enabled shows only the
        // mix details dialog.
        if (variant.isMix()) {
            showPokerDialog(
                    MixTableDetailsDialog.class,
                    MixTableDetailsDialog.makeBundle(tableSummariesData.getId(), false));
        } else if (tableSummariesData.getSeventyTwoSideGameSettings().isSeventyTwoSideGameEnabled()) {
            updateGame72Data(tableSummariesData.getName(), tableSummariesData.getSeventyTwoSideGameSettings());
            game72PopUpWindow.showAsDropDown(view);
        }
    }

    private void updateGame72Data(String tableName, SeventyTwoSideGameSettings seventyTwoSideGameSettings) {
        if (game72PopUpWindow.getContentView() != null) {
            View contentView = game72PopUpWindow.getContentView();

            ((PokerTextView) contentView.findViewById(R.id.info_popup_table_name)).setText(tableName);

            String text;
            // Whole multipliers use the integer format and others the float format; for example
            // 2.0 is shown through amount_in_bb as 2, while 2.5 goes to amount_in_bb_float.
            if (isRoundNumber(seventyTwoSideGameSettings.getBigBlindMultiplier())) {
                text = resources.getString(R.string.amount_in_bb, (int) seventyTwoSideGameSettings.getBigBlindMultiplier());
            } else {
                text = resources.getString(R.string.amount_in_bb_float, seventyTwoSideGameSettings.getBigBlindMultiplier());
            }

            ((PokerTextView) contentView.findViewById(R.id.info_popup_stake_text)).setText(text);
            ((PokerTextView) contentView.findViewById(R.id.info_popup_offsuit_only_text)).setText(
                    resources.getString(seventyTwoSideGameSettings.isOffsuitOnly() ? R.string.yes : R.string.no));
            ((PokerTextView) contentView.findViewById(R.id.info_popup_exclude_showdown_wins_text)).setText(
                    resources.getString(seventyTwoSideGameSettings.isExcludeShowdownsWins() ? R.string.yes : R.string.no));
            ((PokerTextView) contentView.findViewById(R.id.info_popup_exclude_pre_flop_wins_text)).setText(
                    resources.getString(seventyTwoSideGameSettings.isExcludePreFlopWins() ? R.string.yes : R.string.no));
        }
    }

    private boolean isRoundNumber(double number) {
        // NaN and infinities are rejected first; otherwise the value is whole when truncating to
        // int leaves it unchanged, so 3.0 passes and 3.5 fails. Values beyond int range are
        // clamped by the cast and so also fail.
        return !Double.isNaN(number) && !Double.isInfinite(number) && (int) number == number;
    }

    private void initGame72PopUpWindow() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent because the view belongs to the popup, not to the activity
        // layout.
        View popupView = inflater.inflate(R.layout.game_72_info_pop_up_layout, null);

        game72PopUpWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        game72PopUpWindow.setOutsideTouchable(true);
        // Non-focusable, so showing the popup does not take input focus from the table.
        game72PopUpWindow.setFocusable(false);
    }


    private void dismissDialogs() {
        if (game72PopUpWindow != null) {
            game72PopUpWindow.dismiss();
        }
    }
}
