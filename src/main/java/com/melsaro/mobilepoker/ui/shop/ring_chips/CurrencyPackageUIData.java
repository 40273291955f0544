/*
 * Immutable row model for one currency package in the shop grid, copied field by field from a
 * server CurrencyPackage, with the package id handed to RecyclerData.
 */
package com.melsaro.mobilepoker.ui.shop.ring_chips;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.Objects;

public class CurrencyPackageUIData extends RecyclerData {

    private final String name;
    private final int currencyToBuyId;
    private final int currencyToBuyCount;
    private final double costAmount;
    private final int currencyId;

    /**
     * Private, so instances come only from create. Each value is read once here, so later changes
     * to the primitive values of the source package do not show up in this object.
     */
    private CurrencyPackageUIData(CurrencyPackage currencyPackage) {
        super(currencyPackage.getId());
        this.name = currencyPackage.getName();
        this.currencyToBuyId = currencyPackage.getCurrencyToBuyId();
        this.currencyToBuyCount = currencyPackage.getCurrencyToBuyCount();
        this.costAmount = currencyPackage.getCostAmount();
        this.currencyId = currencyPackage.getCurrencyId();
    }

    public static CurrencyPackageUIData create(CurrencyPackage currencyPackage) {
        return new CurrencyPackageUIData(currencyPackage);
    }

    public String getName() {
        // Trimmed on every read; the stored name keeps any surrounding whitespace.
        return name.trim();
    }

    public int getCurrencyToBuyId() {
        return currencyToBuyId;
    }

    public int getCurrencyToBuyCount() {
        return currencyToBuyCount;
    }

    public double getCostAmount() {
        return costAmount;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CurrencyPackageUIData that = (CurrencyPackageUIData) o;
        return currencyToBuyId == that.currencyToBuyId &&
                currencyToBuyCount == that.currencyToBuyCount &&
                Double.compare(that.costAmount, costAmount) == 0 &&
                currencyId == that.currencyId &&
                Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, currencyToBuyId, currencyToBuyCount, costAmount, currencyId);
    }
}
