/*
 * Wraps the list of deposit payment gateways found under "DepositGateways" in a server message.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.core.data.BaseObject;

import java.util.ArrayList;
import java.util.List;

public class DepositPaymentGatewayData extends BaseObject {

    /**
     * Starts as an empty list, so the getter returns a non-null list after default construction
     * unless a setter call replaces it with null.
     */
    @JsonProperty("DepositGateways")
    private List<PaymentGatewayData> depositGateways = new ArrayList<>();

    public DepositPaymentGatewayData() {
        super();
    }

    public List<PaymentGatewayData> getDepositGateways() {
        return depositGateways;
    }

    public void setDepositGateways(List<PaymentGatewayData> depositGateways) {
        this.depositGateways = depositGateways;
    }
}
