/*
 * Turns server rakeback history entries into immutable list rows. Each row keeps the amount both
 * formatted for display and raw, the period's start and end reformatted for display, the
 * multiplier and the paid and fallback flags. The gift id becomes the row id, and equality depends
 * on that id alone.
 */
package com.melsaro.mobilepoker.ui.trb;

import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themesummary.RakebackHistory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

class TrbHistoryUIData extends RecyclerData {

    private final String rakebackAmount;
    private final long rakebackAmountRaw;
    private final double multiplier;
    private final String dateTimeFrom;
    private final String dateTimeTo;
    private final boolean isPaid;
    private final boolean isFallback;

    private TrbHistoryUIData(RakebackHistory history) {
        // The gift id is cast to int to act as the row id, and equals and hashCode compare nothing
        // else.
        super((int) history.getGiftId());
        // The amount is formatted through the entry's own currency data, and the raw value is kept
        // beside it for numeric use.
        rakebackAmount = history.getCurrencyData().getUserFriendlyValue(history.getRakebackAmount());
        rakebackAmountRaw = history.getRakebackAmount();
        // Each date string is parsed into a date and then rendered in the rakeback display format,
        // so the getters return display text only.
        dateTimeFrom = DateUtil.dateToTrbString(DateUtil.parseDate(history.getDateTimeFrom()));
        dateTimeTo = DateUtil.dateToTrbString(DateUtil.parseDate(history.getDateTimeTo()));
        isPaid = history.isPaid();
        isFallback = history.isFallback();
        multiplier = history.getMultiplier();
    }

    public long getRakebackAmountRaw() {
        return rakebackAmountRaw;
    }

    public String getRakebackAmount() {
        return rakebackAmount;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public String getDateTimeFrom() {
        return dateTimeFrom;
    }

    public String getDateTimeTo() {
        return dateTimeTo;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public boolean isFallback() {
        return isFallback;
    }

    /**
     * A null input list gives a null result rather than an empty list, so callers must check for
     * null.
     */
    public static List<TrbHistoryUIData> create(List<RakebackHistory> rakebackHistories) {
        List<TrbHistoryUIData> result = null;
        if (rakebackHistories != null) {
            result = new ArrayList<>();
            for (RakebackHistory history : rakebackHistories) {
                result.add(new TrbHistoryUIData(history));
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TrbHistoryUIData that = (TrbHistoryUIData) o;
        return getId() == that.getId();
    }

    @Override
    public int hashCode() {
        return getId();
    }
}
