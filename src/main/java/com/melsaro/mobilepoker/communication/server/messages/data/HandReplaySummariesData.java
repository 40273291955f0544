/*
 * Fills the table-summary contract for a hand-replay table with fixed answers. The id, name,
 * currency, variant and seat count can be set. All other getters return constants: "any" filter
 * values, -1 for blind and type, and no password, lock or straddle. The replay user is always
 * reported as seated. update, setPlayerCount, setIsLocked and setPassword do nothing, so
 * table-state updates pushed through the interface leave this object unchanged.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.ui.lobby.filters.GameSpeed;
import com.melsaro.mobilepoker.ui.lobby.filters.Limit;
import com.melsaro.mobilepoker.ui.lobby.filters.Stake;
import com.melsaro.mobilepoker.ui.lobby.filters.Variant;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

public class HandReplaySummariesData implements TableSummariesData<HandReplaySummariesData> {

    private int id;
    private int maxSeats;
    private int currencyId;
    /**
     * Default display name until setName replaces it.
     */
    private String name = "Hand-Replay";
    private int variant = Variant.FILTER_VARIANT_ANY.getVariant();

    public HandReplaySummariesData() {
        // Seat count starts at 10. Only getMaxSeatsPerTable follows setMaxSeats.
        maxSeats = 10;
    }

    @Override
    public long getBlind() {
        // -1 is returned in place of a real blind. The same value is used for getType.
        return -1;
    }

    @Override
    public int getCurrency() {
        return currencyId;
    }

    @Override
    public void setCurrency(int currency) {
        this.currencyId = currency;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getMaxPlayers() {
        // Always 10, whatever setMaxSeats was given.
        return 10;
    }

    @Override
    public int getMaxSeatsPerTable() {
        return maxSeats;
    }

    public void setMaxSeats(int maxSeats) {
        this.maxSeats = maxSeats;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public int getType() {
        return -1;
    }

    @Override
    public boolean hasPassword() {
        return false;
    }

    @Override
    public boolean isHiLo() {
        return false;
    }

    @Override
    public boolean isImSitOnTheTable() {
        // Always reports the user as seated at this table.
        return true;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean isStraddle() {
        return false;
    }

    @Override
    public boolean playerAgeRating() {
        return false;
    }

    @Override
    public boolean playerProfitabilityRating() {
        return false;
    }

    @Override
    public String playerRatingDescription() {
        return "";
    }

    @Override
    public boolean canTip() {
        return false;
    }

    /**
     * Deliberately empty, like the three setters below it. The interface requires them, but a
     * replay summary keeps no live table state.
     */
    @Override
    public void update(HandReplaySummariesData object) {

    }

    @Override
    public void setPlayerCount(int count) {

    }

    @Override
    public void setIsLocked(boolean isLocked) {

    }

    @Override
    public void setPassword(String password) {

    }

    @Override
    public int getLimit() {
        // Limit, speed and stake are fixed to their "any" filter values, so a replay table passes
        // any filter on these.
        return Limit.FILTER_LIMIT_ANY.getLimit();
    }

    @Override
    public int getSpeed() {
        return GameSpeed.FILTER_SPEED_ANY.getSpeed();
    }

    @Override
    public int getStake() {
        return Stake.FILTER_STAKE_ANY.getStake();
    }

    @Override
    public int getVariant() {
        return variant;
    }

    @Override
    public void setVariant(int variant) {
        this.variant = variant;
    }

    public void setName(String name) {
        this.name = name;
    }
}
