/*
 * Wraps each server payout schedule for the recycler: it copies the schedule's min, max and
 * multiplier and tags the copy with its theme and its position in the list. Identity rests on that
 * position and theme, not on the schedule values.
 */
package com.melsaro.mobilepoker.ui.trb;

import com.melsaro.mobilepoker.communication.server.retrofit.player.trb.themes.PayoutSchedule;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PayoutScheduleUIData extends RecyclerData {

    final double multiplier;
    final int    max;
    final int    min;
    final int    themeId;
    /**
     * The only mutable field; it starts false, and equals and hashCode ignore it.
     */
    boolean isActive = false;

    private PayoutScheduleUIData(int id, PayoutSchedule payoutSchedule, int themeId) {
        super(id);
        this.max = payoutSchedule.getMax();
        this.min = payoutSchedule.getMin();
        this.multiplier = payoutSchedule.getMultiplier();
        this.themeId = themeId;
    }

    /**
     * Assigns ids by list order, so three schedules for theme 7 get ids 0, 1 and 2, all with
     * themeId 7. A null list throws a NullPointerException in the loop.
     */
    public static List<PayoutScheduleUIData> create(List<PayoutSchedule> payoutSchedules, int themeId) {
        List<PayoutScheduleUIData> result = new ArrayList<>();
        int id = 0;
        for (PayoutSchedule data : payoutSchedules) {
            result.add(new PayoutScheduleUIData(id++, data, themeId));
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PayoutScheduleUIData that = (PayoutScheduleUIData) o;
        // Two entries at the same index of the same theme are equal even when their min, max or
        // multiplier differ.
        return id == that.id &&
                themeId == that.themeId;
    }

    @Override
    public int hashCode() {

        return Objects.hash(id, themeId);
    }

}
