/*
 * Groups the blind rows of one tournament, identified by IdTournament, under the Blinds key.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class BlindInformationData implements Serializable {

    @JsonProperty(value = "Blinds")
    private List<BlindData> blinds;
    @JsonProperty(value = "IdTournament")
    private int idTournament;

    /**
     * Returns the list as stored, which is null when the JSON had no Blinds key. No empty list is
     * created in its place.
     */
    public List<BlindData> getBlinds() {
        return blinds;
    }

    public void setBlinds(List<BlindData> blinds) {
        this.blinds = blinds;
    }

    public int getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }
}
