/*
 * Immutable row model that holds three display strings for one prize level. create maps each
 * server prize entry to one row, in list order. equals and hashCode compare all three strings, so
 * two rows with identical text count as equal.
 */
package com.melsaro.mobilepoker.ui.dialogs.mistery_bounty;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.MysteryBountyPrizeData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MysteryBountyLevelInfoUIData extends RecyclerData {

    private final String count;
    private final String percent;
    private final String prize;

    public MysteryBountyLevelInfoUIData(final String count, final String percent, final String prize) {
        // view type of a level info row
        super(1);
        this.count = count;
        this.percent = percent;
        this.prize = prize;
    }

    public String getCount() {
        return count;
    }

    public String getPercent() {
        return percent;
    }

    public String getPrize() {
        return prize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MysteryBountyLevelInfoUIData that = (MysteryBountyLevelInfoUIData) o;
        // Rows are equal only when count, percent and prize all match.
        return count.equals(that.count) && Objects.equals(percent, that.percent) && Objects.equals(prize, that.prize);
    }

    @Override
    public int hashCode() {
        return Objects.hash(count, percent, prize);
    }

    /**
     * A null input gives null, and an empty list gives an empty list. For example, two prize
     * entries produce two rows in the same order.
     */
    public static List<MysteryBountyLevelInfoUIData> create(final List<MysteryBountyPrizeData> data) {
        if (data == null) {
            return null;
        }

        final List<MysteryBountyLevelInfoUIData> listData = new ArrayList<>();

        for (MysteryBountyPrizeData item: data) {
            final MysteryBountyLevelInfoUIData informationMessageUIData = new MysteryBountyLevelInfoUIData(
                    item.getCount(),
                    item.getPercent(),
                    item.getPrize()
            );
            listData.add(informationMessageUIData);
        }

        return listData;
    }


}
