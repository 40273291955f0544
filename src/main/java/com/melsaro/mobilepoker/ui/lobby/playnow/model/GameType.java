/*
 * Describes one game-type choice as a variant number plus a hi-lo flag, with the recycler
 * selection passed to the base. equals, hashCode and compareTo all use exactly these two fields,
 * so they agree with each other and can be used together in sorted and hashed collections.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow.model;

import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

public class GameType extends RecyclerData implements Comparable<GameType>
{
    private int variant;
    private boolean isHiLo;

    public GameType(int selection, int variant, boolean isHiLo)
    {
        super(selection);
        this.variant = variant;
        this.isHiLo = isHiLo;
    }

    public int getVariant()
    {
        return variant;
    }

    public void setVariant(int variant)
    {
        this.variant = variant;
    }

    public boolean isHiLo()
    {
        return isHiLo;
    }

    public void setHiLo(boolean isHiLo)
    {
        this.isHiLo = isHiLo;
    }

    @Override
    public int hashCode()
    {
        int hash = 17;

        // For example, variant 2 gives (17+2)*17 = 323, and the hi-lo form then adds 1 for 324, so
        // the two forms of one variant hash differently.
        hash = (hash + variant) * 17;
        hash = hash + (isHiLo ? 1 : 0);

        return hash;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }

        if ( ! (obj instanceof GameType))
        {
            return false;
        }

        return ((variant == ((GameType) obj).variant) && (isHiLo == ((GameType) obj).isHiLo));
    }

    /**
     * Sorts lower variants first, and of one variant the plain game before its hi-lo form.
     */
    @Override
    public int compareTo(GameType currentTypeSelection)
    {
        if (currentTypeSelection.getVariant() != variant)
        {
            return Integer.compare(variant, currentTypeSelection.getVariant());
        }
        else
        {
            return Boolean.compare(isHiLo, currentTypeSelection.isHiLo());
        }
    }
}
