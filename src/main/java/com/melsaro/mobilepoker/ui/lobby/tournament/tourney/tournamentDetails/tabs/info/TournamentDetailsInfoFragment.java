/*
 * Fills the info tab of a tournament details screen with one tournament's summary: entry cost,
 * chips, blinds, registration, breaks, bounty, re-buy or re-entry and add-on rules. onCreateView
 * looks up every label and row view, and onGameServiceConnected reads the table id and type from
 * the fragment arguments and fetches the summary from PokerData. It then hands the summary to
 * tournamentInfo, which ignores summaries for other tables and calls populateUI. Each populate
 * helper writes text and shows or hides its row, and setContainersBackground runs last to stripe
 * whichever rows ended up visible.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentDetailsCallback;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsActivity;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.DateUtil;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implementing TournamentDetailsCallback lets summaries arrive through tournamentInfo from outside
 * as well as from onGameServiceConnected, so the tableId check there keeps summaries for other
 * tables off this screen.
 */
public class TournamentDetailsInfoFragment extends StockFragment implements TournamentDetailsCallback {

    private PokerTextView startingChipsLabel;
    private PokerTextView buyInValue;
    private PokerTextView bountyValue;
    private PokerTextView breakLabel;
    private PokerTextView rebuyOrReentryCost;
    private PokerTextView reBuyCost;
    private PokerTextView blindIncreaseLabel;
    private PokerTextView startDateValue;
    private PokerTextView registrationAllowed;
    private PokerTextView lateRegistrationValue;
    private PokerTextView reBuyUsedAllPlayers;
    private PokerTextView playersMinLabel;
    private PokerTextView rebuyOrReentryUsed;
    private PokerTextView rebuyOrReentryChips;
    private PokerTextView addOnUsedAllPlayers;
    private PokerTextView addonBreakAfter;
    private PokerTextView reBuyMaxValue;
    private PokerTextView maxRebuyOrReentry;
    private PokerTextView reBuyChipsLabel;
    private PokerTextView addonChipsLabel;
    private PokerTextView tournamentDescription;

    /**
     * Assigned from the fragment arguments in onGameServiceConnected and holds the Java default 0
     * before that, so tournamentInfo only accepts summaries whose id matches it.
     */
    private int tableId;

    private View dateContainer;
    private View startingChipsContainer;
    private View buyInContainer;
    private View rebuyReentryContainer;
    private View blindIncreaseContainer;
    private View registrationAllowedContainer;
    private View bountyContainer;
    private View lateRegistrationContainer;
    private View breakContainer;
    private View minRegistrationContainer;
    private View rebuysUsedContainer;
    private View rebuyChipsContainer;
    private View maxRebuyContainer;
    private View addonChipsContainer;
    private View addonBreakAfterContainer;
    private View addonsUsedContainer;

    /**
     * Rebuilt on each striping pass rather than kept between calls, so it always reflects the
     * container fields as they are now.
     */
    private final List<View> containers = new ArrayList<>();

    //note - containers list should match the order of containers in the xml because there's a background set on the containers
    //if they are not in the xml order the background will be incorrect
    private void populateContainersInXmlOrder() {
        // Clearing first matters because setContainersBackground runs on every populateUI call,
        // and appending again would list rows twice and throw the alternation off.
        containers.clear();
        containers.add(dateContainer);
        containers.add(buyInContainer);
        containers.add(startingChipsContainer);
        containers.add(rebuyChipsContainer);
        containers.add(addonChipsContainer);
        containers.add(maxRebuyContainer);
        containers.add(rebuysUsedContainer);
        containers.add(rebuyReentryContainer);
        containers.add(addonBreakAfterContainer);
        containers.add(addonsUsedContainer);
        containers.add(blindIncreaseContainer);
        containers.add(registrationAllowedContainer);
        containers.add(lateRegistrationContainer);
        containers.add(breakContainer);
        containers.add(bountyContainer);
        containers.add(minRegistrationContainer);
    }

    /**
     * Alternates the two list colors over visible rows only, so hidden rows never break the
     * stripes; for example, if date, buy-in and starting chips are visible, re-buy chips is gone
     * and add-on chips is visible, they get first, second, first, skipped, second.
     */
    private void setContainersBackground() {
        populateContainersInXmlOrder();
        boolean isFirstLightColor = true;
        for (int i = 0; i < containers.size(); i++) {
            View container = containers.get(i);
            // Rows that are GONE or INVISIBLE both fail this check, so neither takes a color or
            // flips the toggle.
            if (container.getVisibility() == View.VISIBLE) {
                if (isFirstLightColor) {
                    container.setBackgroundColor(getResources().getColor(R.color.two_background_list_first_color));
                    isFirstLightColor = false;
                } else {
                    container.setBackgroundColor(getResources().getColor(R.color.two_background_list_second_color));
                    isFirstLightColor = true;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every populate helper below uses the fields assigned here, so tournamentInfo must not
        // run before this view has been created.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        tournamentDescription = (PokerTextView) view.findViewById(R.id.tournament_info_description);
        startDateValue = (PokerTextView) view.findViewById(R.id.tournament_info_tournament_start_date);
        startingChipsLabel = (PokerTextView) view.findViewById(R.id.tournament_info_tournament_starting_chips);
        buyInValue = (PokerTextView) view.findViewById(R.id.tournament_info_tournament_buy_in);
        rebuyOrReentryCost = (PokerTextView) view.findViewById(R.id.rebuy_or_reentry_cost_text);
        reBuyCost = (PokerTextView) view.findViewById(R.id.tournament_info_tournament_re_buy_cost);
        blindIncreaseLabel = (PokerTextView) view.findViewById(R.id.tournament_info_tournament_blind_increase);
        registrationAllowed = (PokerTextView) view.findViewById(R.id.tournament_info_registration_allowed);
        lateRegistrationValue = (PokerTextView) view.findViewById(R.id.tournament_info_tournament_late_registration);
        playersMinLabel = (PokerTextView) view.findViewById(R.id.tournament_info_tournament_min_players);
        rebuyOrReentryUsed = (PokerTextView) view.findViewById(R.id.rebuy_or_reentry_used_text);
        reBuyMaxValue = (PokerTextView) view.findViewById(R.id.tournament_info_tournament_re_buy_max);
        maxRebuyOrReentry = (PokerTextView) view.findViewById(R.id.rebuy_or_reentry_max_text);
        addonChipsLabel = (PokerTextView) view.findViewById(R.id.tournament_info_tournament_start_addon);
        reBuyChipsLabel = (PokerTextView) view.findViewById(R.id.tournament_info_tournament_start_re_buy);
        buyInValue = (PokerTextView) view.findViewById(R.id.tournament_info_tournament_buy_in);
        rebuyOrReentryUsed = (PokerTextView) view.findViewById(R.id.rebuy_or_reentry_used_text);
        reBuyUsedAllPlayers = (PokerTextView) view.findViewById(R.id.tournament_info_tournament_re_buy_used_all_players);
        addonBreakAfter = (PokerTextView) view.findViewById(R.id.tournament_info_tournament_addon_after_break);
        addOnUsedAllPlayers = (PokerTextView) view.findViewById(R.id.tournament_info_tournament_addon_used_all_players);
        breakLabel = (PokerTextView) view.findViewById(R.id.tournament_info_tournament_break);
        bountyValue = (PokerTextView) view.findViewById(R.id.tournament_info_bounty);
        rebuyOrReentryChips = (PokerTextView) view.findViewById(R.id.rebuy_or_reentry_chips_text);
        // These are whole rows whose visibility the populate helpers toggle and whose order in the
        // containers list drives the striping.
        dateContainer = view.findViewById(R.id.date_container);
        startingChipsContainer = view.findViewById(R.id.starting_chips_container);
        buyInContainer = view.findViewById(R.id.buyin_container);
        rebuyReentryContainer = view.findViewById(R.id.rebuy_or_reentry_container);
        blindIncreaseContainer = view.findViewById(R.id.blind_increase_container);
        registrationAllowedContainer = view.findViewById(R.id.registration_allowed_container);
        lateRegistrationContainer = view.findViewById(R.id.late_registration_container);
        minRegistrationContainer = view.findViewById(R.id.min_registration_container);
        rebuyChipsContainer = view.findViewById(R.id.rebuyChipsContainer);
        addonChipsContainer = view.findViewById(R.id.addonChipsContainer);
        maxRebuyContainer = view.findViewById(R.id.maxRebuyContainer);
        rebuysUsedContainer = view.findViewById(R.id.rebuysUsedContainer);
        addonBreakAfterContainer = view.findViewById(R.id.addonBreakAfterContainer);
        addonsUsedContainer = view.findViewById(R.id.addonsUsedContainer);
        breakContainer = view.findViewById(R.id.breakContainer);
        bountyContainer = view.findViewById(R.id.bountyContainer);

        return view;
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        // The same portrait layout is returned whatever orientation is passed in.
        return R.layout.portrait_tournament_details_info_layout;
    }

    @Override
    public void onGameServiceConnected(final PokerData data) {
        super.onGameServiceConnected(data);

        // The fragment must be created with arguments that carry both TABLE_ID_PARAM and
        // TABLE_TYPE_PARAM, because both are read here without any check.
        Bundle args = getArguments();
        tableId = args.getInt(TournamentDetailsActivity.TABLE_ID_PARAM);
        TableType tableType = TableType.getByValue(args.getInt(TournamentDetailsActivity.TABLE_TYPE_PARAM));

        // Only tournament, spin-and-go and sit-and-go tables have a summary to show, so any other
        // type leaves the tab unpopulated.
        if (tableType == TableType.TOURNAMENT || tableType == TableType.SPIN_N_GO || tableType == TableType.SIT_N_GO) {
            // The cast relies on PokerData returning TournamentSummaries for these three table
            // types.
            TournamentSummaries tournamentSummaries = (TournamentSummaries) data.getTableSummariesData(tableType, tableId);
            // The currency is resolved from the summary's own currency id, and the break minutes
            // and number shortening come from the user's settings rather than from the summary.
            tournamentInfo(tournamentSummaries, data.getMemberProfile().getId(), data.getCurrencyForId(tournamentSummaries.getCurrency()), data.getSettings().getTournamentBreakMinutes(), data.getSettings().shouldShortenNumbers());
        }
    }

    @Override
    public void tournamentInfo(TournamentSummaries summaries, int myPlayerId, CurrencyData currency, int tournamentBreakMinutes, boolean shouldShortenNumbers) {
        // A summary is rejected when it is null, when it lacks tournament information data, or
        // when it belongs to another table, and the current views are then left as they are.
        if (summaries != null && summaries.getTournamentInformationData() != null && summaries.getId() == tableId) {
            // The same shouldShortenNumbers flag fills both shortening parameters, so re-buy and
            // add-on counts are shortened exactly when chip amounts are.
            populateUI(summaries, currency, shouldShortenNumbers, tournamentBreakMinutes, shouldShortenNumbers);
        }
    }

    private void populateUI(TournamentSummaries tournamentSummaries, CurrencyData currencyData, boolean shouldShortenNbRebuysAddOn, int tournamentBreakMinutes, boolean shouldShortenNumbers) {

        tournamentDescription.setText(tournamentSummaries.getDescriptionExt());
        // An empty extended description hides the description text entirely instead of leaving a
        // blank line.
        tournamentDescription.setVisibility(tournamentSummaries.getDescriptionExt().isEmpty() ? View.GONE : View.VISIBLE);

        // This label and the matching ones in the re-buy helpers switch wording between re-entry
        // and re-buy from the same isReEntry flag.
        rebuyOrReentryCost.setText(getString(tournamentSummaries.isReEntry() ? R.string.re_entry_cost : R.string.re_buy_cost));

        buyInValue.setText(TournamentUtil.getFormattedBuyInTitle(getContext(),
                currencyData,
                tournamentSummaries.getEntryFee(),
                tournamentSummaries.isRegistrationOnlyTickets(),
                tournamentSummaries.isInitialBuyFree(),
                tournamentSummaries.getHouseFeePercentage()));

        playersMinLabel.setText(String.valueOf(tournamentSummaries.getMinPlayers()));

        startingChipsLabel.setText(FormattingUtil.getFormattedValue(tournamentSummaries.getTournamentStartupChips(), shouldShortenNumbers));

        // Formatting with the default locale localizes only the digits, while the surrounding word
        // stays the fixed text in the format string.
        blindIncreaseLabel.setText(String.format(Locale.getDefault(), "%d minutes", tournamentSummaries.getPeriodDuration()));

        // The time before registration serves both as the plural quantity that selects the string
        // form and as the number formatted into it.
        registrationAllowed.setText(getResources().getQuantityString(R.plurals.registration_allowed_label,
                tournamentSummaries.getTimeBeforeRegistration(), tournamentSummaries.getTimeBeforeRegistration()));

        // The helpers below each decide their own row's visibility, and some of them depend on the
        // re-buy limit, isReEntry or hasAddOn.
        populateStartDate(tournamentSummaries);

        populateLateRegistration(tournamentSummaries);

        populateRebuyOrRentryCost(tournamentSummaries, currencyData);

        populateBounty(tournamentSummaries);

        populateBreak(tournamentSummaries, tournamentBreakMinutes);

        populateAddonUsedLabel(tournamentSummaries, shouldShortenNbRebuysAddOn, shouldShortenNumbers);

        populateAddonChips(tournamentSummaries, shouldShortenNumbers);

        populateAddonBreakAfter(tournamentSummaries);

        populateRebuyUsedAllPlayers(tournamentSummaries, shouldShortenNumbers);

        populateRebuyMax(tournamentSummaries);

        populateRebuyReentryChips(tournamentSummaries, shouldShortenNumbers);

        // This must run after every helper above because it reads the visibility they set, and
        // striping earlier would color rows by stale visibility.
        setContainersBackground();
    }

    /**
     * The cost row is filled only when re-buys are allowed, meaning a positive limit, so a zero or
     * negative limit clears it.
     */
    private void populateRebuyOrRentryCost(TournamentSummaries tournamentSummaries, CurrencyData currencyData) {
        if (tournamentSummaries.getReBuyNbLimit() > 0) {
            // With no fees on re-buy and add-on, the cost is the bare entry fee in the tournament
            // currency; otherwise it is the buy-in title built from the entry fee and the house
            // fee percentage.
            final String rebuyCost = tournamentSummaries.isNoFeesOnRebuyAndAddOn() ?
                    currencyData.getUserFriendlyValue(tournamentSummaries.getEntryFee()) :
                    TournamentUtil.getBuyInTitle(currencyData, tournamentSummaries.getEntryFee(), tournamentSummaries.getHouseFeePercentage());
            reBuyCost.setText(rebuyCost);
        } else {
            reBuyCost.setText("");
        }
        // Visibility follows the current text, not the limit. The cost is written only when the
        // limit is positive and cleared otherwise, so an empty cost leaves the row hidden.
        rebuyReentryContainer.setVisibility(reBuyCost.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * A positive duration such as 15 shows the row as "15 min", and zero or a negative value hides
     * the whole row.
     */
    private void populateLateRegistration(TournamentSummaries tournamentSummaries) {
        if (tournamentSummaries.getLateRegistrationDuration() > 0) {
            AndroidUtil.showView(lateRegistrationContainer);
            lateRegistrationValue.setText(String.format(Locale.getDefault(), "%d min", tournamentSummaries.getLateRegistrationDuration()));
        } else {
            AndroidUtil.hideView(lateRegistrationContainer);
        }
    }

    /**
     * A null result from the date converter hides only the value text, while the date row itself
     * stays visible and still takes part in striping.
     */
    private void populateStartDate(TournamentSummaries tournamentSummaries) {
        String formattedDateStarting = DateUtil.convertTournamentInfoDateDDMMYYYY(tournamentSummaries.getDateStarting());
        if (formattedDateStarting == null) {
            startDateValue.setVisibility(View.GONE);
        } else {
            startDateValue.setVisibility(View.VISIBLE);
            startDateValue.setText(formattedDateStarting);
        }
    }

    /**
     * A positive bounty is shown through the number_with_percent string, and zero or a negative
     * value hides the row.
     */
    private void populateBounty(TournamentSummaries tournamentSummaries) {
        if (tournamentSummaries.getBounty() > 0) {
            AndroidUtil.showView(bountyContainer);
            bountyValue.setText(getString(R.string.number_with_percent, tournamentSummaries.getBounty()));
        } else {
            AndroidUtil.hideView(bountyContainer);
        }
    }

    /**
     * The break row is never hidden here; only its wording differs between synchronized and
     * per-tournament breaks.
     */
    private void populateBreak(TournamentSummaries tournamentSummaries, int tournamentBreakMinutes) {
        // Synchronized breaks show the global break minutes from settings, passed in by the
        // caller, instead of anything taken from the summary.
        if (tournamentSummaries.isSynchronizedBreak()) {
            breakLabel.setText(getString(R.string.break_every_hour, tournamentBreakMinutes));
        } else {
            // Otherwise the interval is the number of levels between breaks times the level
            // length, so breakEvery 4 with a 15-minute period shows 60 minutes.
            breakLabel.setText(getString(R.string.every_time_minutes, (tournamentSummaries.getBreakEvery() * tournamentSummaries.getPeriodDuration())));
        }
    }

    private void populateAddonBreakAfter(TournamentSummaries tournamentSummaries) {
        // A value of 0 means no add-on break and hides the row, while 1 to 3 use their own ordinal
        // strings.
        switch (tournamentSummaries.getAddonBreakOn()) {
            case 0:
                AndroidUtil.hideView(addonBreakAfterContainer);
                break;
            case 1:
                AndroidUtil.showView(addonBreakAfterContainer);
                addonBreakAfter.setText(getString(R.string.first_blind_level));
                break;
            case 2:
                AndroidUtil.showView(addonBreakAfterContainer);
                addonBreakAfter.setText(getString(R.string.second_blind_level));
                break;
            case 3:
                AndroidUtil.showView(addonBreakAfterContainer);
                addonBreakAfter.setText(getString(R.string.third_blind_level));
                break;
            // Any other value, including values above 3 and negative ones, shows the row with the
            // number formatted into the generic level string.
            default:
                AndroidUtil.showView(addonBreakAfterContainer);
                addonBreakAfter.setText(getString(R.string.xth_blind_level, tournamentSummaries.getAddonBreakOn()));
                break;
        }
    }

    private void populateRebuyUsedAllPlayers(TournamentSummaries tournamentSummaries, boolean shouldShortenNumRebuysOrAddOns) {
        // The row is visible only when re-buys are allowed, but its label and count below are
        // still written when it is hidden.
        rebuysUsedContainer.setVisibility(tournamentSummaries.getReBuyNbLimit() > 0 ? View.VISIBLE : View.GONE);
        rebuyOrReentryUsed.setText(getString(tournamentSummaries.isReEntry() ? R.string.re_entries_used_all_players : R.string.re_buy_used_all_players));
        // This is the tournament-wide count of re-buys used, shortened under the same setting as
        // chip amounts.
        reBuyUsedAllPlayers.setText(FormattingUtil.getFormattedValue(tournamentSummaries.getNbRebuyUsed(), shouldShortenNumRebuysOrAddOns));
    }

    private void populateRebuyMax(TournamentSummaries tournamentSummaries) {
        // This uses the same positive-limit rule as the used-count row, and the limit itself is
        // the number shown.
        maxRebuyContainer.setVisibility(tournamentSummaries.getReBuyNbLimit() > 0 ? View.VISIBLE : View.GONE);
        maxRebuyOrReentry.setText(getString(tournamentSummaries.isReEntry() ? R.string.re_entry_number_of_times : R.string.re_buy_number_of_times));
        reBuyMaxValue.setText(String.valueOf(tournamentSummaries.getReBuyNbLimit()));
    }

    private void populateAddonUsedLabel(TournamentSummaries tournamentSummaries, boolean shouldShortenAddOn, boolean shouldShortenNumbers) {
        // The row shows exactly when the tournament has an add-on.
        if (!tournamentSummaries.hasAddOn()) {
            AndroidUtil.hideView(addonsUsedContainer);
        } else {
            AndroidUtil.showView(addonsUsedContainer);
            // The add-on count uses shouldShortenNumbers, the same flag that shortens the other
            // counts and chip values.
            addOnUsedAllPlayers.setText(FormattingUtil.getFormattedValue(tournamentSummaries.getNbAddonUsed(), shouldShortenNumbers));
        }
    }

    private void populateAddonChips(TournamentSummaries tournamentSummaries, boolean shouldShortenNumbers) {
        if (!tournamentSummaries.hasAddOn()) {
            AndroidUtil.hideView(addonChipsContainer);
        } else {
            AndroidUtil.showView(addonChipsContainer);
            // Add-on chips are derived as twice the starting chips, and the long literal forces
            // long arithmetic, so 1,500,000,000 starting chips gives 3,000,000,000 rather than
            // wrapping.
            long addonChips = tournamentSummaries.getTournamentStartupChips() * 2L;
            addonChipsLabel.setText(FormattingUtil.getFormattedValue(addonChips, shouldShortenNumbers));
        }
    }

    private void populateRebuyReentryChips(TournamentSummaries tournamentSummaries, boolean shouldShortenNumbers) {
        // Unlike the other re-buy rows, this one is also visible for re-entry tournaments when the
        // limit is zero, and the chips it shows equal the starting chips.
        rebuyChipsContainer.setVisibility(tournamentSummaries.getReBuyNbLimit() > 0 || tournamentSummaries.isReEntry() ? View.VISIBLE : View.GONE);
        rebuyOrReentryChips.setText(getString(tournamentSummaries.isReEntry() ? R.string.re_entry_chips : R.string.re_buy_chips));
        reBuyChipsLabel.setText(FormattingUtil.getFormattedValue(tournamentSummaries.getTournamentStartupChips(), shouldShortenNumbers));
    }
}
