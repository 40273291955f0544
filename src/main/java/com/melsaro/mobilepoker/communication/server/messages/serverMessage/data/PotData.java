/*
 * Holds the result of one pot at the end of a hand: its index, the winner and loser hand results,
 * the player count, the R2T flags and the OmahaHi and OmahaLow flags. Jackson maps it to and from
 * JSON through the annotated keys. Apart from the copy constructor it is a plain bean whose
 * accessors read and write the fields directly, with no checks.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.core.data.BaseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PotData extends BaseObject implements Serializable
{
    /**
     * JSON keys are capitalised and must match the message exactly; the losers list is bound to
     * the key "Loosers", not to its field name.
     */
    @JsonProperty("IndexPot")
    private int                     indexPot;
    @JsonProperty("Winners")
    private List<PlayerHandResultData> winnersResult;
    @JsonProperty("Loosers")
    private List<PlayerHandResultData> losersResult;
    @JsonProperty("NbPlayer")
    private int                     nbPlayer;
    @JsonProperty("IsR2T")
    private boolean                 isR2T;
    @JsonProperty("OmahaHi")
    private boolean                 omahaHi;
    @JsonProperty("OmahaLow")
    private boolean                 omahaLow;

    private int tableId;
    @JsonProperty("IsR2TSerie1")
    private boolean                 isR2TSerie1;
    @JsonProperty("IsR2TSerie2")
    private boolean                 isR2TSerie2;

    public PotData()
    {
    }

    /**
     * Copies another pot field by field. Each result list is rebuilt as a new ArrayList, so adding
     * or removing entries on the copy leaves the source list alone. The PlayerHandResultData
     * elements themselves are shared between the two objects, and a null list stays null rather
     * than becoming empty.
     */
    public PotData(PotData potData)
    {
        this.indexPot = potData.indexPot;
        this.winnersResult = potData.winnersResult == null ? null : new ArrayList<>(potData.winnersResult);
        this.losersResult = potData.losersResult != null ? new ArrayList<>(potData.losersResult) : null;
        this.nbPlayer = potData.nbPlayer;
        this.isR2T = potData.isR2T;
        this.omahaHi = potData.omahaHi;
        this.omahaLow = potData.omahaLow;
        this.tableId = potData.tableId;
        this.isR2TSerie1 = potData.isR2TSerie1;
        this.isR2TSerie2 = potData.isR2TSerie2;
    }

    public int getTableId()
    {
        return tableId;
    }

    public void setTableId(int tableId)
    {
        this.tableId = tableId;
    }

    public boolean isR2TSerie1() {
        return isR2TSerie1;
    }

    public void setR2TSerie1(boolean isR2TSerie1) {
        this.isR2TSerie1 = isR2TSerie1;
    }

    public boolean isR2TSerie2() {
        return isR2TSerie2;
    }

    public void setR2TSerie2(boolean isR2TSerie2) {
        this.isR2TSerie2 = isR2TSerie2;
    }

    public int getIndexPot()
    {
        return indexPot;
    }

    public void setIndexPot(int indexPot)
    {
        this.indexPot = indexPot;
    }

    /**
     * Returns the stored list itself, not a copy, and it may be null; changes made through it show
     * up in this object.
     */
    public List<PlayerHandResultData> getWinnersResult()
    {
        return winnersResult;
    }

    public void setWinnersResult(List<PlayerHandResultData> winnersResult)
    {
        this.winnersResult = winnersResult;
    }

    public List<PlayerHandResultData> getLosersResult()
    {
        return losersResult;
    }

    public void setLosersResult(List<PlayerHandResultData> losersResult)
    {
        this.losersResult = losersResult;
    }

    public int getNbPlayer()
    {
        return nbPlayer;
    }

    public void setNbPlayer(int nbPlayer)
    {
        this.nbPlayer = nbPlayer;
    }

    public boolean isR2T()
    {
        return isR2T;
    }

    public void setR2T(boolean isR2T)
    {
        this.isR2T = isR2T;
    }

    public boolean isOmahaHi() {
        return omahaHi;
    }

    public void setOmahaHi(boolean omahaHi) {
        this.omahaHi = omahaHi;
    }

    public boolean isOmahaLow() {
        return omahaLow;
    }

    public void setOmahaLow(boolean omahaLow) {
        this.omahaLow = omahaLow;
    }
}
