/*
 * Converts a server tournament summary into an immutable row model for the tournament list. Most
 * fields are copied straight from the summary. The limit and variant are looked up from their raw
 * values, the buy-in title is formatted once with the given context and currency data, and ticket
 * ownership is resolved against the player's ticket list at build time. The summary's id becomes
 * the RecyclerData id. equals and hashCode use the same subset of fields, and those fields decide
 * whether two instances built from different snapshots are equal.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament;

import android.content.Context;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.lobby.filters.GameSpeed;
import com.melsaro.mobilepoker.ui.lobby.filters.Limit;
import com.melsaro.mobilepoker.ui.lobby.filters.Variant;
import com.melsaro.mobilepoker.util.PokerUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Tournament data ui model.
 */

public class TournamentUIData extends RecyclerData {

    private final Limit limit;
    private final Variant variant;
    private final GameSpeed speed;
    private final int maxPlayers;
    private final String name;
    private final boolean doubleRebuy;
    private final int status2;
    private final int nbPlayerRegistered;
    private final boolean imRegistered;
    private final int reBuyNbLimit;
    private final int lateRegistrationDuration;
    private final boolean reEntry;
    private final int bounty;
    private final int color;
    private final String dateStarting;
    /**
     * Formatted once at construction; showing a title for changed currency data needs a new
     * instance.
     */
    private final String formattedBuyInTitle;
    /**
     * Result of PokerUtil.hasTicketForTournament for the summary's ticket id and the ticket list
     * given at construction; it is not recomputed if the tickets change later.
     */
    private final boolean hasTicket;
    private final boolean playerAgeRatingEnabled;
    private final boolean playerProfitabilityRatingEnabled;
    private final int tableType;
    private final String imageUrl;
    private final boolean partialBuyInEnabled;

    public TournamentUIData(TournamentSummaries tournamentSummaries, CurrencyData currencyData, Context context, List<Ticket> tickets) {
        // The tournament id from the summary becomes the RecyclerData id of this row.
        super(tournamentSummaries.getId());

        this.limit = Limit.getByValue(tournamentSummaries.getLimit());
        this.variant = Variant.getByValue(tournamentSummaries.getVariant());
        this.speed = tournamentSummaries.getGameSpeed();
        this.maxPlayers = tournamentSummaries.getMaxPlayers();
        this.name = tournamentSummaries.getName();
        this.doubleRebuy = tournamentSummaries.isDoubleRebuy();
        this.status2 = tournamentSummaries.getStatus2();
        this.nbPlayerRegistered = tournamentSummaries.getNbPlayerRegistered();
        this.imRegistered = tournamentSummaries.getImRegistered();
        this.reBuyNbLimit = tournamentSummaries.getReBuyNbLimit();
        this.lateRegistrationDuration = tournamentSummaries.getLateRegistrationDuration();
        this.reEntry = tournamentSummaries.isReEntry();
        this.bounty = tournamentSummaries.getBounty();
        this.color = tournamentSummaries.getColor();
        this.dateStarting = tournamentSummaries.getDateStarting();
        // The entry fee, ticket-only registration, free initial buy and house fee percentage all
        // feed the buy-in title, so each instance carries its own finished string.
        this.formattedBuyInTitle = TournamentUtil.getFormattedBuyInTitle(context, currencyData, tournamentSummaries.getEntryFee(), tournamentSummaries.isRegistrationOnlyTickets(), tournamentSummaries.isInitialBuyFree(), tournamentSummaries.getHouseFeePercentage());
        this.hasTicket = PokerUtil.hasTicketForTournament(tournamentSummaries.getTicketId(), tickets);
        this.playerAgeRatingEnabled = tournamentSummaries.playerAgeRating();
        this.playerProfitabilityRatingEnabled = tournamentSummaries.playerProfitabilityRating();
        this.tableType = tournamentSummaries.getType();
        this.imageUrl = tournamentSummaries.getLogoIconUrl();
        this.partialBuyInEnabled = tournamentSummaries.isVariableBuyIn();
    }

    /**
     * Builds one item per summary in input order, reusing the same currency data, context and
     * ticket list for each; an empty input gives an empty list.
     */
    public static List<TournamentUIData> makeFromTournamentSummaries(List<TournamentSummaries> tournamentSummariesList, CurrencyData currencyData, Context context, List<Ticket> tickets) {
        final List<TournamentUIData> tournamentUIData = new ArrayList<>();
        for (TournamentSummaries tournamentSummaries : tournamentSummariesList) {
            tournamentUIData.add(new TournamentUIData(tournamentSummaries, currencyData, context, tickets));
        }
        return tournamentUIData;
    }

    public Limit getLimit() {
        return limit;
    }

    public Variant getVariant() {
        return variant;
    }

    /**
     * True only for the fast speed; any other speed, including null, gives false.
     */
    public boolean isFast() {
        return speed == GameSpeed.FILTER_SPEED_FAST;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public String getName() {
        return name;
    }

    public boolean isDoubleRebuy() {
        return doubleRebuy;
    }

    public int getStatus2() {
        return status2;
    }

    public int getNbPlayerRegistered() {
        return nbPlayerRegistered;
    }

    public boolean getImRegistered() {
        return imRegistered;
    }

    public int getReBuyNbLimit() {
        return reBuyNbLimit;
    }

    public int getLateRegistrationDuration() {
        return lateRegistrationDuration;
    }

    public boolean isReEntry() {
        return reEntry;
    }

    public int getBounty() {
        return bounty;
    }

    public int getColor() {
        return color;
    }

    public String getDateStarting() {
        return dateStarting;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;
        // getClass is used instead of instanceof, so an instance of a subclass is never equal to a
        // TournamentUIData.
        if (obj == null || getClass() != obj.getClass()) return false;
        TournamentUIData that = (TournamentUIData) obj;

        // Compares 18 fields. formattedBuyInTitle, hasTicket, imageUrl, partialBuyInEnabled and
        // the RecyclerData id are not compared, so two items that differ only in those are equal.
        // For example, the same tournament built once with a matching ticket and once without one
        // gives equal objects.
        return limit == that.limit
                && variant == that.variant
                && speed == that.speed
                && maxPlayers == that.maxPlayers
                && doubleRebuy == that.doubleRebuy
                && status2 == that.status2
                && nbPlayerRegistered == that.nbPlayerRegistered
                && imRegistered == that.imRegistered
                && reEntry == that.reEntry
                && color == that.color
                && reBuyNbLimit == that.reBuyNbLimit
                && bounty == that.bounty
                && lateRegistrationDuration == that.lateRegistrationDuration
                && Objects.equals(name, that.name)
                && Objects.equals(dateStarting, that.dateStarting)
                && playerProfitabilityRatingEnabled == that.playerProfitabilityRatingEnabled
                && playerAgeRatingEnabled == that.playerAgeRatingEnabled
                && tableType == that.tableType;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects always share a hash
        // code. Adding a field to one of the two methods needs the same change in the other.
        return Objects.hash(limit, variant, speed, maxPlayers, name, doubleRebuy, status2, nbPlayerRegistered, imRegistered, reBuyNbLimit, lateRegistrationDuration, reEntry, bounty, color, dateStarting, playerAgeRatingEnabled, playerProfitabilityRatingEnabled, tableType);
    }

    public String getFormattedBuyInTitle() {
        return formattedBuyInTitle;
    }

    public boolean hasTicketForTournament() {
        return hasTicket;
    }

    public boolean isPlayerAgeRantingEnabled() {
        return playerAgeRatingEnabled;
    }

    public boolean isPlayerProfitabilityRatingEnabled() {
        return playerProfitabilityRatingEnabled;
    }

    public int getTableType() {
        return tableType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Copied from the summary's isVariableBuyIn(); this flag is not part of equals or hashCode.
     */
    public boolean isPartialBuyInEnabled() {
        return partialBuyInEnabled;
    }
}
