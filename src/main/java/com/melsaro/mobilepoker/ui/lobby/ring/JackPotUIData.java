/*
 * Turns a list of server jackpot records into lobby rows, each holding a jackpot name and a prize
 * string that the given currency has already formatted. The rows are immutable, and their position
 * comes from the order of the input list. Equality ignores that position.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotInfo;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class JackPotUIData extends RecyclerData
{
    private final String name;
    private final String prize;

    private JackPotUIData(int position, String name, String prize)
    {
        super(position);

        this.name = name;
        this.prize = prize;
    }

    public static List<JackPotUIData> make(List<JackpotInfo> jackpotInfos, CurrencyData currencyData)
    {
        ArrayList<JackPotUIData> arrayList = new ArrayList<>();
        // Each row's recycler position is its index in the input, so rows keep the server's order;
        // an empty input gives an empty list, and a null list or null currency throws.
        for (int position = 0; position < jackpotInfos.size(); position++)
        {
            JackpotInfo jackpotInfo = jackpotInfos.get(position);
            // The prize is formatted once, here, so showing it in another currency means
            // rebuilding the rows.
            String prizePool = currencyData.getUserFriendlyValue(jackpotInfo.getPrizePool());
            JackPotUIData jackPotUIData = new JackPotUIData(position, jackpotInfo.getName(), prizePool);
            arrayList.add(jackPotUIData);
        }
        return arrayList;
    }

    @Override public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        JackPotUIData that = (JackPotUIData) o;
        // The position is left out, so two rows with the same name and prize at different indexes
        // are equal.
        return Objects.equals(name, that.name) && Objects.equals(prize, that.prize);
    }

    @Override public int hashCode()
    {
        return Objects.hash(name, prize);
    }

    public String getName()
    {
        return name;
    }

    public String getPrize()
    {
        return prize;
    }
}
