/*
 * Resolves a bounty spell's display name or description. getSettingSpellVariant first finds the
 * server model for the spell variant, and then the entry whose language code matches the saved app
 * language is picked. Each resolver falls back to the spell's bundled string resource when there
 * is no model, the model has no entries, no language matches, or the matched text is empty.
 */
package com.melsaro.mobilepoker.util;

import android.content.Context;

import com.melsaro.mobilepoker.communication.server.messages.data.BountySpellDescriptionModel;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells;
import com.melsaro.mobilepoker.communication.server.messages.data.SpellDescription;
import com.melsaro.mobilepoker.ui.login.LanguageController;

import java.util.List;
import java.util.Locale;

public class SpellDescriptionUtil {

    public static String resolveNameBySettings(Context ctx, PlayerBountySpells.BountySpellVariant spellType, List<BountySpellDescriptionModel> spellDescriptionList) {
        BountySpellDescriptionModel spellToSet = getSettingSpellVariant(spellType, spellDescriptionList);

        // English's language code is passed as the fallback when reading the stored language.
        final String lang = LanguageController.Preferences.getLanguageCode(ctx, Locale.ENGLISH.getLanguage());
        if (spellToSet == null || spellToSet.getSpellDescriptionList() == null || spellToSet.getSpellDescriptionList().isEmpty()) {
            return ctx.getString(spellType.getName());
        }

        SpellDescription description = null;
        for (SpellDescription element : spellToSet.getSpellDescriptionList()) {
            // Codes are compared case-insensitively and the first match wins.
            if (element.getLanguageCode().equalsIgnoreCase(lang)) {
                description = element;
                break;
            }
        }

        if (description == null || description.getCustomName().isEmpty()) {
            return ctx.getString(spellType.getName());
        }

        return description.getCustomName();
    }

    public static String resolveDescriptionBySettings(Context ctx, PlayerBountySpells.BountySpellVariant spellType, List<BountySpellDescriptionModel> spellDescriptionList) {
        BountySpellDescriptionModel spellToSet = getSettingSpellVariant(spellType, spellDescriptionList);

        final String lang = LanguageController.Preferences.getLanguageCode(ctx, Locale.ENGLISH.getLanguage());
        if (spellToSet == null || spellToSet.getSpellDescriptionList() == null || spellToSet.getSpellDescriptionList().isEmpty()) {
            return ctx.getString(spellType.getDescription());
        }

        SpellDescription description = null;
        for (SpellDescription element : spellToSet.getSpellDescriptionList()) {
            if (element.getLanguageCode().equalsIgnoreCase(lang)) {
                description = element;
                break;
            }
        }

        if (description == null || description.getDescription().isEmpty()) {
            return ctx.getString(spellType.getDescription());
        }

        return description.getDescription();
    }

    /**
     * Models are matched on the variant's numeric value, and the first match is returned. Returns
     * null when none matches, which the resolvers treat as a fallback case.
     */
    public static BountySpellDescriptionModel getSettingSpellVariant(PlayerBountySpells.BountySpellVariant variant, List<BountySpellDescriptionModel> bountySpellVariants) {
        BountySpellDescriptionModel spellDescriptionModel = null;
        for (BountySpellDescriptionModel element : bountySpellVariants) {
            if (element.getSpellVariant().getValue() == variant.getValue()) {
                spellDescriptionModel = element;
                break;
            }
        }

        return spellDescriptionModel;
    }
}
