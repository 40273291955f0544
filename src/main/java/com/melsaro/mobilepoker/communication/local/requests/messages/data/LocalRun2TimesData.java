/*
 * Pairs a Run2TimesState with a flag saying whether the change is global. Both fields are final
 * and set only by the constructor. A null state is stored as is, since nothing checks it.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.communication.server.messages.data.Run2TimesState;
import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;

public class LocalRun2TimesData extends BaseObject implements Serializable {

    private final boolean isGlobalChange;
    private final Run2TimesState state;

    public LocalRun2TimesData(boolean isGlobalChange, Run2TimesState state) {
        this.isGlobalChange = isGlobalChange;
        this.state = state;
    }

    public boolean isGlobalChange() {
        return isGlobalChange;
    }

    public Run2TimesState getState() {
        return state;
    }
}
