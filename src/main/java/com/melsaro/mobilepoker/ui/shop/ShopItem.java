/*
 * Holds one shop entry: its label, icon resource and the activity it opens. The icon resource id
 * is also handed to RecyclerData. Equality and hash use the same three fields, so they stay
 * consistent with each other.
 */
package com.melsaro.mobilepoker.ui.shop;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.Objects;

public class ShopItem extends RecyclerData {
    private final String name;
    private final int iconResId;
    private final Class<?> destination;

    /**
     * The type bound only admits StockActivity subclasses, which is what makes the unchecked cast
     * in getDestination hold.
     */
    public <T extends StockActivity> ShopItem(String name, int iconResId, Class<T> destination) {
        super(iconResId);
        this.name = name;
        this.iconResId = iconResId;
        this.destination = destination;
    }

    public Drawable getIcon(Context context) {
        // Resolves the drawable on each call against the given context, so it follows the current
        // theme and configuration.
        return ContextCompat.getDrawable(context, iconResId);
    }

    public String getName() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public <T extends StockActivity> Class<T> getDestination() {
        return (Class<T>) destination;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final ShopItem shopItem = (ShopItem) o;
        return iconResId == shopItem.iconResId &&
                Objects.equals(name, shopItem.name) &&
                Objects.equals(destination, shopItem.destination);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, iconResId, destination);
    }
}
