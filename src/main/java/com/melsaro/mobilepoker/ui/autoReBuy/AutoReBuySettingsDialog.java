/*
 * Shows and edits auto-rebuy preferences. Three tournament flags are read from and written to the
 * host activity's lobby settings storage. A cash-game block (an on/off switch, an "if" condition
 * picked between an out-of-chips radio and a spinner-backed radio, and a "then" buy-in amount) is
 * kept through an AutoRebuyCashGameManager. Listeners are wired first and saved state is pushed
 * into the widgets afterwards, so restoring state also runs the enable/disable rules. Nothing is
 * written until Save, which stores the cash choices and sends a local request, then stores the
 * tournament flags and dismisses.
 */
package com.melsaro.mobilepoker.ui.autoReBuy;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalAutoRebuyCashGamesRequest;
import com.melsaro.mobilepoker.storage.LobbySettingsPreferenceStorage;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.widget.PokerCheckBox;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner.PokerSpinnerItem;

import java.util.ArrayList;
import java.util.List;

public class AutoReBuySettingsDialog extends StockDialogFragment {

    /**
     * Master switch for cash-game auto-rebuy; its state gates the enabled state of every radio
     * button and the spinner below it.
     */
    private PokerCheckBox cashAutoRebuyOnOff;

    /**
     * The two "if" radios; each one's listener unchecks the other when it becomes checked.
     */
    private RadioButton radioButtonOutOfChips;
    private RadioButton radioButtonSpinnerChoice;
    private PokerSpinner<PokerSpinnerItem> ifSpinnerChoice;

    /**
     * "Then" buy-in radios; which of them may be enabled depends on the spinner condition, see
     * disableThenChoices.
     */
    private RadioButton radioButtonTableMin;
    private RadioButton radioButtonTableDef;
    private RadioButton radioButtonTableMax;

    /**
     * Wraps its own LobbySettingsPreferenceStorage built from the dialog's context, while the
     * tournament flags go through the activity's storage instance.
     */
    private AutoRebuyCashGameManager rebuyCashGameManager;

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder dialogBuilder,
            Bundle savedInstanceState) {

        rebuyCashGameManager = new AutoRebuyCashGameManager(
                new LobbySettingsPreferenceStorage(getContext()));

        PokerCheckBox autoRebuyTournament = view.findViewById(R.id.auto_rebuy_tournament_checkbox);
        PokerCheckBox autoDoubleRebuyTournament = view.findViewById(
                R.id.auto_double_rebuy_tournament_checkbox);
        PokerCheckBox autoAddOnTournament = view.findViewById(R.id.auto_addon_tournament_checkbox);

        cashAutoRebuyOnOff = view.findViewById(R.id.cash_auto_rebuy_on_off);
        radioButtonOutOfChips = view.findViewById(R.id.if_radio_button_out_of_chips);
        radioButtonSpinnerChoice = view.findViewById(R.id.if_radio_button_spinner_choice);
        ifSpinnerChoice = view.findViewById(R.id.if_spinner);
        radioButtonTableMin = view.findViewById(R.id.then_table_min);
        radioButtonTableDef = view.findViewById(R.id.then_table_def);
        radioButtonTableMax = view.findViewById(R.id.then_table_maximum);

        // Must run after every cash view above is looked up, since it attaches listeners to them
        // and restores their saved state.
        initCashGamesAutoRebuy();

        autoRebuyTournament
                .setChecked(getStockActivity().getLobbySettingsPreferenceStorage()
                        .getAutoReBuyTournament());

        autoDoubleRebuyTournament
                .setChecked(getStockActivity().getLobbySettingsPreferenceStorage()
                        .getAutoDoubleReBuyTournament());

        autoAddOnTournament
                .setChecked(getStockActivity().getLobbySettingsPreferenceStorage()
                        .getAutoAddOnTournament());

        // Closing the dialog without Save writes nothing; the cash settings, including their local
        // request, are saved before the tournament flags.
        view.findViewById(R.id.save).setOnClickListener(saveButton -> {
            saveAutoRebuyCashGameChoice();
            updateAutoReBuyState(autoRebuyTournament.isChecked());
            updateAutoDoubleReBuyState(autoDoubleRebuyTournament.isChecked());
            updateAutoAddOnState(autoAddOnTournament.isChecked());
            dismiss();
        });

        return dialogBuilder.create();
    }

    private void initCashGamesAutoRebuy() {
        // Picking out of chips lifts every "then" restriction, because the spinner's limits only
        // apply while the spinner choice is selected.
        radioButtonOutOfChips.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                radioButtonSpinnerChoice.setChecked(false);
                radioButtonTableMin.setEnabled(true);
                radioButtonTableDef.setEnabled(true);
                radioButtonTableMax.setEnabled(true);
            }
        });

        radioButtonSpinnerChoice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                radioButtonOutOfChips.setChecked(false);
                // Uses the selected item's id, which equals its position because getIfSpinnerItems
                // numbers items 0 to 2 in order; the spinner listener below passes the position
                // directly.
                disableThenChoices(ifSpinnerChoice.getSelectedItem().getId());
            }
        });

        ifSpinnerChoice.setOnItemSelectedListener(
                new PokerSpinner.OnItemSelectedListener<PokerSpinnerItem>() {
                    @Override
                    public void onItemSelected(int position, PokerSpinnerItem selectedItem) {
                        disableThenChoices(position);
                    }
                });

        cashAutoRebuyOnOff.setOnCheckedChangeListener(this::enableOrDisableRadioButtons);

        radioButtonOutOfChips
                .setText(AutoRebuyCashGameManager.RebuyIfOption.OUT_OF_CHIPS.getTextId());
        radioButtonOutOfChips
                .setTag(AutoRebuyCashGameManager.RebuyIfOption.OUT_OF_CHIPS.getValue());

        ifSpinnerChoice.setItems(getIfSpinnerItems());

        radioButtonTableMin
                .setText(AutoRebuyCashGameManager.RebuyThenOption.TABLE_MINIMUM.getTextId());
        radioButtonTableDef
                .setText(AutoRebuyCashGameManager.RebuyThenOption.TABLE_DEFAULT.getTextId());
        radioButtonTableMax
                .setText(AutoRebuyCashGameManager.RebuyThenOption.TABLE_MAXIMUM.getTextId());

        // Listeners are already attached, so each setChecked below fires them. For example,
        // restoring OUT_OF_CHIPS unchecks the spinner radio and enables all three "then" buttons.
        // Any saved "if" value other than OUT_OF_CHIPS, including UNKNOWN, checks the spinner
        // radio instead.
        cashAutoRebuyOnOff.setChecked(rebuyCashGameManager.isRebuyCashGamesOn());
        radioButtonOutOfChips
                .setChecked(rebuyCashGameManager.getRebuySavedIfChoice() ==
                        AutoRebuyCashGameManager.RebuyIfOption.OUT_OF_CHIPS);
        radioButtonSpinnerChoice
                .setChecked(rebuyCashGameManager.getRebuySavedIfChoice() !=
                        AutoRebuyCashGameManager.RebuyIfOption.OUT_OF_CHIPS);
        // The spinner restrictions are applied here before the saved "then" radios are restored
        // below.
        ifSpinnerChoice.setSelection(getSelectedSpinnerIndex(rebuyCashGameManager));
        disableThenChoices(ifSpinnerChoice.getSelectedItem().getId());
        radioButtonTableMin
                .setChecked(rebuyCashGameManager.getRebuySavedThenChoice() ==
                        AutoRebuyCashGameManager.RebuyThenOption.TABLE_MINIMUM);
        radioButtonTableDef
                .setChecked(rebuyCashGameManager.getRebuySavedThenChoice() ==
                        AutoRebuyCashGameManager.RebuyThenOption.TABLE_DEFAULT);
        radioButtonTableMax
                .setChecked(rebuyCashGameManager.getRebuySavedThenChoice() ==
                        AutoRebuyCashGameManager.RebuyThenOption.TABLE_MAXIMUM);
        // Runs last so the on/off state overrides enabled flags set by the listeners above. When
        // on, it reruns disableThenChoices after the saved "then" choice is checked. For example,
        // a saved FALL_UNDER_TABLE_DEFAULT with TABLE_MINIMUM ends with TABLE_DEFAULT checked.
        enableOrDisableRadioButtons(rebuyCashGameManager.isRebuyCashGamesOn());
    }

    /**
     * Switching off disables every control but leaves checked states as they are, so Save still
     * stores the last if/then choices along with isOn false.
     */
    private void enableOrDisableRadioButtons(boolean checkedState) {
        radioButtonOutOfChips.setEnabled(checkedState);
        radioButtonSpinnerChoice.setEnabled(checkedState);
        ifSpinnerChoice.setEnabled(checkedState);
        radioButtonTableMin.setEnabled(checkedState);
        radioButtonTableDef.setEnabled(checkedState);
        radioButtonTableMax.setEnabled(checkedState);
        // Re-enabling all three "then" radios above would undo the spinner's limits, so they are
        // applied again.
        if (checkedState) {
            disableThenChoices(ifSpinnerChoice.getSelectedItem().getId());
        }
    }

    private void saveAutoRebuyCashGameChoice() {
        boolean isOn = cashAutoRebuyOnOff.isChecked();
        // Defaults are OUT_OF_CHIPS (value 1) and TABLE_MINIMUM (value 0), kept when out of chips
        // is selected or neither the default nor the maximum radio is checked.
        int ifChoice = AutoRebuyCashGameManager.RebuyIfOption.OUT_OF_CHIPS.getValue();
        int thenChoice = AutoRebuyCashGameManager.RebuyThenOption.TABLE_MINIMUM.getValue();

        if (radioButtonSpinnerChoice.isChecked()) {
            // Maps spinner ids to stored "if" values: 0 to 2 (FALL_UNDER_TABLE_MIN), 1 to 3, and 2
            // to 4. There is no default branch, so any other id keeps OUT_OF_CHIPS.
            switch (ifSpinnerChoice.getSelectedItem().getId()) {
                case 1:
                    ifChoice = AutoRebuyCashGameManager.RebuyIfOption.FALL_UNDER_TABLE_DEFAULT
                            .getValue();
                    break;
                case 2:
                    ifChoice = AutoRebuyCashGameManager.RebuyIfOption.FALL_UNDER_TABLE_MAX
                            .getValue();
                    break;
                case 0:
                    ifChoice = AutoRebuyCashGameManager.RebuyIfOption.FALL_UNDER_TABLE_MIN
                            .getValue();
            }
        }

        // Checked in the order default, then maximum, else minimum; a checked default radio wins
        // even if another is also checked.
        if (radioButtonTableDef.isChecked()) {
            thenChoice = AutoRebuyCashGameManager.RebuyThenOption.TABLE_DEFAULT.getValue();
        } else if (radioButtonTableMax.isChecked()) {
            thenChoice = AutoRebuyCashGameManager.RebuyThenOption.TABLE_MAXIMUM.getValue();
        }

        rebuyCashGameManager.setRebuyCashGamesOn(isOn);
        rebuyCashGameManager.setRebuySavedIfChoice(ifChoice);
        rebuyCashGameManager.setRebuySavedThenChoice(thenChoice);

        // The request is created without arguments, so it is sent only after all three values are
        // written to storage.
        sendLocalMessage(LocalAutoRebuyCashGamesRequest.create());
    }

    /**
     * Only acts while the spinner radio is checked; the out-of-chips listener re-enables
     * everything itself. Id 0 (under minimum) allows any amount. Id 1 (under default) forbids
     * minimum and moves a minimum selection to default. Id 2 (under maximum) allows only maximum.
     * Ids outside 0 to 2 change nothing.
     */
    private void disableThenChoices(int selectedSpinnerChoice) {
        if (radioButtonSpinnerChoice.isChecked()) {
            if (selectedSpinnerChoice == 0) {
                radioButtonTableMin.setEnabled(true);
                radioButtonTableDef.setEnabled(true);
                radioButtonTableMax.setEnabled(true);
            }
            if (selectedSpinnerChoice == 1) {
                radioButtonTableMin.setEnabled(false);
                if (radioButtonTableMin.isChecked()) {
                    radioButtonTableDef.setChecked(true);
                }
                radioButtonTableDef.setEnabled(true);
                radioButtonTableMax.setEnabled(true);
            }
            if (selectedSpinnerChoice == 2) {
                radioButtonTableMin.setEnabled(false);
                radioButtonTableDef.setEnabled(false);
                if (radioButtonTableMin.isChecked() || radioButtonTableDef.isChecked()) {
                    radioButtonTableMax.setChecked(true);
                }
                radioButtonTableMax.setEnabled(true);
            }
        }
    }

    /**
     * Item ids 0, 1 and 2 match list positions, which disableThenChoices,
     * saveAutoRebuyCashGameChoice and getSelectedSpinnerIndex all rely on.
     */
    private List<PokerSpinnerItem> getIfSpinnerItems() {
        List<PokerSpinnerItem> ifSpinnerItems = new ArrayList<>();
        ifSpinnerItems.add(
                new PokerSpinnerItem(
                        0,
                        getString(AutoRebuyCashGameManager.RebuyIfOption.FALL_UNDER_TABLE_MIN
                                .getTextId()), null));
        ifSpinnerItems.add(
                new PokerSpinnerItem(
                        1,
                        getString(AutoRebuyCashGameManager.RebuyIfOption.FALL_UNDER_TABLE_DEFAULT
                                .getTextId()), null));
        ifSpinnerItems.add(
                new PokerSpinnerItem(
                        2,
                        getString(AutoRebuyCashGameManager.RebuyIfOption.FALL_UNDER_TABLE_MAX
                                .getTextId()), null));
        return ifSpinnerItems;
    }

    /**
     * Inverse of the id mapping in saveAutoRebuyCashGameChoice; OUT_OF_CHIPS and UNKNOWN fall to
     * position 0, the minimum item.
     */
    private int getSelectedSpinnerIndex(AutoRebuyCashGameManager rebuyCashGameManager) {
        switch (rebuyCashGameManager.getRebuySavedIfChoice()) {
            case FALL_UNDER_TABLE_MIN:
                return 0;
            case FALL_UNDER_TABLE_DEFAULT:
                return 1;
            case FALL_UNDER_TABLE_MAX:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Tournament flags are written straight to the host activity's storage, and unlike the cash
     * settings no message is sent.
     */
    private void updateAutoReBuyState(boolean isChecked) {
        getStockActivity().getLobbySettingsPreferenceStorage().setAutoReBuyTournament(isChecked);
    }

    private void updateAutoAddOnState(boolean isChecked) {
        getStockActivity().getLobbySettingsPreferenceStorage().setAutoAddOnTournament(isChecked);
    }

    private void updateAutoDoubleReBuyState(boolean isChecked) {
        getStockActivity().getLobbySettingsPreferenceStorage()
                .setAutoDoubleReBuyTournament(isChecked);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_auto_rebuy_settings_layout;
    }

    @Override
    protected int getDialogTitle() {
        return R.string.tab_cash_games;
    }
}
