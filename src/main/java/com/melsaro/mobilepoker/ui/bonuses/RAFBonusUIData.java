/*
 * Immutable row model for one referred member in the refer-a-friend grid. It copies the member's
 * id, name, progress, currency, unlocked flag and expected amount from RAFBonusData, and converts
 * the nested referrer gift to BonusUIData so the row can format money with that gift's currency.
 * create turns a whole list into rows with sequential ids.
 */
package com.melsaro.mobilepoker.ui.bonuses;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RAFBonusUIData extends RecyclerData {
    private final int idMember;
    private final String username;
    private final int progress;
    private final int currency;
    private final boolean unlocked;
    private final int expectedAmount;
    private final BonusUIData referrerGift;

    /**
     * Protected, so rows are built through create, which supplies the id; the referrer gift is
     * converted here once rather than on every bind.
     */
    protected RAFBonusUIData(int id, RAFBonusData rafBonusData, CurrencyData currencyData, PlayerBalanceData pointsBalance) {
        super(id);
        this.idMember = rafBonusData.getIdMember();
        this.username = rafBonusData.getUsername();
        this.progress = rafBonusData.getProgress();
        this.currency = rafBonusData.getCurrency();
        this.unlocked = rafBonusData.isUnlocked();
        this.expectedAmount = rafBonusData.getExpectedAmount();

        this.referrerGift = BonusUIData.create(rafBonusData.getReferrerGift(), currencyData, pointsBalance);
    }

    public static List<RAFBonusUIData> create(List<RAFBonusData> rafBonusDataList, CurrencyData currencyData,
                                              PlayerBalanceData pointsBalance) {
        // A null list gives null, not an empty list, so callers must handle both results.
        if (rafBonusDataList == null) return null;
        List<RAFBonusUIData> rafBonusUIDataList = new ArrayList<>();
        // Ids restart at 0 on each call, so a row's id is its position in this list: three entries
        // get ids 0, 1 and 2.
        int id = 0;
        for (RAFBonusData rafBonusData : rafBonusDataList) {
            rafBonusUIDataList.add(new RAFBonusUIData(id++, rafBonusData, currencyData, pointsBalance));
        }
        return rafBonusUIDataList;
    }

    public int getIdMember() {
        return idMember;
    }

    public String getUsername() {
        return username;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public int getExpectedAmount() {
        return expectedAmount;
    }

    public int getCurrency() {
        return currency;
    }

    public BonusUIData getReferrerGift() {
        return referrerGift;
    }

    /**
     * Compares the seven fields declared here and never the id passed to super, so two rows with
     * the same content at different positions are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RAFBonusUIData that = (RAFBonusUIData) o;
        return idMember == that.idMember && progress == that.progress && expectedAmount == that.expectedAmount && currency == that.currency && unlocked == that.unlocked && Objects.equals(username, that.username) && Objects.equals(referrerGift, that.referrerGift);
    }

    @Override
    public int hashCode() {
        return Objects.hash(idMember, username, progress, expectedAmount, currency, referrerGift, unlocked);
    }

    /**
     * Formats an amount with the referrer gift's currency and returns null when the row has no
     * referrer gift, because there is no currency to use.
     */
    public String getUserFriendlyValue(int value) {
        if (referrerGift == null)
            return null;
        return referrerGift.getCurrencyData().getUserFriendlyValue(value);
    }
}
