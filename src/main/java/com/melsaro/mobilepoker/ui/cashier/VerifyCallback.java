package com.melsaro.mobilepoker.ui.cashier;

import com.melsaro.mobilepoker.communication.server.messages.enums.MemberStatus;
import com.melsaro.mobilepoker.core.controlers.Callback;

/**
 * An interface for viewing the user account verification status
 */
public interface VerifyCallback extends Callback {
    /**
     * Called when there is a change in the account member status
     *
     * @param updatedMemberStatus The updated member status
     */
    void updateMemberStatus(MemberStatus updatedMemberStatus);
}
