package com.melsaro.mobilepoker.ui.dialogs.lobby_ring.ring_table;

import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * UI data object used in PeopleOnTableFragment
 */
public class PersonOnTableUIData extends RecyclerData
{
    private final String name;
    private final String money;

    /**
     * Protected constructor
     * @param id Item id
     * @param name Name of player
     * @param money Amount of money
     */
    protected PersonOnTableUIData(int id, String name, String money)
    {
        super(id);

        this.name = name;
        this.money = money;
    }

    /**
     * Create person on table data list from given parameter
     * @param playerNameList Player name list
     * @param playerFundsList Player funds list
     * @return PersonOnTableUIData object list which matches the given parameters
     */
    public static List<PersonOnTableUIData> create(
            ArrayList<String> playerNameList,
            ArrayList<String> playerFundsList)
    {
        final ArrayList<PersonOnTableUIData> result = new ArrayList<>();

        for(int i = 0; i < playerNameList.size(); i++)
        {
            result.add(new PersonOnTableUIData(i,
                    playerNameList.get(i),
                    playerFundsList.get(i)));
        }

        return result;
    }

    /**
     * Get player name
     * @return Player name
     */
    public String getName()
    {
        return name;
    }

    /**
     * Get money as string
     * @return Money as string
     */
    public String getMoney()
    {
        return money;
    }

    /**
     * Equality uses only name and money, never the id. Two rows with the same name and amount at
     * different positions compare equal. hashCode uses the same two fields to stay consistent.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        PersonOnTableUIData that = (PersonOnTableUIData) o;

        return Objects.equals(money, that.money) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(name, money);
    }
}
