/*
 * Turns server jackpot winner records into rows for the winners list, keeping each player's name
 * and the prize already formatted through the table currency. Two rows are equal when both the
 * name and the formatted prize match.
 */
package com.melsaro.mobilepoker.ui.jackpot;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.JackpotWinnerData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class JackpotWinnerUIData extends RecyclerData {
    private final String prize;
    private final String name;


    protected JackpotWinnerUIData(JackpotWinnerData jackpotWinnerData, CurrencyData currencyData) {
        // The list item id is the name's hash code, so winners with the same name share an id; a
        // null name fails here.
        super(jackpotWinnerData.getName().hashCode());
        this.name = jackpotWinnerData.getName();
        this.prize = currencyData.getUserFriendlyValue(jackpotWinnerData.getPrize());
    }

    public static List<JackpotWinnerUIData> create(List<JackpotWinnerData> winners, CurrencyData currency) {
        // A null list gives null rather than an empty list, while an empty list gives an empty
        // result.
        if (winners == null) {
            return null;
        }
        ArrayList<JackpotWinnerUIData> result = new ArrayList<>();
        for (JackpotWinnerData winner : winners) {
            result.add(create(winner, currency));
        }
        return result;
    }

    private static JackpotWinnerUIData create(JackpotWinnerData winner, CurrencyData currency) {
        return new JackpotWinnerUIData(winner, currency);
    }

    public String getName() {
        return name;
    }

    public String getPrize() {
        return prize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        JackpotWinnerUIData that = (JackpotWinnerUIData) o;
        return Objects.equals(prize, that.prize) &&
                Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, prize);
    }

}
