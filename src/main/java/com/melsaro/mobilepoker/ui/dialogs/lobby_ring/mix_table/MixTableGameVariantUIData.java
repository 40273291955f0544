/*
 * Row model for one game variant of a mixed table, converted from the server's
 * MixTableGameVariantData. The constructor turns the raw variant and limit values into enums and
 * copies the blind, ante, bring-in and double-board fields. create turns a list of server entries
 * into rows in input order. Formatting of amounts and the stake title is delegated to the
 * CurrencyData that every row of one list shares.
 */
package com.melsaro.mobilepoker.ui.dialogs.lobby_ring.mix_table;

import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableGameVariantData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.lobby.filters.Limit;
import com.melsaro.mobilepoker.ui.lobby.filters.Variant;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MixTableGameVariantUIData extends RecyclerData {

    private final Variant variant;
    private final Limit limit;
    private final long blind;
    private final long ante;
    private final long bringIn;
    private final boolean isDoubleBoard;
    /**
     * Shared by every row built in the same create call. It is used only for formatting and plays
     * no part in equals or hashCode.
     */
    private final CurrencyData currencyData;

    /**
     * The id is handed to RecyclerData, and create passes each row's index in the input list as
     * its id.
     */
    protected MixTableGameVariantUIData(int id, MixTableGameVariantData mixTableGameVariantData, CurrencyData currencyData) {
        super(id);
        variant = Variant.getByValue(mixTableGameVariantData.getVariant());
        limit = Limit.getByValue(mixTableGameVariantData.getLimit());
        blind = mixTableGameVariantData.getBlind();
        ante = mixTableGameVariantData.getAnte();
        bringIn = mixTableGameVariantData.getBringIn();
        isDoubleBoard = mixTableGameVariantData.isDoubleBoard();
        this.currencyData = currencyData;
    }

    /**
     * A null input returns null rather than an empty list, while an empty input returns an empty
     * list. For example, three variants give rows with ids 0, 1 and 2.
     */
    public static List<MixTableGameVariantUIData> create(List<MixTableGameVariantData> variantDataList, CurrencyData currencyData) {
        if (variantDataList == null) {
            return null;
        }

        final List<MixTableGameVariantUIData> gameVariantUIData = new ArrayList<>();
        int pos = 0;
        for (MixTableGameVariantData data : variantDataList) {
            gameVariantUIData.add(new MixTableGameVariantUIData(pos++, data, currencyData));
        }

        return gameVariantUIData;
    }

    public Variant getVariant() {
        return variant;
    }

    public Limit getLimit() {
        return limit;
    }

    public long getBlind() {
        return blind;
    }

    public long getAnte() {
        return ante;
    }

    public long getBringIn() {
        return bringIn;
    }

    public boolean isDoubleBoard() {
        return isDoubleBoard;
    }

    /**
     * Formats a raw amount in this row's currency. bindItem calls it only for a positive ante or
     * bring-in.
     */
    public String getUserFriendlyValue(long amount) {
        return currencyData.getUserFriendlyValue(amount);
    }

    /**
     * The stake title is built by PokerUtil from the blind, the limit and the currency together.
     */
    public String getStakeTitle() {
        return PokerUtil.getStakeTitle(blind, limit, currencyData);
    }

    /**
     * Equality compares only the six game fields and ignores id and currencyData. Two rows at
     * different positions with the same settings are therefore equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MixTableGameVariantUIData that = (MixTableGameVariantUIData) o;
        return variant == that.variant &&
                limit == that.limit &&
                blind == that.blind &&
                ante == that.ante &&
                bringIn == that.bringIn &&
                isDoubleBoard == that.isDoubleBoard;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal rows always have equal hash
        // codes.
        return Objects.hash(variant, limit, blind, ante, bringIn, isDoubleBoard);
    }
}
