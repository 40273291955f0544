/*
 * Callback that delivers the deposit and withdraw payment gateway lists, the username, and whether
 * the profile must be updated first.
 */
package com.melsaro.mobilepoker.ui.cashier;

import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.core.controlers.Callback;

import java.util.List;

public interface GatewayCallback extends Callback {
    void reloadGateways(List<PaymentGatewayData> paymentDepositGateways, List<PaymentGatewayData> paymentWithdrawGateways, String username, boolean mustUpdateProfile);
}
