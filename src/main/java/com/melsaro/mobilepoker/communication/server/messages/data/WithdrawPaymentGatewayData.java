/*
 * Wraps the list of withdrawal payment gateways under the JSON key "WithdrawGateways".
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.core.data.BaseObject;

import java.util.ArrayList;
import java.util.List;

public class WithdrawPaymentGatewayData extends BaseObject {

    @JsonProperty("WithdrawGateways")
    private List<PaymentGatewayData> withdrawGateways = new ArrayList<>();

    public List<PaymentGatewayData> getWithdrawGateways() {
        return withdrawGateways;
    }

    public void setWithdrawGateways(List<PaymentGatewayData> withdrawGateways) {
        this.withdrawGateways = withdrawGateways;
    }
}
