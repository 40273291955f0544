package com.melsaro.mobilepoker.ui.shop.emotikens;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * For every available emoticon package, this class is used to hold the information we need to display for it
 * on the client. The information we assume we need to display is:
 * <ul>
 *     <li>The cost of the package and the amount of emoticons in it</li>
 *     <li>The title of the package</li>
 *     <li>What kind of currency is this package backed up by</li>
 * </ul>
 */
public class EmotikenPackageUIData extends RecyclerData {

    private final String title;
    private final double cost;

    private final int emotikenCount;
    private final String displayCurrency;
    private final String buyUrl;
    private final CurrencyData currencyData;

    private int id;

    protected EmotikenPackageUIData(EmotikenPackageData emotikenPackage) {
        // The package id goes to RecyclerData. The remaining fields are copied once and never
        // change afterwards.
        super(emotikenPackage.getId());
        this.id             = emotikenPackage.getId();
        this.title          = emotikenPackage.getTitle();
        this.emotikenCount = emotikenPackage.getEmotikenCount();
        this.cost           = emotikenPackage.getCost();
        this.buyUrl         = emotikenPackage.getBuyUrl();
        this.displayCurrency = emotikenPackage.getDisplayCurrency();
        this.currencyData   = emotikenPackage.getCurrencyData();
    }

    /**
     * Null input gives null, and an empty list gives an empty list. Otherwise there is one entry
     * per package, in the same order.
     */
    public static List<EmotikenPackageUIData> create(List<EmotikenPackageData> emotikenPackages) {
        if (emotikenPackages == null) {
            return null;
        }

        List<EmotikenPackageUIData> result = new ArrayList<>();
        for (EmotikenPackageData emotikenBundle : emotikenPackages) {
            result.add(new EmotikenPackageUIData(emotikenBundle));
        }
        return result;
    }

    public String getTitle() {
        return title;
    }

    public int getEmotikenCount() {
        return emotikenCount;
    }

    public double getCost() {
        return cost;
    }

    public String getDisplayCurrency() {
        return displayCurrency;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    /**
     * Entries are equal only when every stored field matches. Double.compare treats NaN as equal
     * to NaN, but 0.0 as different from -0.0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EmotikenPackageUIData that = (EmotikenPackageUIData) o;
        return id == that.id &&
                emotikenCount == that.emotikenCount &&
                Double.compare(that.cost, cost) == 0 &&
                Objects.equals(title, that.title) &&
                Objects.equals(displayCurrency, that.displayCurrency) &&
                Objects.equals(buyUrl, that.buyUrl) &&
                Objects.equals(currencyData, that.currencyData);
    }

    /**
     * Hashes the same fields that equals compares, so equal entries always share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, title, emotikenCount, cost, displayCurrency, buyUrl, currencyData);
    }
}
