/*
 * Registration payload for a tournament: the id, a 0/1 flag in "Value2" that says whether "Value"
 * is used, and the value itself.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TournamentRegistartionMessageData {

    @JsonProperty("IdTournement")
    private int IdTournament;

    @JsonProperty("Value2")
    private int value2;

    @JsonProperty("Value")
    private int value;

    /**
     * With useValue false, value is dropped and stays 0. For example, (7, 50, false) gives Value2
     * 0 and Value 0, while (7, 50, true) gives 1 and 50.
     */
    public TournamentRegistartionMessageData(int IdTournament, int value, boolean useValue) {
        this.IdTournament = IdTournament;
        this.value2 = useValue ? 1 : 0;
        if (useValue) {
            this.value = value;
        }
    }
}
