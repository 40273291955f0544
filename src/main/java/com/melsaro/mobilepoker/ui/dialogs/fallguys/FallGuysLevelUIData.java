/*
 * Immutable row model for one level. It copies the starting player count, variant and limit type
 * from a server FallGuysLevel and passes its level number to RecyclerData. create converts a whole
 * server list, in order, for the adapter.
 */
package com.melsaro.mobilepoker.ui.dialogs.fallguys;

import com.melsaro.mobilepoker.communication.server.messages.data.FallGuysLevel;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.lobby.filters.Variant;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FallGuysLevelUIData extends RecyclerData {
    private final int startWith;
    private final Variant variant;
    private final FallGuysLevel.LimitType limitType;

    protected FallGuysLevelUIData(FallGuysLevel level) {
        super(level.getLevelNumber());
        this.startWith = level.getStartWith();
        this.variant = level.getVariant();
        this.limitType = level.getLimitType();
    }

    public static List<FallGuysLevelUIData> create(List<FallGuysLevel> levels) {
        // A null input yields null rather than an empty list; an empty input yields an empty list.
        if (levels == null) {
            return null;
        }
        List<FallGuysLevelUIData> result = new ArrayList<>();
        for (FallGuysLevel level : levels) {
            result.add(new FallGuysLevelUIData(level));
        }
        return result;
    }

    public int getStartWith() {
        return startWith;
    }

    public Variant getVariant() {
        return variant;
    }

    public FallGuysLevel.LimitType getLimitType() {
        return limitType;
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses only startWith, variant and limitType, and hashCode hashes the same three
        // fields; the level number passed to the superclass takes no part in either.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FallGuysLevelUIData that = (FallGuysLevelUIData) o;
        return startWith == that.startWith
                && variant == that.variant
                && limitType == that.limitType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(startWith, variant, limitType);
    }
}
