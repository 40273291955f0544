/*
 * Builds a LOCAL_RUN_2_TIMES_STATE request pairing a Run2TimesState with a scope flag in
 * LocalRun2TimesData.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.request;

import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.LocalRequestType;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalRun2TimesData;
import com.melsaro.mobilepoker.communication.server.messages.data.Run2TimesState;

/**
 * Changes the run-it-twice preference, for every table or only the active one.
 */
public class LocalRun2TimesRequest extends LocalMessageRequest {

    /**
     * isGlobalChange true means every table and false means only the active one; no table id is
     * carried, even for the single-table case.
     */
    private LocalRun2TimesRequest(boolean isGlobalChange, Run2TimesState state) {
        super(LocalRequestType.LOCAL_RUN_2_TIMES_STATE, new LocalRun2TimesData(isGlobalChange, state));
    }

    /**
     * Factory returning the base type.
     */
    public static LocalMessageRequest create(boolean isGlobalChange, Run2TimesState state) {
        return new LocalRun2TimesRequest(isGlobalChange, state);
    }
}
