/*
 * Turns server casino game records into list-row models for a recycler, each holding a game's
 * name, code, thumbnail URL and casino name. createCasinoUIData builds the rows and numbers them
 * from zero in list order, and the getters feed the row views.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.casino.lobby;

import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoGame;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CasinoGameUIData extends RecyclerData {
    /**
     * Limit value meaning no cap. Positions start at 0 and only grow, so a limit of -1 is never
     * matched and every game is copied.
     */
    public static final int NO_LIMIT = -1;
    private final String imageUrl;
    private final String name;
    private final String gameCode;
    private final String casinoName;

    public CasinoGameUIData(int position, String name, String gameCode, String imageUrl,
                            String casinoName) {
        super(position);
        this.imageUrl = imageUrl;
        this.name = name;
        this.gameCode = gameCode;
        this.casinoName = casinoName;
    }

    /**
     * Copies at most limit games in order, passing each one's index as its position. A null list
     * or a null casinoName gives an empty list. For example, 5 games with limit 3 give positions
     * 0, 1 and 2, and limit 0 gives an empty list.
     */
    public static List<CasinoGameUIData> createCasinoUIData(List<CasinoGame> games,
                                                            String casinoName, int limit) {
        if (games != null && casinoName != null) {
            List<CasinoGameUIData> data = new ArrayList<>();
            int position = 0;
            for (CasinoGame game : games) {
                if (position == NO_LIMIT || position == limit) {
                    break;
                }
                data.add(new CasinoGameUIData(position, game.getName(),
                        game.getGameCode(), game.getUrlThumb(), casinoName));
                position++;
            }
            return data;
        }
        return new ArrayList<>();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getGameCode() {
        return gameCode;
    }

    public String getCasinoName() {
        return casinoName;
    }

    /**
     * Compares only the four strings and not the position kept by RecyclerData, so the same game
     * at another index is equal. hashCode uses the same four fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CasinoGameUIData that = (CasinoGameUIData) o;
        return Objects.equals(imageUrl, that.imageUrl) &&
                Objects.equals(name, that.name) &&
                Objects.equals(casinoName, that.casinoName) &&
                Objects.equals(gameCode, that.gameCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(imageUrl, name, gameCode, casinoName);
    }
}
