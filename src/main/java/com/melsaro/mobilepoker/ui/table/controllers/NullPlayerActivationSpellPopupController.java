/*
 * Does-nothing PlayerActivationSpellPopupController: the activation listener is not stored, and
 * show never displays a popup, whatever parent view, spell lists, flags or table id it gets.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;

import com.melsaro.mobilepoker.communication.server.messages.data.BountySpellDescriptionModel;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerSpell;

import java.util.List;

public class NullPlayerActivationSpellPopupController extends PlayerActivationSpellPopupController {

    @Override
    protected void initView() {

    }

    @Override
    public void init(SpellActivationListener spellActivationListener) {

    }

    @Override
    public boolean show(View parent, List<BountySpellDescriptionModel> spellDescriptionList, List<PlayerSpell> playerSpellList, boolean activate, boolean alignTop, int tableId) {
        // Returns false for every input, and no view is created.
        return false;
    }
}
