/*
 * Fills the table header from a TableData with name, variant, limit, blinds with ante and
 * bring-in, cap, jackpot and the 72 side-game bonus, and plays a short banner when a mixed-game
 * table rotates to a new variant. updateData sets the text fields and then calls the private
 * builders in turn; announceChangingVariant shows the banner and posts its hiding on the shared
 * handler, which resetState clears. setTableContainer must be called before the banner animates or
 * resetState runs, because both pass tableContainer to TableAnimationUtil.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.SeventyTwoSideGameSettings;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.TableAnimationUtil;

public class TableInfoViewController extends StockViewController<Void> {
    /**
     * Hand number within a rotation at which the variant banner is shown.
     */
    public static final int FIRST_HAND = 1;
    /**
     * Milliseconds the variant banner stays up before its leaving animation is posted.
     */
    private static final long VARIANT_DURATION_TO_SHOW = 2500;
    public static final int VARIANT_ENTERING_ANIMATION_DURATION = 400;
    public static final int VARIANT_LEAVING_ANIMATION_DURATION = 200;

    private PokerTextView tableNameTextView;
    private PokerTextView blindsAnteTextView;
    private PokerTextView capTextView;
    private PokerTextView variantTextView;
    private PokerTextView limitTextView;
    private PokerTextView bonus72TextView;
    private PokerTextView jackPotTextView;
    private ViewGroup variantChangeContainer;
    private PokerTextView variantChangingTextView;
    /**
     * Shared by announceChangingVariant and resetState, so a reset drops a pending banner hide.
     */
    Handler handler = new Handler();
    private ViewGroup tableContainer;

    @Override
    protected void initView() {
        tableNameTextView = rootView.findViewById(R.id.tableNameTextView);
        blindsAnteTextView = rootView.findViewById(R.id.blindsAnteTextView);
        capTextView = rootView.findViewById(R.id.capTextView);
        variantTextView = rootView.findViewById(R.id.variantTextView);
        limitTextView = rootView.findViewById(R.id.limitTextView);
        bonus72TextView = rootView.findViewById(R.id.bonus72TextView);
        jackPotTextView = rootView.findViewById(R.id.jackPotTextView);

        variantChangeContainer = rootView.findViewById(R.id.variantChangeContainer);
        variantChangingTextView = variantChangeContainer.findViewById(R.id.informationTextView);
    }

    public void setTableContainer(ViewGroup tableContainer) {
        this.tableContainer = tableContainer;
    }

    public void updateVisibility(boolean isVisible, boolean showBlinds) {
        tableNameTextView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // Blinds need both flags to be true; the jackpot and bonus 72 views are not touched here
        // and keep their own visibility.
        blindsAnteTextView.setVisibility(isVisible && showBlinds ? View.VISIBLE : View.GONE);
        capTextView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        variantTextView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        limitTextView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void updateData(TableData tableData) {
        StringBuilder variantBuilder = new StringBuilder(context.getString(tableData.getVariant().getResId()));
        MixVariantTableData mixVariantTableData = tableData.getMixVariantTableData();

        // Rotation details are added only when mix data exists with a non-zero hand number and
        // rotation length. Example: a variant titled Hold'em with rotate index 1, hand 3 of 8 and
        // double board gives "2. Hold'em, DB (3/8)". Without such mix data, only the summaries'
        // double board flag adds ", DB".
        if (mixVariantTableData != null && mixVariantTableData.getHandNumber() != 0 && mixVariantTableData.getRotateEvery() != 0) {
            if (mixVariantTableData.isDoubleBoard()) {
                variantBuilder.append(", DB");
            }

            variantBuilder.insert(0, mixVariantTableData.getRotateIndex() + 1 + ". ");
            variantBuilder.append(" (").append(mixVariantTableData.getHandNumber()).append("/").append(mixVariantTableData.getRotateEvery()).append(")");
        } else if (tableData.getTableSummariesData().isDoubleBoard()) {
            variantBuilder.append(", DB");
        }

        variantTextView.setText(variantBuilder);
        tableNameTextView.setText(tableData.getTableSummariesData().getName());
        // Hand replays show an empty limit.
        limitTextView.setText(tableData.isHandReplay() ? "" : context.getString(tableData.getLimit().getTitleResId()));

        setupBBAnteBringIn(tableData);
        updateJackPot(tableData);
        update72Bonus(tableData);
        updateCap(tableData);
    }

    private void updateCap(TableData tableData) {
        // Cap text appears only for variants flagged as cap games, with the table's cap in its
        // currency format.
        boolean showCap = tableData.getVariant().isAnyCapGame();

        if (showCap) {
            AndroidUtil.showView(capTextView);

            capTextView.setText(context.getString(R.string.table_cap_text,
                    tableData.getCurrencyData().getUserFriendlyValue(tableData.getCap())));
        } else {
            AndroidUtil.hideView(capTextView);
        }
    }

    private void setupBBAnteBringIn(TableData tableData) {
        long bringIn = tableData.getTableSummariesData().getBringIn();
        long smallBlindAmount = 0L;
        long anteAmount = 0L;

        // Tournament tables take blind and ante from the current blind level, so their summaries
        // must be a TournamentSummaries; ring tables prefer the live small blind from table
        // information and fall back to the summaries' blind when that is missing or zero.
        if (tableData.isAnyTournament()) {
            TournamentSummaries tournamentSummariesData = (TournamentSummaries) tableData.getTableSummariesData();
            smallBlindAmount = tournamentSummariesData.getBlindLevelData().getSmallBlindAmount();
            anteAmount = tournamentSummariesData.getBlindLevelData().getAnteAmount();
        } else {
            if (tableData.getTableInformation() != null && tableData.getTableInformation().getSmallBlind() != 0) {
                smallBlindAmount = tableData.getTableInformation().getSmallBlind();
            } else {
                smallBlindAmount = tableData.getTableSummariesData().getBlind();
            }
            anteAmount = tableData.getTableSummariesData().getAnte();
        }

        // The big blind is derived as twice the small blind, so a small blind of 50 shows as
        // 50/100 in the currency format, followed by ante and bring-in when each is positive. With
        // no positive small blind the whole line is hidden, even if ante or bring-in are set.
        if (smallBlindAmount > 0) {
            AndroidUtil.showView(blindsAnteTextView);
            String bBAnteStringValue = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(smallBlindAmount)
                    + "/" + tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(smallBlindAmount * 2);

            if (anteAmount > 0) {
                bBAnteStringValue += " " + tableData.getCurrencyData().getAnteTitle(anteAmount, true, tableData.isAnyTournament());
            }

            if (bringIn > 0) {
                // Bring-in uses the tournament-aware format only on tournament tables.
                String bringInText = tableData.isAnyTournament()
                        ? tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(bringIn)
                        : tableData.getCurrencyData().getUserFriendlyValue(bringIn);
                bBAnteStringValue += " " + context.getString(R.string.bring_in_amount, bringInText);
            }

            blindsAnteTextView.setText(bBAnteStringValue);
        } else {
            AndroidUtil.hideView(blindsAnteTextView);
        }
    }

    public void update72Bonus(TableData tableData) {
        // Casts the summaries to RingSummariesData, so it only runs for ring tables; on other
        // tables the bonus view is left as it is. The multiplier is narrowed to int for the
        // string.
        if (tableData.isRing()) {
            RingSummariesData ringSummaries = (RingSummariesData) tableData.getTableSummariesData();
            SeventyTwoSideGameSettings sevenTwoGameSettings = ringSummaries.getSeventyTwoSideGameSettings();

            if (sevenTwoGameSettings != null && sevenTwoGameSettings.isSeventyTwoSideGameEnabled()) {
                AndroidUtil.showView(bonus72TextView);

                int bonus = (int) sevenTwoGameSettings.getBigBlindMultiplier();
                bonus72TextView.setText(context.getString(R.string.bonus_72_table, bonus));
            } else {
                AndroidUtil.hideView(bonus72TextView);
            }
        }
    }

    public void updateJackPot(TableData tableData) {
        // Table information must be non-null here; the prize is shown only when positive.
        long jackPotPrize = tableData.getTableInformation().getJackPotPrize();

        if (jackPotPrize > 0) {
            AndroidUtil.showView(jackPotTextView);

            jackPotTextView.setText(context.getString(R.string.jackpot_with_amount,
                    tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(tableData.getTableInformation().getJackPotPrize())));
        } else {
            AndroidUtil.hideView(jackPotTextView);
        }
    }

    public void announceChangingVariant(TableData tableData) {
        MixVariantTableData mixVariantTableData = tableData.getMixVariantTableData();

        // The banner runs only on the first hand of a rotation, so later hands of the same variant
        // do not repeat it.
        if (mixVariantTableData == null || mixVariantTableData.getHandNumber() != FIRST_HAND) {
            return;
        }

        String changingText = context.getString(tableData.getVariant().getResId());
        variantChangingTextView.setText(changingText);

        // Enters with a 400 ms animation, then the hide with a 200 ms leaving animation is posted
        // for 2500 ms later.
        animateVariantVisibility(true);

        handler.postDelayed(() -> animateVariantVisibility(false), VARIANT_DURATION_TO_SHOW);
    }

    private void animateVariantVisibility(boolean isVisible) {
        int duration = isVisible ? VARIANT_ENTERING_ANIMATION_DURATION : VARIANT_LEAVING_ANIMATION_DURATION;
        TableAnimationUtil.animateInformation(isVisible, variantChangeContainer, tableContainer, duration);
    }

    public void resetState() {
        // Removing every pending callback keeps a queued hide from running after the reset; the
        // container is then hidden directly and running animations on the table container are
        // ended.
        handler.removeCallbacksAndMessages(null);

        variantChangeContainer.setVisibility(View.GONE);

        TableAnimationUtil.endAnimations(tableContainer);
    }
}
