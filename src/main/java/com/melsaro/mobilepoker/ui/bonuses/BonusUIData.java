/*
 * Immutable row model for one gift in the bonus list. It copies the gift's fields and carries the
 * currency and points balance the row is formatted and enabled with. The list factory wraps every
 * gift with the same currency and balance. getExpirationDate hides dates that have passed, and
 * equality covers only the copied gift fields.
 */
package com.melsaro.mobilepoker.ui.bonuses;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class BonusUIData extends RecyclerData {

    private final String expiration;
    private final int type;
    private final int amountTotal;
    private final int amountRemaining;
    private final int pointsRequired;
    private final int progress;
    private final int data;
    private final CurrencyData currencyData;
    private final PlayerBalanceData pointsBalance;

    private BonusUIData(final GiftData giftData, final CurrencyData currencyData, final PlayerBalanceData pointsBalance) {
        // The gift id goes to RecyclerData.
        super(giftData.getId());
        this.type = giftData.getType();
        this.amountTotal = giftData.getAmountTotal();
        this.pointsRequired = giftData.getPointsRequired();
        this.progress = giftData.getProgress();
        this.data = giftData.getData();
        this.amountRemaining = giftData.getAmountRemaining();
        this.expiration = giftData.getExpiration();
        this.currencyData = currencyData;
        this.pointsBalance = pointsBalance;
    }

    /**
     * A null gift gives null instead of a row.
     */
    public static BonusUIData create(final GiftData giftData, final CurrencyData currencyData, final PlayerBalanceData pointsBalance) {
        if (giftData == null) {
            return null;
        }
        return new BonusUIData(giftData, currencyData, pointsBalance);
    }

    public static List<BonusUIData> create(final List<GiftData> gifts, final CurrencyData currencyData, final PlayerBalanceData pointsBalance) {

        // A null list yields null rather than an empty list, while an empty list yields an empty
        // one.
        if (gifts == null) {
            return null;
        }
        List<BonusUIData> result = new ArrayList<>();
        // Each element is wrapped directly through the constructor.
        for (GiftData data : gifts) {
            result.add(new BonusUIData(data, currencyData, pointsBalance));
        }

        return result;
    }

    public PlayerBalanceData getPointsBalance() {
        return pointsBalance;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public int getAmountTotal() {
        return amountTotal;
    }

    public int getPointsRequired() {
        return pointsRequired;
    }

    public int getAmountRemaining() {
        return amountRemaining;
    }

    public int getType() {
        return type;
    }

    public int getProgress() {
        return progress;
    }

    public int getData() {
        return data;
    }

    /**
     * Returns null when there is no expiration or when the parsed date is not after now, so an
     * expiration of yesterday gives null.
     */
    public Date getExpirationDate() {
        if (expiration == null) {
            return null;
        }
        Date date = DateUtil.parseDate(expiration);

        return date.after(new Date()) ? date : null;
    }

    /**
     * Compares only the fields copied from the gift. The currency, the points balance and the id
     * held by RecyclerData are not compared, so two rows that differ only in balance are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BonusUIData bonusUIData = (BonusUIData) o;
        return type == bonusUIData.type &&
                amountTotal == bonusUIData.amountTotal &&
                pointsRequired == bonusUIData.pointsRequired &&
                progress == bonusUIData.progress &&
                data == bonusUIData.data &&
                amountRemaining == bonusUIData.amountRemaining &&
                Objects.equals(expiration, bonusUIData.expiration);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, which keeps the two consistent.
        return Objects.hash(type, amountTotal, pointsRequired, progress, data, amountRemaining, expiration);
    }
}
