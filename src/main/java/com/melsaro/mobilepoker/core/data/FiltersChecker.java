/*
 * Decides whether one lobby table or tournament summary passes the user's lobby filters, using the
 * server settings for per-currency stake thresholds. isSummaryRespectingFilters first runs the
 * shared checks (limit, speed, private, stakes, variant, empty, full). When the summary is a
 * tournament it then runs the tournament-only checks, and it ends with the name match. The first
 * failing check returns false. Stake and buy-in bands are looked up per currency through
 * getCurrencyStakesInfoForCurrency, and the class holds no state.
 */
package com.melsaro.mobilepoker.core.data;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyStakesInfo;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.lobby.filters.Stake;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TourneyStatus;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.util.List;

public class FiltersChecker {

    public boolean isSummaryRespectingFilters(Filters filters, SettingsData poolInfoData, TableSummariesData<?> tableSummariesData) {

        // A null filters object is treated as a caller error rather than as "no filtering".
        if (filters == null) {
            throw new IllegalArgumentException("Filters for given table type do not exist!");
        } else if (!(filters.isLimit(tableSummariesData.getLimit()))) {
            return false;
        } else if (!(filters.isSpeed(tableSummariesData.getSpeed()))) {
            return false;
        } else if (filters.isShowPrivate() != tableSummariesData.hasPassword()
                && !poolInfoData.shouldShowPrivateTablesInMainLobby()) {
            // The summary is rejected when its password flag differs from the show-private flag,
            // so showing private tables hides public ones and the reverse. When settings allow
            // private tables in the main lobby, both kinds pass.
            return false;
        } else if (filters.notAnyStake() && !isSummaryRespectingStakes(poolInfoData, tableSummariesData, filters.getStakes())) {
            return false;
        } else if (!(filters.isVariant(tableSummariesData.getVariant()))) {
            return false;
        } else if (filters.isHideEmpty() && isTableEmpty(tableSummariesData)) {
            return false;
        } else if (filters.isHideFull() && isTableFull(tableSummariesData)) {
            return false;
        }
        // Tournament-only filters follow. The cast relies on isAnyTournament implying the summary
        // is a TournamentSummaries.
        if (tableSummariesData.isAnyTournament()) {

            TournamentSummaries tourneySummariesData = (TournamentSummaries) tableSummariesData;

            if (!isSummaryRespectingAnyBuyIn(tourneySummariesData, filters.getTournamentBuyIns(), poolInfoData)) {
                return false;
            } else if (!isSummaryRespectingAnyTournamentStatus(tourneySummariesData, filters.getTournamentStatuses())) {
                return false;
            } else if (!isSummaryRespectingGeneralFilters(tourneySummariesData, filters.getGeneralTournamentFilters())) {
                return false;
            } else if (!isSummaryRespectingShowOnlyMyTournamentsFilter(tourneySummariesData, filters.isOnlyMyTournamentsFilterActive())) {
                return false;
            }
        }

        // The name match is the last gate and applies to tables and tournaments alike.
        return filters.isTableNameSimilar(tableSummariesData.getName());
    }

    private boolean isTableFull(TableSummariesData<?> tableSummariesData) {
        // A table counts as full when its player count equals maxPlayers.
        return tableSummariesData.getPlayerCount() == tableSummariesData.getMaxPlayers();
    }

    private boolean isTableEmpty(TableSummariesData<?> tableSummariesData) {
        return tableSummariesData.getPlayerCount() == 0;
    }

    /**
     * Applies the "only my tournaments" filter.
     * When active, only returns true in case the currently logged player is registered to the tournament.
     */
    private boolean isSummaryRespectingShowOnlyMyTournamentsFilter(TournamentSummaries tourneySummariesData,
                                                                   boolean showOnlyMyTournaments) {
        if (showOnlyMyTournaments) {
            return tourneySummariesData.getImRegistered();
        }
        return true;
    }

    /**
     * Checks if tournament summary is complying with general filters.
     * Filter 0 accepts only completed tournaments, filter 1 accepts any tournament.
     */
    private boolean isSummaryRespectingGeneralFilters(TournamentSummaries tourneySummariesData, List<Integer> generalFilters) {
        // An empty list accepts everything. Each entry overwrites the result, so the last
        // recognised entry wins: with [1, 0] only completed tournaments pass, and with [0, 1]
        // everything passes. Unknown codes leave the result unchanged.
        boolean isRespectingFilter = generalFilters.isEmpty();

        for (int generalFilter : generalFilters) {
            switch (generalFilter) {
                case 0:
                    isRespectingFilter = TourneyStatus.getByValue(tourneySummariesData.getStatus2()) == TourneyStatus.COMPLETED;
                    break;
                case 1:
                    isRespectingFilter = true;
                    break;
            }
        }

        return isRespectingFilter;
    }

    private boolean isSummaryRespectingAnyBuyIn(TournamentSummaries tourneySummariesData,
                                                List<Integer> tourneyBuyIns,
                                                SettingsData poolInfoData) {

        // When no stake info exists for the currency, a fresh CurrencyStakesInfo stands in. The
        // "any" and freeroll codes still work, and the band checks compare against whatever
        // thresholds that new object holds.
        CurrencyStakesInfo currencyStakeInfo = getCurrencyStakesInfoForCurrency(poolInfoData, tourneySummariesData.getCurrency());

        if (currencyStakeInfo == null) {
            currencyStakeInfo = new CurrencyStakesInfo();
        }

        // Codes are ORed together. 0 accepts any tournament, 1 accepts freerolls, and 2 to 4
        // accept the low, medium and high entry-fee bands. Each band includes its lower bound and
        // excludes its upper one, so with thresholds 100/500/2000 a fee of 500 falls in band 3,
        // not band 2.
        for (int tourneyBuyIn : tourneyBuyIns) {
            switch (tourneyBuyIn) {
                case 0:
                    return true;
                case 1:
                    if (tourneySummariesData.isFreeroll()) return true;
                    break;
                case 2:
                    if (tourneySummariesData.getEntryFee() >= currencyStakeInfo.getLowTournament()
                            && tourneySummariesData.getEntryFee() < currencyStakeInfo.getMedTournament()) {
                        return true;
                    }
                    break;
                case 3:
                    if (tourneySummariesData.getEntryFee() >= currencyStakeInfo.getMedTournament()
                            && tourneySummariesData.getEntryFee() < currencyStakeInfo.getHighTournament()) {
                        return true;
                    }
                    break;
                case 4:
                    if (tourneySummariesData.getEntryFee() >= currencyStakeInfo.getHighTournament()) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }

        // When no code matched, the summary passes only if no buy-in filter was selected.
        return tourneyBuyIns.isEmpty();
    }

    private boolean isSummaryRespectingAnyTournamentStatus(TournamentSummaries tourneySummariesData,
                                                           List<Integer> tournamentStatuses) {
        TourneyStatus status = TourneyStatus.getByValue(tourneySummariesData.getStatus2());

        // Status codes are ORed the same way: 0 accepts any status, 1 announced, 2 registration
        // open, 3 running with late registration, and 4 running with registration closed. An empty
        // list accepts all.
        for (int tournamentStatus : tournamentStatuses) {
            switch (tournamentStatus) {
                case 0:
                    return true;
                case 1:
                    if (status == TourneyStatus.ANNOUNCED) return true;
                    break;
                case 2:
                    if (status == TourneyStatus.REGISTRATION_OPEN) return true;
                    break;
                case 3:
                    if (status == TourneyStatus.RUNNING_WITH_LATE_REGISTRATION) return true;
                    break;
                case 4:
                    if (status == TourneyStatus.RUNNING_REGISTRATION_CLOSED) return true;
                    break;
                default:
                    break;
            }
        }

        return tournamentStatuses.isEmpty();
    }

    private boolean isSummaryRespectingStakes(SettingsData poolInfoData, TableSummariesData<?> tableSummariesData,
                                              List<Integer> stakes) {

        // Unlike the buy-in check, a currency with no stake info fails the stake filter outright.
        CurrencyStakesInfo currencyStakeInfo = getCurrencyStakesInfoForCurrency(poolInfoData, tableSummariesData.getCurrency());

        if (currencyStakeInfo == null) {
            return false;
        }

        // Ring tables use the cash stake thresholds, and every other summary uses the tournament
        // ones.
        long low = tableSummariesData.isRing() ? currencyStakeInfo.getLow() : currencyStakeInfo.getLowTournament();
        long medium = tableSummariesData.isRing() ? currencyStakeInfo.getMedium() : currencyStakeInfo.getMedTournament();
        long high = tableSummariesData.isRing() ? currencyStakeInfo.getHigh() : currencyStakeInfo.getHighTournament();
        boolean respectingStakeFilter = false;

        // Selected stakes are ORed against the blind: micro is below low, low is in [low, medium),
        // medium is in [medium, high), and high is at or above high. With low=10, medium=50 and
        // high=200, a blind of 50 matches only medium.
        for (int stake : stakes) {
            switch (Stake.getByValue(stake)) {
                case FILTER_STAKE_MICRO:
                    if (tableSummariesData.getBlind() < low) {
                        respectingStakeFilter = true;
                    }
                    break;
                case FILTER_STAKE_LOW:
                    if (tableSummariesData.getBlind() >= low
                            && tableSummariesData.getBlind() < medium) {
                        respectingStakeFilter = true;
                    }
                    break;
                case FILTER_STAKE_MED:
                    if (tableSummariesData.getBlind() >= medium
                            && tableSummariesData.getBlind() < high) {
                        respectingStakeFilter = true;
                    }
                    break;
                case FILTER_STAKE_HIGH:
                    if (tableSummariesData.getBlind() >= high) {
                        respectingStakeFilter = true;
                    }
                    break;
            }
        }
        return respectingStakeFilter;
    }

    /**
     * @param poolInfoData data containing information about currencies on server.
     * @param currencyId   the integer value of the currency.
     * @return currency stake info object for currency with given {@code currencyId}, or null if none.
     */
    private CurrencyStakesInfo getCurrencyStakesInfoForCurrency(SettingsData poolInfoData, int currencyId) {
        // This is a linear scan in which the first entry with a matching currency id wins.
        List<CurrencyStakesInfo> currencyStakesInfoList = poolInfoData.getCurrencyStakeInfo();

        for (CurrencyStakesInfo currencyStakesInfo : currencyStakesInfoList) {
            if (currencyStakesInfo.getCurrencyId() == currencyId) {
                return currencyStakesInfo;
            }
        }
        return null;
    }


}
