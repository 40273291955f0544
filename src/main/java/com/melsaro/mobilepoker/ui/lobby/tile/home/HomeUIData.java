/*
 * Describes one home tile: a label, either a drawable resource id or an image URL, a page id that
 * encodes where the tile leads, and a filter variant. createHomeUIData builds the ordered tile
 * list from settings flags and casino categories. HomeFragment decodes pageId by subtracting the
 * two start offsets.
 */
package com.melsaro.mobilepoker.ui.lobby.tile.home;

import android.content.Context;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.retrofit.casino.CasinoCategory;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.lobby.filters.Variant;
import com.melsaro.mobilepoker.ui.lobby.tile.TileLobbyTab;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeUIData extends RecyclerData {
    /**
     * These offsets split page ids into ranges: 1000 and up is a casino category, 100 to 999 is a
     * poker table type, and anything lower is a plain tab id. Table type values must stay below
     * 900 so that poker ids never reach 1000.
     */
    public static final int POKER_ITEMS_START_ID = 100;
    public static final int ADDITIONAL_ITEMS_START_ID = 1000;

    private final String imageUrl;
    private final int imageResId;
    private final String text;
    private final int pageId;
    private final int variant;

    /**
     * imageResId stays 0 here, and HomeFragment reads 0 as "use the URL".
     */
    public HomeUIData(int id, int pageId, String imageUrl, String text, int variant) {
        super(id);
        this.imageUrl = imageUrl;
        this.text = text;
        this.pageId = pageId;
        this.variant = variant;
        imageResId = 0;
    }

    /**
     * imageUrl is null here, so this tile's image always comes from the resource.
     */
    public HomeUIData(int id, int pageId, int imageResId, String text, int variant) {
        super(id);
        this.imageUrl = null;
        this.text = text;
        this.pageId = pageId;
        this.variant = variant;
        this.imageResId = imageResId;
    }

    public static List<HomeUIData> createHomeUIData(Context context, boolean showRing, boolean showSitNGo, boolean showSpinNGo, boolean showTournament,
                                                    List<CasinoCategory> casinoCategories, boolean casinoEnabled) {
        final List<HomeUIData> result = new ArrayList<>();
        // Ids run from 0 in the order tiles are added. Ring and tournament tiles, two categories
        // and an enabled casino give ids 0 and 1 for ring, 2 for tournament, 3 and 4 for the
        // categories, and 5 for casino.
        int id = 0;
        int pageId;
        if(showRing) {
            pageId = TableType.RING.getValue() + POKER_ITEMS_START_ID;
            // Ring adds two tiles with the same pageId that differ only in variant, Hold'em and
            // any Omaha.
            result.add(new HomeUIData(id++, pageId, R.drawable.lobby_thumbnail_holdem, context.getString(R.string.hold_em), Variant.FILTER_VARIANT_TEXAS_HOLDEM.getVariant()));
            result.add(new HomeUIData(id++, pageId, R.drawable.lobby_thumbnail_omaha, context.getString(R.string.omaha), Variant.FILTER_ANY_OMAHA.getVariant()));
        }
        if(showSitNGo) {
            pageId = TableType.SIT_N_GO.getValue() + POKER_ITEMS_START_ID;
            result.add(new HomeUIData(id++, pageId, R.drawable.lobby_thumbnail_sitngo, context.getString(R.string.sit_n_go_tab_label), Variant.FILTER_VARIANT_ANY.getVariant()));
        }
        if(showSpinNGo) {
            pageId = TableType.SPIN_N_GO.getValue() + POKER_ITEMS_START_ID;
            result.add(new HomeUIData(id++, pageId, R.drawable.lobby_thumbnail_slots, context.getString(R.string.spin_n_go_tab_label), Variant.FILTER_VARIANT_ANY.getVariant()));
        }
        if(showTournament) {
            pageId = TableType.TOURNAMENT.getValue() + POKER_ITEMS_START_ID;
            result.add(new HomeUIData(id++, pageId, R.drawable.lobby_thumbnail_tournaments, context.getString(R.string.tournaments_tab_label), Variant.FILTER_VARIANT_ANY.getVariant()));
        }
        for (CasinoCategory category : casinoCategories) {
            // Category tiles take their image from a URL and use variant 0.
            pageId = category.getId() + ADDITIONAL_ITEMS_START_ID;
            result.add(new HomeUIData(id++, pageId, category.getImageUrl(), category.getName(), 0));
        }
        if (casinoEnabled) {
            // The casino tile uses the raw tab id with no offset, and id is not incremented
            // because it is always added last.
            result.add(new HomeUIData(id, TileLobbyTab.CASINO.getId(), R.drawable.lobby_thumbnail_casino, context.getString(R.string.casino_games), 0));
        }

        return result;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getText() {
        return text;
    }

    public int getPageId() {
        return pageId;
    }

    public int getVariant() {
        return variant;
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares the display fields, pageId and variant; the id kept by RecyclerData is
        // not compared.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HomeUIData that = (HomeUIData) o;
        return Objects.equals(imageUrl, that.imageUrl) &&
                Objects.equals(text, that.text) &&
                pageId == that.pageId &&
                variant == that.variant &&
                imageResId == that.imageResId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(imageUrl, text, pageId, variant, imageResId);
    }
}
