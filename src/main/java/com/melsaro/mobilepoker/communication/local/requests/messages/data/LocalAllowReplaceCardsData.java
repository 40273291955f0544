/*
 * Immutable payload holding one flag that says whether replacing cards is allowed, fixed at
 * construction and read with isAllowReplace.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalAllowReplaceCardsData extends BaseObject implements Serializable {

    private final boolean allowReplace;

    public LocalAllowReplaceCardsData(boolean allowReplace) {
        this.allowReplace = allowReplace;
    }

    public boolean isAllowReplace() {
        return allowReplace;
    }
}
