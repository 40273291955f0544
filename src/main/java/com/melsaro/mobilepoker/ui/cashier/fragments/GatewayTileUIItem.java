/*
 * Holds the data for one gateway tile: the gateway, its translated name and whether it is the
 * current selection, with the list position passed to the base class.
 */
package com.melsaro.mobilepoker.ui.cashier.fragments;

import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.Objects;

class GatewayTileUIItem extends RecyclerData {

    private final PaymentGatewayData gateway;
    private final String name;
    private final boolean selected;

    public GatewayTileUIItem(int position, PaymentGatewayData gateway, String name, boolean selected) {
        super(position);
        this.gateway = gateway;
        this.name = name;
        this.selected = selected;
    }

    public PaymentGatewayData getGateway() {
        return gateway;
    }

    public String getName() {
        return name;
    }

    boolean isSelected() {
        return selected;
    }

    /**
     * Equality covers gateway, name and selected flag but not the position, so two items for the
     * same selected gateway compare equal wherever they sit, while a selection change makes them
     * differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GatewayTileUIItem that = (GatewayTileUIItem) o;
        return selected == that.selected
                && Objects.equals(gateway, that.gateway)
                && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(gateway, name, selected);
    }
}
