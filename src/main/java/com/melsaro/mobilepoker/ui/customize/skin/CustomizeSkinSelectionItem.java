/*
 * Builds the lists of skin options (card backs, card fronts, table backgrounds, tables, player and
 * table card sizes) that a recycler shows, each item knowing whether it matches the theme's
 * current choice. Each list factory reads the current value from ThemeManager, adds item 0 without
 * checks, then probes numbered variants and keeps only those whose resource name resolves to a
 * non-zero drawable id. An item carries either a full name or a prefix/suffix pair placed around
 * DEFAULT_CARD, and getNonNullName turns both forms into the one resource name used for matching
 * and lookup. Items are immutable, so copy makes a new item to change the selected flag.
 */
package com.melsaro.mobilepoker.ui.customize.skin;

import android.text.TextUtils;

import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CustomizeSkinSelectionItem extends RecyclerData {

    /**
     * Exclusive loop bound: the factories probe variants 1 to 9 after the base item 0, so a list
     * holds at most 10 items.
     */
    private static final int NUMBER_OF_VARIANTS = 10;

    /**
     * Also the middle part of every card front name: prefix "card_", this value and suffix "_3"
     * resolve to "card_table_spade_a_3".
     */
    public static String DEFAULT_CARD = "table_spade_a";
    public static String DEFAULT_CARD_2 = "table_heart_a";
    public static String DEFAULT_CARD_3 = "table_diamond_a";
    public static String DEFAULT_CARD_4 = "table_club_a";
    
    public static String DEFAULT_PLAYER_CARD_SIZE = "player_card_size_normal";
    public static String DEFAULT_TABLE_CARD_SIZE = "table_card_size_normal";

    public static String PLAYER_CARD_SIZE_NORMAL= "player_card_size_normal";
    public static String PLAYER_CARD_SIZE_LARGE = "player_card_size_large";
    public static String PLAYER_CARD_SIZE_VERY_LARGE = "player_card_size_very_large";
    
    public static String TABLE_CARD_SIZE_NORMAL = "table_card_size_normal";
    public static String TABLE_CARD_SIZE_LARGE = "table_card_size_large";
    public static String TABLE_CARD_SIZE_VERY_LARGE = "table_card_size_very_large";

    private final String prefix, suffix, name;
    private final boolean selected;

    /**
     * Selection is fixed here by comparing the resolved name with the theme's current value; a
     * null currentName matches nothing, so no item is selected.
     */
    private CustomizeSkinSelectionItem(int id, String prefix, String suffix, String name, String currentName) {
        super(id);
        this.prefix = prefix;
        this.suffix = suffix;
        this.name = name;
        selected = getNonNullName(name, prefix, suffix).equals(currentName);
    }

    /**
     * Takes the selected flag as given instead of computing it; only copy uses this form.
     */
    private CustomizeSkinSelectionItem(int id, String prefix, String suffix, String name, boolean selected) {
        super(id);
        this.prefix = prefix;
        this.suffix = suffix;
        this.name = name;
        this.selected = selected;
    }

    /**
     * Name-only form: prefix and suffix stay null, so getNonNullName and getSkinId rely on the
     * name alone.
     */
    private CustomizeSkinSelectionItem(int id, String name, String currentName) {
        this(id, null, null, name, currentName);
    }

    /**
     * Keeps the id, name, prefix and suffix and replaces only the flag; because equals and
     * hashCode include the flag, a copy with a flipped flag compares unequal to its source.
     */
    public static CustomizeSkinSelectionItem copy(CustomizeSkinSelectionItem other, boolean isChoosen) {
        return new CustomizeSkinSelectionItem(other.getId(), other.prefix, other.suffix, other.name, isChoosen);
    }
    
    /**
     * Always returns the same three items without probing drawables; the item whose constant
     * equals the theme's stored size, or DEFAULT_PLAYER_CARD_SIZE as the fallback passed in, is
     * selected.
     */
    public static List<CustomizeSkinSelectionItem> getPlayerCardSizeItems(ThemeManager themeManager) {
       String current = themeManager.getPlayerCardSize(DEFAULT_PLAYER_CARD_SIZE);

       List<CustomizeSkinSelectionItem> items = new ArrayList<>();
       items.add(new CustomizeSkinSelectionItem(0, PLAYER_CARD_SIZE_NORMAL, current));
       items.add(new CustomizeSkinSelectionItem(1, PLAYER_CARD_SIZE_LARGE, current));
       items.add(new CustomizeSkinSelectionItem(2, PLAYER_CARD_SIZE_VERY_LARGE, current));
       return items;
    }
    
    public static List<CustomizeSkinSelectionItem> getTableCardSizeItems(ThemeManager themeManager) {
       String current = themeManager.getTableCardSize(DEFAULT_TABLE_CARD_SIZE);
        
       List<CustomizeSkinSelectionItem> items = new ArrayList<>();
       items.add(new CustomizeSkinSelectionItem(0, TABLE_CARD_SIZE_NORMAL, current));
       items.add(new CustomizeSkinSelectionItem(1, TABLE_CARD_SIZE_LARGE, current));
       items.add(new CustomizeSkinSelectionItem(2, TABLE_CARD_SIZE_VERY_LARGE, current));
       return items;
    }

    
    public String getNonNullName() {
        return getNonNullName(name, prefix, suffix);
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * TextUtils.isEmpty is true for null and "", so a prefix/suffix item with name null and prefix
     * "card_", suffix "" resolves to "card_table_spade_a".
     */
    private static String getNonNullName(String name, String prefix, String suffix) {
        return !TextUtils.isEmpty(name) ? name : prefix + DEFAULT_CARD + suffix;
    }

    /**
     * Item ids keep the loop index even when variants are skipped, so if only "card_back_2" exists
     * the list holds ids 0 and 2.
     */
    public static List<CustomizeSkinSelectionItem> getCardBackItems(ThemeManager themeManager) {
        String current = themeManager.getCardBack();

        List<CustomizeSkinSelectionItem> items = new ArrayList<>();
        items.add(new CustomizeSkinSelectionItem(0, "card_back", current));
        for (int i = 1; i < NUMBER_OF_VARIANTS; i ++) {
            CustomizeSkinSelectionItem item = new CustomizeSkinSelectionItem(i, "card_back_" + i, current);
            // A zero id means no drawable by that name, so missing variants are left out of the
            // list.
            if (themeManager.getDrawableId(item.getNonNullName()) != 0) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Front items leave the name null and vary only the suffix, so the resolved names are
     * "card_table_spade_a", then "card_table_spade_a_1" and onward.
     */
    public static List<CustomizeSkinSelectionItem> getCardFrontItems(ThemeManager themeManager) {
        String current = themeManager.getCardFront(DEFAULT_CARD);

        List<CustomizeSkinSelectionItem> items = new ArrayList<>();
        items.add(new CustomizeSkinSelectionItem(0, "card_", "", null, current));
        for (int i = 1; i < NUMBER_OF_VARIANTS; i ++) {
            CustomizeSkinSelectionItem item = new CustomizeSkinSelectionItem(i, "card_", "_" + i, null, current);
            if (themeManager.getDrawableId(item.getNonNullName()) != 0) {
                items.add(item);
            }
        }
        return items;
    }

    public static List<CustomizeSkinSelectionItem> getTableBackgroundItems(ThemeManager themeManager) {
        // Backgrounds read the current value for ScreenOrientation.ANY, while getTableItems reads
        // it for REGULAR_LANDSCAPE.
        String current = themeManager.getPokerTableBackground(ScreenOrientation.ANY);

        List<CustomizeSkinSelectionItem> items = new ArrayList<>();
        items.add(new CustomizeSkinSelectionItem(0, "table_background", current));
        for (int i = 1; i < NUMBER_OF_VARIANTS; i ++) {
            CustomizeSkinSelectionItem item = new CustomizeSkinSelectionItem(i, "table_background_" + i, current);
            if (themeManager.getDrawableId(item.getNonNullName()) != 0) {
                items.add(item);
            }
        }
        return items;
    }

    public static List<CustomizeSkinSelectionItem> getTableItems(ThemeManager themeManager) {
        String current = themeManager.getPokerTable(ScreenOrientation.REGULAR_LANDSCAPE);

        List<CustomizeSkinSelectionItem> items = new ArrayList<>();
        items.add(new CustomizeSkinSelectionItem(0, "table", current));
        for (int i = 1; i < NUMBER_OF_VARIANTS; i ++) {
            CustomizeSkinSelectionItem item = new CustomizeSkinSelectionItem(i, "table_" + i, current);
            if (themeManager.getDrawableId(item.getNonNullName()) != 0) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Returns the variant number, or null for the base item: "card_back_3" gives 3, "card_back"
     * ends in 'k' and gives null, and a front with suffix "_4" gives 4.
     */
    public Integer getSkinId() {
        if (TextUtils.isEmpty(prefix) && TextUtils.isEmpty(suffix)) {
            // name-based item: the variant number is the last character of the name
            String key = name.substring(name.length() - 1);
            try {
                return Integer.parseInt(key);
            } catch (NumberFormatException ignored) {}
        } else if (!TextUtils.isEmpty(suffix)) {
            // substring(1) drops the leading underscore, so "_7" parses as 7.
            return Integer.parseInt(suffix.substring(1));
        }

        return null;
    }

    /**
     * The id is left out of equality, so two items differing only by id are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CustomizeSkinSelectionItem that = (CustomizeSkinSelectionItem) o;
        return selected == that.selected &&
                Objects.equals(name, that.name) &&
                Objects.equals(prefix, that.prefix) &&
                Objects.equals(suffix, that.suffix);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, prefix, suffix, selected);
    }
}
