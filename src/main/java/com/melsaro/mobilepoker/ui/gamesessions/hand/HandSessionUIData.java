/*
 * Turns one server HandSession into display-ready values for a list row. The start time is
 * formatted by DateUtil, balance and main pot go through the session's currency data, winners are
 * kept as given, and cards are parsed from a comma-separated string. The hand id becomes the
 * RecyclerData id. Equality and hash use only that id, so two rows for the same hand are equal
 * whatever their other values.
 */
package com.melsaro.mobilepoker.ui.gamesessions.hand;

import android.text.TextUtils;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.retrofit.player.sessions.hand.HandSession;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HandSessionUIData extends RecyclerData {

    final String startedAt;
    /**
     * The raw balance is kept next to its formatted text, so users of this class can read the
     * number itself.
     */
    final long handBalanceAmount;
    final String handBalance;
    final String mainPotWinners;
    final String mainPot;
    final List<CardData> cards;

    public HandSessionUIData(HandSession handSession) {
        super(handSession.getHandId());
        startedAt = DateUtil.dateToHandSessionString(DateUtil.parseDate(handSession.getStartedAt()));
        handBalanceAmount = handSession.getHandBalance();
        handBalance = handSession.getCurrencyData().getUserFriendlyValueWitRespectToTournament(handBalanceAmount);
        mainPotWinners = handSession.getMainPotWinners();
        mainPot = handSession.getCurrencyData().getUserFriendlyValueWitRespectToTournament(handSession.getMainPot());
        cards = new ArrayList<>();
        // Empty pieces are skipped. Splitting "a,,b" gives an empty middle piece, which is
        // dropped, and an empty string splits into one empty piece, leaving cards empty.
        for (String card : handSession.getCards().split(",")) {
            if (!TextUtils.isEmpty(card)) {
                cards.add(new CardData(card));
            }
        }
    }

    /**
     * Keeps the input order, one entry per session.
     */
    public static List<HandSessionUIData> create(List<HandSession> handSessions) {
        List<HandSessionUIData> result = new ArrayList<>();
        for (int i = 0; i < handSessions.size(); i++) {
            HandSession handSession = handSessions.get(i);
            result.add(new HandSessionUIData(handSession));
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HandSessionUIData that = (HandSessionUIData) o;
        // The id is the hand id passed to the RecyclerData constructor.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
