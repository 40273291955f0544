/*
 * Reads the GatewaysInfo payload into a nested holder, whose two fields Jackson fills from the
 * DepositResponse and WithdrawResponse keys. There are no setters; Jackson writes the private
 * fields through their annotations.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.DepositPaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.WithdrawPaymentGatewayData;

import java.io.Serializable;

/**
 * Payload of the "GatewaysInfo" message, pushed at login: the deposit and withdraw gateways.
 * Either part may be missing.
 */
public class GatewaysInfoResponse extends MessageResponse {

    /**
     * Null when the GatewaysInfo key is absent, so callers must check it before reading either
     * part.
     */
    @JsonProperty("GatewaysInfo")
    private GatewaysInfoData gatewaysInfoData;

    public GatewaysInfoData getGatewaysInfoData() {
        return gatewaysInfoData;
    }

    /**
     * Static so that Jackson can create it without an outer instance, which a non-static inner
     * class would need.
     */
    public static class GatewaysInfoData implements Serializable {

        @JsonProperty("DepositResponse")
        private DepositPaymentGatewayData depositResponse;

        @JsonProperty("WithdrawResponse")
        private WithdrawPaymentGatewayData withdrawResponse;

        /**
         * Returns null when the deposit part is missing from the payload.
         */
        public DepositPaymentGatewayData getDepositResponse() {
            return depositResponse;
        }

        /**
         * Returns null when the withdraw part is missing, independently of the deposit part.
         */
        public WithdrawPaymentGatewayData getWithdrawResponse() {
            return withdrawResponse;
        }
    }
}
