/*
 * On each member profile message, converts its numeric status to a MemberStatus through getByValue
 * and passes it to the callbacks; no other profile field is used.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.enums.MemberStatus;
import com.melsaro.mobilepoker.ui.cashier.VerifyCallback;

public class VerifyController extends DefaultController<VerifyCallback> {

    @Override
    protected void handleMemberProfile(MemberProfileMessageData memberProfileMessageData) {
        dispatchData(callback -> callback.updateMemberStatus(MemberStatus.getByValue(memberProfileMessageData.getStatus())));
    }
}
