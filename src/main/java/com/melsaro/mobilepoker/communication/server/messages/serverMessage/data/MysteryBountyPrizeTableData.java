/*
 * Jackson-bound bean that pairs a tournament id with its list of mystery bounty prizes.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class MysteryBountyPrizeTableData implements Serializable {

    @JsonProperty("IdTournament")
    private int idTournament;

    /**
     * The JSON key is PrizeTable while the Java field is prizeTableList. If the key is absent, the
     * list stays null rather than empty.
     */
    @JsonProperty("PrizeTable")
    private List<MysteryBountyPrizeData> prizeTableList;

    public int getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }

    public List<MysteryBountyPrizeData> getPrizeTableList() {
        return prizeTableList;
    }

    public void setPrizeTableList(List<MysteryBountyPrizeData> prizeTableList) {
        this.prizeTableList = prizeTableList;
    }
}
