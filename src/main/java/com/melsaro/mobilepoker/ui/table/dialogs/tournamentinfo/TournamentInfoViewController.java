/*
 * Fills a tournament information dialog from one TournamentSummaries snapshot, for the player
 * described by PlayerData. initView looks up every view once. updateTournamentData is then called
 * with each new snapshot and rewrites the rows: re-buys, blinds, players still playing, the
 * player's chip rank, first prize and the Spin & Go multiplier. It hands the multi-day section,
 * the fall guys section, the no-spell-zone row, the feature banner icon and the countdowns to
 * private helpers. The countdown timers live in fields, so each update cancels the previous ones
 * before it starts new ones. Button listeners open detail dialogs or send a local request carrying
 * the tournament id and table type.
 */
package com.melsaro.mobilepoker.ui.table.dialogs.tournamentinfo;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.FallGuysLevel;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.MultiDayTournamentsConfiguration;
import com.melsaro.mobilepoker.communication.server.messages.data.NextDayTournamentConfiguration;
import com.melsaro.mobilepoker.communication.server.messages.data.PrizesData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.ui.dialogs.FeatureBannerDialog;
import com.melsaro.mobilepoker.ui.dialogs.fallguys.FallGuysDetailsDialog;
import com.melsaro.mobilepoker.ui.dialogs.mistery_bounty.MysteryBountyLevelInfoDialog;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go.Multiplier;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.DateUtil;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.MultiDayConfigUtil;

import java.util.List;

public class TournamentInfoViewController extends StockViewController<Void> {

    /**
     * Sentinel with two uses: it is passed as the player id when there is no PlayerData, and
     * getMyPosition returns it when the player has no rank.
     */
    private static final int MY_POSITION_NOT_PLAYING = -1;

    private PokerTextView reBuysLeftTextView;
    private Group reBuysGroup;
    private PokerTextView blindLevel;
    private PokerTextView nextBlinds;
    private PokerTextView nextGameIn;
    private PokerTextView nextGameInLabel;
    private PokerTextView blindIncreaseTextView;
    private PokerTextView breakInTextView;
    private PokerTextView addonInLabelTextView;
    private PokerTextView addonInTextView;
    /**
     * Loaded once in initView; the break and blind countdowns show it when they reach zero.
     */
    private String nextHandString;
    private PokerTextView yourPositionTextView;
    private PokerTextView playersPlayingTextView;
    /**
     * The four timer fields outlive a single update so that setTimers can cancel the old
     * countdowns before it starts new ones.
     */
    private CountDownTimer breakTimer;
    private CountDownTimer blindTimer;
    private CountDownTimer addonTimer;
    private PokerTextView noSpellZoneLabel;
    private PokerTextView noSpellZoneValue;
    private CountDownTimer nextGameInTimer;
    private PokerTextView firstPrizeTextView;
    private PokerTextView prizeMultiplierTextView;
    private ImageView tourFeatureBannerInfoImage;

    // Fall guys
    private PokerTextView currentLevel;
    private PokerTextView nextLevel;
    private ViewGroup nextLevelContainer;
    private PokerTextView prizes;
    private PokerTextView qualifiedForNextLevel;
    private ViewGroup qualifiedForNextLevelContainer;
    private ViewGroup fallGuysContainer;

    private Group firstPrizeGroup;
    private Group prizeGroup;

    //Multi-day tournaments
    private ViewGroup nextLevelRootContainer;
    private ViewGroup nextLevelNameContainer;
    private ViewGroup nextLevelScheduleContainer;
    private ViewGroup currentLevelEndsContainer;
    private ViewGroup nextLevelStartingChipsContainer;
    private ViewGroup qualifiersToNextLevelContainer;
    private ViewGroup bountyModeContainer;
    private PokerTextView nextLevelTitle;
    private PokerTextView nextLevelName;
    private PokerTextView nextLevelSchedule;
    private PokerTextView currentLevelEnds;
    private PokerTextView nextLevelStartingChips;
    private PokerTextView qualifiersToNextLevel;
    private PokerTextView bountyMode;
    private PokerButton levelStructureButton;

    // Fall guys
    private PokerButton fallGuysStructureButton;

    // Tournament details
    private PokerButton moreDetailsButton;

    /**
     * Must run before updateTournamentData, which writes to these views with no null checks.
     */
    @Override
    protected void initView() {
        nextHandString = resources.getString(R.string.next_hand);
        reBuysLeftTextView = rootView.findViewById(R.id.tournament_info_dialog_re_buys_left);
        reBuysGroup = rootView.findViewById(R.id.tournament_info_dialog_re_buys_group);
        nextLevelRootContainer = rootView.findViewById(R.id.tournament_info_dialog_next_level_info_container);
        nextLevelNameContainer = rootView.findViewById(R.id.tournament_info_dialog_next_level_name_container);
        nextLevelScheduleContainer = rootView.findViewById(R.id.tournament_info_dialog_next_level_schedule_container);
        qualifiersToNextLevelContainer = rootView.findViewById(R.id.tournament_info_dialog_next_level_qualifiers_container);
        currentLevelEndsContainer = rootView.findViewById(R.id.tournament_info_dialog_current_level_ends_container);
        nextLevelStartingChipsContainer = rootView.findViewById(R.id.tournament_info_dialog_ext_level_starting_chips_container);
        bountyModeContainer = rootView.findViewById(R.id.tournament_info_dialog_bounty_mode_container);
        nextLevelTitle = rootView.findViewById(R.id.tournament_info_dialog_next_level_title);
        nextLevelName = rootView.findViewById(R.id.tournament_info_dialog_next_level_name);
        nextLevelSchedule = rootView.findViewById(R.id.tournament_info_dialog_next_level_schedule);
        nextLevelStartingChips = rootView.findViewById(R.id.tournament_info_dialog_next_level_starting_chips);
        currentLevelEnds = rootView.findViewById(R.id.tournament_info_dialog_current_level_ends);
        qualifiersToNextLevel = rootView.findViewById(R.id.tournament_info_dialog_next_level_qualifiers);
        bountyMode = rootView.findViewById(R.id.tournament_info_dialog_bounty_mode);
        levelStructureButton = rootView.findViewById(R.id.tournament_info_dialog_level_info_structure_button);
        fallGuysContainer = rootView.findViewById(R.id.tournament_info_dialog_fall_guys_container);
        yourPositionTextView = rootView.findViewById(R.id.tournament_info_dialog_your_position);
        playersPlayingTextView = rootView.findViewById(R.id.tournament_info_dialog_players_still_playing);
        blindLevel = rootView.findViewById(R.id.tournament_info_dialog_players_blind_level_value);
        nextBlinds = rootView.findViewById(R.id.tournament_info_dialog_players_next_blinds_value);
        nextGameIn = rootView.findViewById(R.id.tournament_info_dialog_next_game_in);
        nextGameInLabel = rootView.findViewById(R.id.tournament_info_dialog_next_game_in_label);
        blindIncreaseTextView = rootView.findViewById(R.id.tournament_info_dialog_blind_increase);
        breakInTextView = rootView.findViewById(R.id.tournament_info_dialog_break_in);
        noSpellZoneLabel = rootView.findViewById(R.id.tournament_info_dialog_no_spell_zone_label);
        noSpellZoneValue = rootView.findViewById(R.id.tournament_info_dialog_no_spell_zone);
        addonInLabelTextView = rootView.findViewById(R.id.tournament_info_dialog_add_on_break_label);
        addonInTextView = rootView.findViewById(R.id.tournament_info_dialog_add_on_break);
        firstPrizeTextView = rootView.findViewById(R.id.tournament_info_dialog_first_prize);
        prizeMultiplierTextView = rootView.findViewById(R.id.tournament_info_dialog_prize_multiplier);
        qualifiersToNextLevel = rootView.findViewById(R.id.tournament_info_dialog_next_level_qualifiers);
        tourFeatureBannerInfoImage = rootView.findViewById(R.id.tournament_info_dialog_banner_info_button);
        prizeGroup = rootView.findViewById(R.id.tournament_info_dialog_prize_multiplier_group);
        firstPrizeGroup = rootView.findViewById(R.id.tournament_info_dialog_first_prize_group);
        currentLevel = rootView.findViewById(R.id.tournament_info_dialog_current_level);
        nextLevel = rootView.findViewById(R.id.tournament_info_dialog_next_level);
        nextLevelContainer = rootView.findViewById(R.id.tournament_info_dialog_next_level_container);
        prizes = rootView.findViewById(R.id.tournament_info_dialog_prizes);
        qualifiedForNextLevel = rootView.findViewById(R.id.tournament_info_dialog_qualified_for_next_level);
        qualifiedForNextLevelContainer = rootView.findViewById(R.id.tournament_info_dialog_qualified_for_next_level_container);
        moreDetailsButton = rootView.findViewById(R.id.tournament_info_dialog_more_details_button);
        fallGuysStructureButton = rootView.findViewById(R.id.tournament_info_dialog_fall_guys_structure_button);
    }

    /**
     * Called for each new snapshot, so every branch sets visibility explicitly and leaves no stale
     * state from an earlier tournament type. The one exception is the re-buy group, which is not
     * touched when playerData is null.
     */
    public void updateTournamentData(TournamentSummaries tournamentSummaries,
                              PlayerData playerData,
                              CurrencyData currencyData,
                              FeatureBannerHandler featureBannerHandler) {
        if (playerData != null) {
            int reBuyNbLimit = tournamentSummaries.getReBuyNbLimit();
            if (reBuyNbLimit > 0) {
                AndroidUtil.showView(reBuysGroup);
                // Re-buys left are the limit minus the re-buys already used; for example, a limit
                // of 3 with 1 used shows "2".
                reBuysLeftTextView.setText(String.valueOf(tournamentSummaries.getReBuyNbLimit() - playerData.getNbRebuy()));
            } else {
                AndroidUtil.hideView(reBuysGroup);
            }
        }


        long nextBlind = tournamentSummaries.getNextBlind();
        long nextAnte = tournamentSummaries.getNextAnte();

        // The big blind is shown as twice the next blind; a next blind of 100 gives "100/200".
        // When it is zero or less the text is empty, and the ante is then ignored as well.
        String nextBlindsString = (nextBlind > 0 ? nextBlind + "/" + nextBlind * 2 : "");
        // The ante is added only when there is also a blind, for example "100/200" followed by the
        // ante text formatted with 25.
        if (nextBlind > 0 && nextAnte > 0) {
            nextBlindsString = nextBlindsString + " " + context.getString(R.string.ante_table_text, String.valueOf(nextAnte)) ;
        }

        nextBlinds.setText(nextBlindsString);

        // Blind level 0 is shown as "/", and any other level as "#" plus the number, such as "#5".
        String lvlString = tournamentSummaries.getBlindLevel() == 0 ? "/" : "#" + tournamentSummaries.getBlindLevel();
        blindLevel.setText(lvlString);

        populateNextLevelInformation(tournamentSummaries);

        // The section needs both the flag and at least one level, because
        // displayAndPopulateFallGuys looks up level variants in that list.
        if (tournamentSummaries.isFallGuysTournament() && !tournamentSummaries.getFallGuysLevels().isEmpty()) {
            fallGuysContainer.setVisibility(View.VISIBLE);
            displayAndPopulateFallGuys(tournamentSummaries);
        } else {
            fallGuysContainer.setVisibility(View.GONE);
        }

        // Show banner feature info
        setFeatureBannerInfo(tourFeatureBannerInfoImage, featureBannerHandler);

        // Set title
        stockDialogFragment.setTitle(tournamentSummaries.getName());

        // Only Spin & Go tables show the prize multiplier row; every other type hides it.
        if (tournamentSummaries.getType() == TableType.SPIN_N_GO.getValue()) {
            AndroidUtil.showView(prizeGroup);
            Multiplier multiplier = new Multiplier(tournamentSummaries.getSpinNGoMultiplier());
            prizeMultiplierTextView.setText(multiplier.toString());
        } else {
            AndroidUtil.hideView(prizeGroup);
        }

        handleNoSpellZoneItem(tournamentSummaries);
        setTimers(tournamentSummaries, blindIncreaseTextView, breakInTextView, addonInLabelTextView, addonInTextView, nextGameIn, nextGameInLabel);

        // Ranking and prize rows need the server's detailed tournament data. Without it those rows
        // keep whatever text they already had.
        TournamentInformationData tournamentInformationData = tournamentSummaries.getTournamentInformationData();
        if (tournamentInformationData != null) {
            List<PrizesData> prizesDataList = tournamentInformationData.getPrizesDataList();

            // Only the first entry of the prize list is used. A null or empty list, or a first
            // prize with no chips, hides the first-prize row.
            PrizesData firstPrize = (prizesDataList != null && !prizesDataList.isEmpty()
                    ? prizesDataList.get(0)
                    : null);
            if (firstPrize != null && firstPrize.getChips() != null) {
                String amount = currencyData.getUserFriendlyValue(firstPrize.getChips().getAmount());
                firstPrizeTextView.setText(amount);
                AndroidUtil.showView(firstPrizeGroup);
            } else {
                AndroidUtil.hideView(firstPrizeGroup);
            }

            int nbPlayersStillPlaying = tournamentSummaries.getNbPlayersActive();
            // With no PlayerData the sentinel id is passed, so getMyPosition returns the sentinel
            // right away and the position shows the short "not available" text.
            int myPosition = getMyPosition(tournamentInformationData.getPlayerDataList(), playerData == null ? MY_POSITION_NOT_PLAYING : playerData.getId());

            // Shows active players over the total number of entries in the list, for example
            // "12/50".
            playersPlayingTextView.setText(nbPlayersStillPlaying + "/" + tournamentInformationData.getPlayerDataList().size());
            if (myPosition == MY_POSITION_NOT_PLAYING) {
                yourPositionTextView.setText(yourPositionTextView.getContext().getString(R.string.not_available_short));
            } else {
                yourPositionTextView.setText(FormattingUtil.formatOrderNumber(myPosition));
            }
        }

        // Without detailed data there is no tournament id, so the button listeners keep whatever
        // they were given by an earlier update.
        if (tournamentInformationData == null) {
            return;
        }

        int tournamentId = tournamentInformationData.getIdTournament();
        TableType tableType = TableType.getByValue(tournamentSummaries.getType());
        // The lambda captures the id and table type at this call; a later update replaces the
        // listener with fresh values.
        moreDetailsButton.setOnClickListener(v -> uiMessageSender.sendLocalMessage(LocalOpenTableDetailsRequest.create(tournamentId, tableType)));

        // Fall guys
        fallGuysStructureButton.setOnClickListener(v -> showPokerDialog(FallGuysDetailsDialog.class, FallGuysDetailsDialog.makeBundle(tournamentId)));
    }

    /**
     * The listener is cleared in the hidden case as well, so a banner listener set by an earlier
     * update does not survive once the banner is gone.
     */
    private void setFeatureBannerInfo(View view, FeatureBannerHandler featureBannerHandler) {
        if (featureBannerHandler.hasBannerForLocation(FeatureBanner.FeatureBannerLocation.TOURNAMENT_TABLE_INFO)) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(v ->
                    showPokerDialog(FeatureBannerDialog.class,
                            FeatureBannerDialog.makeBundle(featureBannerHandler, FeatureBanner.FeatureBannerLocation.TOURNAMENT_TABLE_INFO),
                            false, FeatureBanner.FeatureBannerLocation.TOURNAMENT_TABLE_INFO.name()));
        } else {
            view.setOnClickListener(null);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the label and value on only for spell tournaments; the value shows the minimum player
     * count from the spell configuration.
     */
    private void handleNoSpellZoneItem(TournamentSummaries tournamentSummaries) {
        if (tournamentSummaries.isSpellTournament()) {
            String noSpellZoneString = noSpellZoneLabel.getContext()
                    .getString(R.string.no_spell_zone_players,
                            tournamentSummaries.getSpellConfiguration().getMinPlayersRequredToActivateSpell());
            noSpellZoneValue.setText(noSpellZoneString);
            noSpellZoneLabel.setVisibility(View.VISIBLE);
            noSpellZoneValue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The level texts use 1-based level numbers. On level 2 of 5, the current text is "2/5" plus
     * the variant name of list index 1, and the next text is built from level 3.
     */
    private void displayAndPopulateFallGuys(TournamentSummaries tournamentSummaries) {
        String currentLevelText = tournamentSummaries.getFallGuysCurrentLevel() + "/" + tournamentSummaries.getFallGuysTotalLevels() + " " + getGameType(context, tournamentSummaries.getFallGuysLevels(), tournamentSummaries.getFallGuysCurrentLevel());
        // On the last level the next number is greater than the list size, so getGameType returns
        // an empty variant. The next-level row is hidden in that case anyway.
        String nextLevelText = FormattingUtil.formatOrderNumber(tournamentSummaries.getFallGuysCurrentLevel() + 1) + " " + getGameType(context, tournamentSummaries.getFallGuysLevels(), tournamentSummaries.getFallGuysCurrentLevel() + 1);
        String prizesText = FormattingUtil.formatOrderNumber(tournamentSummaries.getFallGuysTotalLevels()) + " " + context.getString(R.string.level).toLowerCase();

        currentLevel.setText(currentLevelText);
        nextLevel.setText(nextLevelText);
        // The next-level and qualified rows are hidden only when the current level equals the
        // total level count.
        nextLevelContainer.setVisibility((tournamentSummaries.getFallGuysCurrentLevel() == tournamentSummaries.getFallGuysTotalLevels()) ? View.GONE : View.VISIBLE);
        prizes.setText(prizesText);
        qualifiedForNextLevel.setText(String.valueOf(tournamentSummaries.getFallGuysNextLevelStartsWith()));
        qualifiedForNextLevelContainer.setVisibility((tournamentSummaries.getFallGuysCurrentLevel() == tournamentSummaries.getFallGuysTotalLevels()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Converts a 1-based level number to a list index. A number at or below zero, or beyond the
     * list size, gives an empty string instead of an index error.
     */
    private String getGameType(Context context, List<FallGuysLevel> fallGuysLevels, int gameTypeNumber) {
        return (gameTypeNumber > 0 && gameTypeNumber <= fallGuysLevels.size()) ?
                context.getString(fallGuysLevels.get(gameTypeNumber - 1).getVariant().getResId()) :
                "";
    }

    /**
     * The four remaining times are worked out from the wall clock at the moment of the call; each
     * can be zero or negative if that moment has already passed.
     */
    private void setTimers(TournamentSummaries tournamentSummaries, PokerTextView blindIncreaseTextView, PokerTextView breakInTextView, PokerTextView addonInLabelTextView, PokerTextView addonInTextView, PokerTextView nextGameIn, PokerTextView nextGameInLabel) {
        long breakInMS = tournamentSummaries.getBreakTimestamp() - System.currentTimeMillis();
        long blindIncreaseInMS = tournamentSummaries.getBlindIncreaseTimestamp() - System.currentTimeMillis();
        long addonBreakMS = tournamentSummaries.getAddonTimestamp() - System.currentTimeMillis();
        long nextGameInMS = tournamentSummaries.getNextRotationTimestamp() - System.currentTimeMillis();

        // The next-game row is shown only when the rotation is still ahead. This is set before the
        // early return below, so it also applies when no players are active.
        int visibility = nextGameInMS > 0 ? View.VISIBLE : View.GONE;
        nextGameIn.setVisibility(visibility);
        nextGameInLabel.setVisibility(visibility);

        // The old timers are cancelled first. Without this, countdowns from an earlier snapshot
        // would keep writing to the same views.
        if (breakTimer != null) {
            breakTimer.cancel();
        }

        if (blindTimer != null) {
            blindTimer.cancel();
        }

        if (addonTimer != null) {
            addonTimer.cancel();
        }

        if (nextGameInTimer != null) {
            nextGameInTimer.cancel();
        }

        // With no active players, no countdown is started: break and blind show "/" and the add-on
        // rows are hidden.
        if (tournamentSummaries.getNbPlayersActive() == 0) {
            breakInTextView.setText("/");
            blindIncreaseTextView.setText("/");
            addonInLabelTextView.setVisibility(View.GONE);
            addonInTextView.setVisibility(View.GONE);

            return;
        }

        // Every timer ticks once per second. When given a duration of zero or less, Android's
        // CountDownTimer calls onFinish at once, so a rotation that has passed shows "00:00" in a
        // row that is hidden.
        nextGameInTimer = new CountDownTimer(nextGameInMS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                nextGameIn.setText(DateUtil.printDifference(millisUntilFinished, false));
            }

            @Override
            public void onFinish() {
                nextGameIn.setText("00:00");
            }
        }.start();

        // If the break time has already passed, onFinish runs straight away and the row shows the
        // next-hand text instead of a countdown.
        breakTimer = new CountDownTimer(breakInMS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                breakInTextView.setText(DateUtil.printDifference(millisUntilFinished, false));
            }

            @Override
            public void onFinish() {
                breakInTextView.setText(nextHandString);
            }
        }.start();

        blindTimer = new CountDownTimer(blindIncreaseInMS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                blindIncreaseTextView.setText(DateUtil.printDifference(millisUntilFinished, false));
            }

            @Override
            public void onFinish() {
                blindIncreaseTextView.setText(nextHandString);
            }
        }.start();

        // The add-on countdown is created only when the add-on is still ahead. Otherwise its rows
        // are hidden and addonTimer keeps the already cancelled old timer.
        if (addonBreakMS > 0) {
            addonInLabelTextView.setVisibility(View.VISIBLE);
            addonInTextView.setVisibility(View.VISIBLE);

            addonTimer = new CountDownTimer(addonBreakMS, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    addonInTextView.setText(DateUtil.printDifference(millisUntilFinished, false));
                }

                // When the add-on countdown ends, its rows are hidden rather than left showing
                // zero.
                @Override
                public void onFinish() {
                    addonInLabelTextView.setVisibility(View.GONE);
                    addonInTextView.setVisibility(View.GONE);
                }
            }.start();
        } else {
            addonInLabelTextView.setVisibility(View.GONE);
            addonInTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a 1-based chip rank, or the sentinel when the id is the sentinel or is not in the
     * list. Null entries are skipped in both loops.
     */
    private int getMyPosition(List<TournamentInformationData.Player> playerDataList, int idPlayer) {
        if (idPlayer == MY_POSITION_NOT_PLAYING) {
            return MY_POSITION_NOT_PLAYING;
        }

        boolean isPlaying = false;
        int nbChips = 0;

        // The loop does not stop at the first match, so if the id appears more than once, the chip
        // count of the last matching entry is used.
        for (TournamentInformationData.Player player : playerDataList) {
            if (player != null && player.getIdPlayer() == idPlayer) {
                isPlaying = true;
                nbChips = player.getNbChips();
            }
        }

        if (!isPlaying) {
            return MY_POSITION_NOT_PLAYING;
        }

        // Position is one plus the number of players holding more chips
        int myPosition = 1;
        // Because only strictly larger stacks are counted, tied players share a rank. With stacks
        // 800, 500, 500 and 300, either 500 player is 2nd and the 300 player is 4th.
        for (TournamentInformationData.Player player : playerDataList) {
            if (player != null && player.getNbChips() > nbChips) {
                myPosition += 1;
            }
        }

        return myPosition;
    }

    /**
     * Drives the multi-day section through three cases: mystery bounty at top level, mystery
     * bounty at a lower level, and no bounty at a lower level. A top level without mystery bounty
     * hides the section and returns before any text is set.
     */
    private void populateNextLevelInformation(TournamentSummaries tournamentSummaries) {
        MultiDayTournamentsConfiguration multiDayConfig = tournamentSummaries.getMultiDayTournamentsConfiguration();

        // When the configuration is null or the level is NOT_SET, the method returns without
        // touching visibility, so the section keeps its layout or previous state.
        if (multiDayConfig == null || multiDayConfig.getTournamentLevel() == MultiDayTournamentsConfiguration.MultiDayTournamentLevel.NOT_SET) {
            //Multi-day tournament not active
            return;
        }

        if (multiDayConfig.isEnableMysteryBounty()) {
            nextLevelRootContainer.setVisibility(View.VISIBLE);
            //MysteryBounty
            if (multiDayConfig.getTournamentLevel() == MultiDayTournamentsConfiguration.MultiDayTournamentLevel.TOP_LEVEL) {
                // The structure button needs the MYSTERY_BOUNTY type and a prize table with at
                // least one entry; the && chain stops before calling methods on a null table or
                // list.
                boolean shouldDisplayStructureButton = multiDayConfig.getMysteryBountyType() == MultiDayTournamentsConfiguration.MisteryBountyType.MYSTERY_BOUNTY
                        && tournamentSummaries.getMysteryBountyPrizeTable() != null
                        && tournamentSummaries.getMysteryBountyPrizeTable().getPrizeTableList() != null
                        && !tournamentSummaries.getMysteryBountyPrizeTable().getPrizeTableList().isEmpty();

                nextLevelTitle.setVisibility(View.GONE);
                nextLevelNameContainer.setVisibility(View.GONE);
                nextLevelScheduleContainer.setVisibility(View.GONE);
                currentLevelEndsContainer.setVisibility(View.GONE);
                nextLevelStartingChipsContainer.setVisibility(View.GONE);
                qualifiersToNextLevelContainer.setVisibility(View.GONE);

                bountyModeContainer.setVisibility(View.VISIBLE);
                levelStructureButton.setVisibility(shouldDisplayStructureButton ? View.VISIBLE : View.GONE);
            } else {
                nextLevelTitle.setVisibility(View.VISIBLE);
                nextLevelNameContainer.setVisibility(View.VISIBLE);
                nextLevelScheduleContainer.setVisibility(View.VISIBLE);
                currentLevelEndsContainer.setVisibility(View.VISIBLE);
                nextLevelStartingChipsContainer.setVisibility(View.VISIBLE);
                // In the bounty branch, the qualifiers row appears only for tournaments that end
                // on players left, since the shared value below is then a player count.
                qualifiersToNextLevelContainer.setVisibility(multiDayConfig.getTournamentEndsOn() == MultiDayTournamentsConfiguration.MultiDayTournamentEndsOn.PLAYERS_LEFT
                        ? View.VISIBLE
                        : View.GONE);

                bountyModeContainer.setVisibility(View.VISIBLE);
                levelStructureButton.setVisibility(View.GONE);
            }
        } else if (multiDayConfig.getTournamentLevel() == MultiDayTournamentsConfiguration.MultiDayTournamentLevel.TOP_LEVEL) {
            nextLevelRootContainer.setVisibility(View.GONE);
            return;
        } else {
            nextLevelRootContainer.setVisibility(View.VISIBLE);

            nextLevelTitle.setVisibility(View.VISIBLE);
            nextLevelNameContainer.setVisibility(View.VISIBLE);
            nextLevelScheduleContainer.setVisibility(View.VISIBLE);
            currentLevelEndsContainer.setVisibility(View.VISIBLE);
            nextLevelStartingChipsContainer.setVisibility(View.VISIBLE);
            qualifiersToNextLevelContainer.setVisibility(View.GONE);

            bountyModeContainer.setVisibility(View.GONE);
            levelStructureButton.setVisibility(View.GONE);
        }

        //General MultiDayTournamentsConfiguration
        NextDayTournamentConfiguration nextDayTournamentConfiguration = multiDayConfig.getNextDayTournamentConfiguration();

        // These texts are filled in for every branch that reaches here, including rows that are
        // hidden. The next-day configuration is dereferenced with no null check, so the code
        // expects it to be present whenever the level is set.
        nextLevelName.setText(nextDayTournamentConfiguration.getNextDayTournamentName());
        nextLevelSchedule.setText(MultiDayConfigUtil.getNextLevelSchedule(nextDayTournamentConfiguration));
        currentLevelEnds.setText(MultiDayConfigUtil.getCurrentLevelEndsText(multiDayConfig, context));
        nextLevelStartingChips.setText(MultiDayConfigUtil.getNextLevelStartingChipsText(nextDayTournamentConfiguration, context));
        bountyMode.setText(MultiDayConfigUtil.getBountyModeText(multiDayConfig, context));
        qualifiersToNextLevel.setText(String.valueOf(multiDayConfig.getBlindLevelOrPlayersLeft()));

        // The prize table is read when the button is clicked, from the snapshot captured here. The
        // listener is set even when the button is hidden.
        levelStructureButton.setOnClickListener(v -> showPokerDialog(MysteryBountyLevelInfoDialog.class, MysteryBountyLevelInfoDialog.makeBundle(tournamentSummaries.getMysteryBountyPrizeTable())));
    }
}
