/*
 * Read-only spell settings of a tournament, filled by Jackson from its keys.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BountySpellConfiguration {

    @JsonProperty(value = "MinPlayersRequredToActivateSpell")
    private int minPlayersRequredToActivateSpell;
    @JsonProperty(value = "EnableSpellWithRebuy")
    private boolean enableSpellWithRebuy;
    @JsonProperty(value = "IdBountySpellTemplate")
    private int idBountySpellTemplate = -1;

    public int getMinPlayersRequredToActivateSpell() {
        return minPlayersRequredToActivateSpell;
    }

    public boolean isEnableSpellWithRebuy() {
        return enableSpellWithRebuy;
    }

    public int getIdBountySpellTemplate() {
        return idBountySpellTemplate;
    }

    /**
     * Any id from 0 upward counts. So 0 is a spell tournament, while the default -1 is not.
     */
    public boolean isSpellTournament(){
        return idBountySpellTemplate >= 0;
    }
}
