/*
 * Overrides initView and updateData with no-ops, so calls made before the real controller exists
 * have no effect.
 */
package com.melsaro.mobilepoker.ui.contactUs;

import com.melsaro.mobilepoker.communication.server.messages.data.ContactData;

import java.util.List;

public class NullContactUsListViewController extends ContactUsListViewController {
    @Override
    protected void initView() {
        // nothing to do
    }

    @Override
    public void updateData(List<ContactData> contacts) {
        // nothing to do
    }
}
