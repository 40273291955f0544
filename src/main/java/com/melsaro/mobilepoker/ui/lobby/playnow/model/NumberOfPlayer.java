/*
 * Wraps a seat-count choice for the lobby list, with the recycler selection passed to the base;
 * equality, hashing and ordering all use only the count.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow.model;

import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

public class NumberOfPlayer extends RecyclerData implements Comparable<NumberOfPlayer>
{
    private int numberOfPlayer;

    public NumberOfPlayer(int selection, int numberOfPlayer)
    {
        super(selection);
        this.numberOfPlayer = numberOfPlayer;
    }

    public int getNumberOfPlayer()
    {
        return numberOfPlayer;
    }

    public void setNumberOfPlayer(int numberOfPlayer)
    {
        this.numberOfPlayer = numberOfPlayer;
    }

    @Override
    public int hashCode()
    {
        // 31 is odd, so distinct counts always get distinct hashes even when the product
        // overflows; for example, 6 seats hash to 186.
        return 31 * numberOfPlayer;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }

        if ( ! (obj instanceof NumberOfPlayer))
        {
            return false;
        }

        return numberOfPlayer == ((NumberOfPlayer) obj).numberOfPlayer;
    }

    @Override
    public int compareTo(NumberOfPlayer currentPlayersSelection)
    {
        // Sorts ascending: this 9 against another 6 returns 1, so 6 comes first; the result
        // matches Integer.compare.
        if (currentPlayersSelection.getNumberOfPlayer() < numberOfPlayer)
        {
            return 1;
        }
        else if (currentPlayersSelection.getNumberOfPlayer() == numberOfPlayer)
        {
            return 0;
        }
        else
        {
            return -1;
        }
    }
}
