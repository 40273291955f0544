/*
 * Shows a legend of bounty spells, one clickable row per spell with its icon, name and
 * description. The container is looked up and emptied when the dialog view is created. Rows are
 * added once the game service connects, using the spell descriptions from the settings, so that
 * callback relies on the container already being bound. Seven spells appear in a fixed order, with
 * a divider after every row except the last. Tapping a row opens SpellInfoDialog for that spell.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.BountySpellDescriptionModel;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells.BountySpellVariant;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.SpellDescriptionUtil;

import java.util.List;

public class TournamentSpellLegendDialog extends StockDialogFragment {

    private ViewGroup spellItemsContainer;

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        spellItemsContainer = view.findViewById(R.id.tournament_spell_legend_list_container);
        // Starts the list empty; onGameServiceConnected adds the rows.
        spellItemsContainer.removeAllViews();
        return builder.create();
    }

    /**
     * This dialog turns off the stock logo, the close button and the background.
     */
    @Override
    protected boolean showLogo() {
        return false;
    }

    @Override
    protected boolean showCloseButton() {
        return false;
    }

    @Override
    protected boolean shouldSetBackground() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tournament_spell_legend_layout;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // The settings descriptions go to SpellDescriptionUtil, which resolves each spell's name
        // and description text.
        initViews(pokerData.getSettings().getBountySpellDescriptions());
    }

    /**
     * The order of these calls is the display order; only the last call passes false, so dividers
     * fall only between rows.
     */
    private void initViews(List<BountySpellDescriptionModel> descriptions) {
        addSpellListItem(BountySpellVariant.SCAN_SPELLS, descriptions);
        addSpellListItem(BountySpellVariant.IMMUNITY, descriptions);
        addSpellListItem(BountySpellVariant.ROTATE_SEATS, descriptions);
        addSpellListItem(BountySpellVariant.SUDDEN_DEATH, descriptions);
        addSpellListItem(BountySpellVariant.ROB_A_PLAYER, descriptions);
        addSpellListItem(BountySpellVariant.RESURRECTION, descriptions);
        addSpellListItem(BountySpellVariant.SKIP_BLIND_ONCE, descriptions, false);
    }

    /**
     * Convenience overload that always adds a divider after the row.
     */
    private void addSpellListItem(BountySpellVariant spell, List<BountySpellDescriptionModel> descriptions) {
        addSpellListItem(spell, descriptions, true);
    }

    private void addSpellListItem(BountySpellVariant spell, List<BountySpellDescriptionModel> descriptions, boolean showDivider) {
        Context context = requireContext();
        // Inflated without a parent, so the root view gets the container's default layout params
        // when it is added.
        View view = LayoutInflater.from(context).inflate(R.layout.tournament_spell_legend_dialog_item_layout, null);
        PokerTextView spellName = view.findViewById(R.id.spell_name);
        spellName.setText(SpellDescriptionUtil.resolveNameBySettings(context, spell, descriptions));

        PokerTextView spellDescription = view.findViewById(R.id.spell_description);
        spellDescription.setText(SpellDescriptionUtil.resolveDescriptionBySettings(context, spell, descriptions));

        ImageView spellIcon = view.findViewById(R.id.spell_icon);
        spellIcon.setImageResource(spell.getIcon());

        // A click opens the spell's detail dialog through the stock activity, with arguments built
        // from this variant.
        view.setOnClickListener(v -> getStockActivity().showPokerDialog(SpellInfoDialog.class,
                SpellInfoDialog.makeBundle(spell)));

        spellItemsContainer.addView(view);
        // The divider is added directly after its row, so it sits between this spell and the next.
        if (showDivider) {
            View divider = LayoutInflater.from(context)
                    .inflate(R.layout.tournament_spell_legend_dialog_item_divider_layout, null);
            spellItemsContainer.addView(divider);
        }
    }
}
