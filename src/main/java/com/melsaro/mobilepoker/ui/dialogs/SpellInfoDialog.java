/*
 * Explains one bounty spell variant, showing its logo and a description. The variant comes from
 * the arguments bundle built by makeBundle, and the views are bound in onDialogViewCreated. Both
 * are filled only in onGameServiceConnected, because the description depends on the spell
 * descriptions in the server settings.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.SpellDescriptionUtil;

public class SpellInfoDialog extends StockDialogFragment {

    private static final String SPELL_VARIANT_KEY = "SpellVariantKey";

    /**
     * Read from the arguments in onDialogViewCreated and used in onGameServiceConnected, which
     * therefore must run after the view is created.
     */
    private PlayerBountySpells.BountySpellVariant variant;

    private PokerTextView spellDescription;
    private ImageView spellLogo;

    public static Bundle makeBundle(PlayerBountySpells.BountySpellVariant variant) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(SPELL_VARIANT_KEY, variant);
        return bundle;
    }

    @Override
    protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder builder, Bundle savedInstanceState) {
        variant = (PlayerBountySpells.BountySpellVariant) getArguments().getSerializable(SPELL_VARIANT_KEY);

        spellLogo = dialogView.findViewById(R.id.spell_logo_image);
        spellDescription = dialogView.findViewById(R.id.spell_description);

        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_spell_info_layout;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // The variant's logo is applied as the view's background resource, not as its image
        // source.
        spellLogo.setBackgroundResource(variant.getLogo());

        // The description text depends on the context, the variant and the spell descriptions in
        // the current server settings; requireContext() throws if the fragment is not attached at
        // this point.
        String descriptionText = SpellDescriptionUtil.resolveDescriptionBySettings(requireContext(), variant, pokerData.getSettings().getBountySpellDescriptions());

        spellDescription.setText(descriptionText);

    }

    /**
     * Returning false asks the base dialog not to apply its background to this dialog.
     */
    @Override
    protected boolean shouldSetBackground() {
        return false;
    }

    @Override
    protected boolean showLogo() {
        return false;
    }

    @Override
    protected boolean showCloseButton() {
        return false;
    }


}
