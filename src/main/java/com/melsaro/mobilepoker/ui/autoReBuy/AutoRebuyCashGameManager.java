/*
 * Adapts LobbySettingsPreferenceStorage for the cash-game auto-rebuy dialog. Setters take the raw
 * int values of the option enums, while getters return enums straight from the storage. The two
 * enums pair each stored number with a string resource for its label and map numbers back through
 * getByValue.
 */
package com.melsaro.mobilepoker.ui.autoReBuy;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.storage.LobbySettingsPreferenceStorage;

public class AutoRebuyCashGameManager {

    private final LobbySettingsPreferenceStorage storage;

    public AutoRebuyCashGameManager(LobbySettingsPreferenceStorage storage) {
        this.storage = storage;
    }

    public boolean isRebuyCashGamesOn() {
        return storage.isAutoRebuyOnCashGames();
    }

    public void setRebuyCashGamesOn(boolean isOn) {
        storage.setAutoRebuyOnOffCashGames(isOn);
    }

    public RebuyIfOption getRebuySavedIfChoice() {
        return storage.getAutoRebuyIfChoice();
    }

    /**
     * Expects a RebuyIfOption value (1 to 4), not a spinner position.
     */
    public void setRebuySavedIfChoice(int ifChoice) {
        storage.setAutoRebuyIfChoiceCashGame(ifChoice);
    }

    public RebuyThenOption getRebuySavedThenChoice() {
        return storage.getAutoRebuyThenChoice();
    }

    /**
     * Expects a RebuyThenOption value (0 to 2).
     */
    public void setRebuySavedThenChoice(int thenChoice) {
        storage.setAutoRebuyThenChoiceCashGame(thenChoice);
    }

    /**
     * Stored numbers start at 1 here but at 0 in RebuyThenOption, so neither matches spinner
     * positions directly. UNKNOWN uses -1 for both fields and stands for a number that matches no
     * option.
     */
    public enum RebuyIfOption {
        OUT_OF_CHIPS(1, R.string.auto_rebuy_if_item_out_of_chips),
        FALL_UNDER_TABLE_MIN(2, R.string.auto_rebuy_if_item_table_min),
        FALL_UNDER_TABLE_DEFAULT(3, R.string.auto_rebuy_if_item_table_default),
        FALL_UNDER_TABLE_MAX(4, R.string.auto_rebuy_if_item_table_max),
        UNKNOWN(-1, -1);

        private final int textId;
        private final int value;

        /**
         * Arguments come value first and textId second, the reverse of the field declarations.
         */
        RebuyIfOption(int value, int textId) {
            this.textId = textId;
            this.value = value;
        }

        public int getTextId() {
            return textId;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans values() in order; for example, 3 returns FALL_UNDER_TABLE_DEFAULT, 7 returns
         * UNKNOWN, and -1 matches UNKNOWN itself.
         */
        public static RebuyIfOption getByValue(int value) {
            for (RebuyIfOption option : values()) {
                if (option.getValue() == value) {
                    return option;
                }
            }
            return UNKNOWN;
        }
    }

    public enum RebuyThenOption {
        TABLE_MINIMUM(0, R.string.auto_rebuy_then_table_minimum),
        TABLE_DEFAULT(1, R.string.auto_rebuy_then_table_default),
        TABLE_MAXIMUM(2, R.string.auto_rebuy_then_table_maximum),
        UNKNOWN(-1, -1);

        private final int textId;
        private final int value;

        RebuyThenOption(int value, int textId) {
            this.textId = textId;
            this.value = value;
        }

        public int getTextId() {
            return textId;
        }

        public int getValue() {
            return value;
        }

        /**
         * Same lookup for "then" values: 2 gives TABLE_MAXIMUM, and any number outside 0 to 2
         * gives UNKNOWN.
         */
        public static RebuyThenOption getByValue(int value) {
            for (RebuyThenOption option : values()) {
                if (option.getValue() == value) {
                    return option;
                }
            }
            return UNKNOWN;
        }
    }
}
