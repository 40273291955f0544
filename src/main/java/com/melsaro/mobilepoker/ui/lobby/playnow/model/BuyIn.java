/*
 * Holds one buy-in choice for the play-now lobby list: the buy-in amount, both blinds, the
 * currency and a player count, with the selection value passed up to the recycler base. Equality
 * and hashing use the buy-in, both blinds and the currency id, but not the player count. Ordering
 * looks only at the buy-in amount, so two entries with the same buy-in and different blinds
 * compare as 0 while not being equal.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow.model;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

public class BuyIn extends RecyclerData implements Comparable<BuyIn>
{
    private long             buyIn, blindLow, blindHigh;
    private CurrencyData     currencyData;
    private int              players;

    public BuyIn(int selection, long buyIn, CurrencyData currencyData, long blindsLow, long blindsHigh, int players)
    {
        super(selection);
        this.buyIn = buyIn;
        this.currencyData = currencyData;
        // This mutates the CurrencyData that was passed in, not a copy, so every other holder of
        // that object sees the change; a null currency throws here.
        currencyData.setAddSymbolAfterValue(false);
        this.blindLow = blindsLow;
        this.blindHigh = blindsHigh;
        this.players = players;
    }

    public long getBuyIn()
    {
        return buyIn;
    }

    /**
     * The buy-in, blinds and currency feed hashCode, so changing them while the object sits in a
     * hash-based collection stops it from being found there.
     */
    public void setBuyIn(long buyIn)
    {
        this.buyIn = buyIn;
    }

    public CurrencyData getCurrencyData()
    {
        return currencyData;
    }

    public void setCurrencyData(CurrencyData currencyData)
    {
        this.currencyData = currencyData;
    }

    public long getBlindLow()
    {
        return blindLow;
    }

    public void setBlindLow(long blindLow)
    {
        this.blindLow = blindLow;
    }

    public long getBlindHigh()
    {
        return blindHigh;
    }

    public void setBlindHigh(long blindHigh)
    {
        this.blindHigh = blindHigh;
    }

    public int getPlayers()
    {
        return players;
    }

    public void setPlayers(int players)
    {
        this.players = players;
    }

    @Override
    public int hashCode()
    {
        // Each long is folded to an int by XORing its two halves, and the fields are chained with
        // 31; for example, buyIn 100, blindHigh 2, blindLow 1 and currency id 5 give
        // ((((131*31)+2)*31+1)*31)+5 = 3904579.
        return ((((((((int) (buyIn ^ (buyIn >>> 32)) + 31) * 31) + (int) (blindHigh ^ (blindHigh >>> 32))) * 31)
                   + (int) (blindLow ^ (blindLow >>> 32))) * 31)
               + currencyData.getId());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }

        if ( ! (obj instanceof BuyIn))
        {
            return false;
        }

        // Currencies are matched by id only, and a null currency on either side throws.
        return ((buyIn == ((BuyIn) obj).buyIn) && (blindHigh == ((BuyIn) obj).blindHigh)
                && (blindLow == ((BuyIn) obj).blindLow)
                && (currencyData.getId() == ((BuyIn) obj).getCurrencyData().getId()));
    }

    @Override
    public int compareTo(BuyIn currentBuyInSelection)
    {
        // This sorts ascending by buy-in: this 200 against another 100 returns 1, so 100 comes
        // first.
        if (currentBuyInSelection.buyIn < buyIn)
        {
            return 1;
        }
        else if (currentBuyInSelection.buyIn == buyIn)
        {
            return 0;
        }
        else
        {
            return -1;
        }
    }
}
