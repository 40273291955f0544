package com.melsaro.mobilepoker.theme;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a theme asset's current name to the name older theme archives used for it.
 */
public class NewOldThemeConvertor {

    /**
     * Current name to old name. The shipped names (PokerButtonType.realButtonName) are the ones
     * the older archives used too, so no asset is renamed yet.
     */
    private static final Map<String, String> OLD_ASSET_NAMES = new HashMap<>();

    /**
     * @return the old name of the asset, or null when it has never had another name
     */
    public static String getOldAssetName(String name) {
        return OLD_ASSET_NAMES.get(name);
    }
}
