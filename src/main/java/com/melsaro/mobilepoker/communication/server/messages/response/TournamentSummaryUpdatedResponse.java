/*
 * Reads a two-level JSON shape: the TournamentSummaryUpdated object wraps a Summary object.
 * Callers reach the summary through getData().getTournamentSummaries() and must check each level
 * for null, since either key may be missing.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;

import java.io.Serializable;

/**
 * Payload of the "TournamentSummaryUpdated" message: the new summary of one tournament.
 */
public class TournamentSummaryUpdatedResponse extends MessageResponse {

    @JsonProperty("TournamentSummaryUpdated")
    private SummaryUpdate data;

    public SummaryUpdate getData() {
        return data;
    }

    /**
     * Holder for the inner object; its one field comes from the Summary key and stays null when
     * that key is absent.
     */
    public static class SummaryUpdate implements Serializable {

        @JsonProperty("Summary")
        private TournamentSummaries tournamentSummaries;

        public TournamentSummaries getTournamentSummaries() {
            return tournamentSummaries;
        }
    }
}
