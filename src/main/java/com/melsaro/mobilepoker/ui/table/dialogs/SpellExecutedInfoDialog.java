/*
 * Shows which bounty spell was cast and on whom, built from a SpellExecutedData that makeBundle
 * places in the arguments. onDialogViewCreated only binds views and the okay button. The content
 * is filled once the game service connects, where the active table and the spell variant select
 * one apply method. Each apply method finds the initiator and, where needed, the first suitably
 * flagged player, and dismisses the dialog when either is missing. All but rob-a-player fill a
 * shared header through setLogoAndCastedByLabel. Rob-a-player instead hands a prepared player list
 * to a spinner view whose completion callback closes the dialog, and onPause resets that spinner.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.BountySpellDescriptionModel;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpellExecutedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.SpellPlayerData;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.table.customViews.RobbedPlayerSpinnerView;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.ImageUtil;
import com.melsaro.mobilepoker.util.PokerUtil;
import com.melsaro.mobilepoker.util.SpellDescriptionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the spinner's completion listener so the rob-a-player animation can close the dialog
 * when it ends.
 */
public class SpellExecutedInfoDialog extends StockDialogFragment implements RobbedPlayerSpinnerView.AnimationCompleteListener {
    /**
     * Argument key for the serialized SpellExecutedData, read both in getBackground and in
     * onGameServiceConnected.
     */
    private static final String SPELL_EXECUTED_DATA_KEY = "SpellExecutedData";

    /**
     * Containers the apply methods reveal: details only for sudden death, default for the shared
     * header, immunity for the immunity notices.
     */
    private ViewGroup detailsContainer;
    private ViewGroup defaultContainer;
    private ViewGroup immunityContainer;

    /**
     * The first avatar always shows the caster; the second is made visible only for rotate seats,
     * where it shows the swapped player.
     */
    private ImageView firstUserAvatar;
    private ImageView secondUserAvatar;

    private ImageView spellLogo;
    private ImageView spellIcon;

    private PokerTextView spellCastedText;
    private PokerTextView spellCastedDescText;

    /**
     * Sudden-death labels: the short-stack player's name, that player's chips before the loss, and
     * the amount everyone loses.
     */
    private PokerTextView shortestStackPlayerText;
    private PokerTextView hisChipsText;
    private PokerTextView everyoneLosesText;
    private RobbedPlayerSpinnerView robbedPlayerSpinnerView;
    /**
     * Immunity messages, filled only by sudden death and rotate seats.
     */
    private PokerTextView immunityFirstInfoMessage;
    private PokerTextView immunitySecondInfoMessage;


    public static Bundle makeBundle(SpellExecutedData spellModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(SpellExecutedInfoDialog.SPELL_EXECUTED_DATA_KEY, spellModel);

        return bundle;
    }

    @Override
    protected boolean showLogo() {
        return false;
    }

    @Override
    protected boolean showCloseButton() {
        return false;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // Only binds views here; their content waits for onGameServiceConnected, which supplies
        // the table and server data.
        detailsContainer = view.findViewById(R.id.root_details_container);
        defaultContainer = view.findViewById(R.id.default_container);
        immunityContainer = view.findViewById(R.id.immunity_container);

        firstUserAvatar = view.findViewById(R.id.first_user_avatar);
        secondUserAvatar = view.findViewById(R.id.second_user_avatar);

        spellLogo = view.findViewById(R.id.spell_logo_image);
        spellIcon = view.findViewById(R.id.spell_icon);

        spellCastedText = view.findViewById(R.id.spell_casted_text);
        spellCastedDescText = view.findViewById(R.id.used_spell_casted_text_desc);

        shortestStackPlayerText = view.findViewById(R.id.shortest_stack_player);
        hisChipsText = view.findViewById(R.id.his_chips);
        everyoneLosesText = view.findViewById(R.id.everyone_loses);

        robbedPlayerSpinnerView = view.findViewById(R.id.robbed_spinner);

        immunityFirstInfoMessage = view.findViewById(R.id.immunity_first_info_message);
        immunitySecondInfoMessage = view.findViewById(R.id.immunity_second_info_message);

        PokerButton myButton = view.findViewById(R.id.spell_okay_button);
        myButton.setOnClickListener(v -> {
            dismiss();
        });

        return builder.create();
    }

    @Override
    protected Drawable getBackground() {
        // Reads the same argument as onGameServiceConnected. Rob-a-player gets the spin_rays
        // drawable behind its spinner; every other variant keeps the base background.
        SpellExecutedData spellExecutedData = (SpellExecutedData) getArguments().getSerializable(SPELL_EXECUTED_DATA_KEY);

        if (spellExecutedData.getVariant() == PlayerBountySpells.BountySpellVariant.ROB_A_PLAYER) {
            return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.spin_rays, getContext().getTheme());
        }

        return super.getBackground();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_info_spell_executed_layout;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        // Without an active table there is no currency or blind to format amounts with, so the
        // dialog closes instead.
        TableData activeTable = pokerData.getActiveTable();
        if (activeTable == null) {
            dismiss();
            return;
        }

        SpellExecutedData spellExecutedData = (SpellExecutedData) getArguments().getSerializable(SPELL_EXECUTED_DATA_KEY);
        // Server HTTP base handed to the avatar loaders and to the spinner.
        String serverHttp = pokerData.getServerConfigData().getServerHttp();

        // spellExecutedData is passed twice to most apply methods; the last copy is the one that
        // supplies the logo in setLogoAndCastedByLabel. A variant without a case fills nothing.
        switch (spellExecutedData.getVariant()) {
            case SUDDEN_DEATH:
                applySuddenDeath(activeTable, spellExecutedData, serverHttp, pokerData.getSettings().getBountySpellDescriptions(), spellExecutedData);
                break;
            case SKIP_BLIND_ONCE:
                applySkipBlindSpell(spellExecutedData, serverHttp, spellExecutedData);
                break;
            case ROTATE_SEATS:
                applyRotateSeats(spellExecutedData, serverHttp, pokerData.getSettings().getBountySpellDescriptions(), spellExecutedData);
                break;
            case ROB_A_PLAYER:
                applyRobAPlayer(activeTable, spellExecutedData, serverHttp);
                break;
            case SCAN_SPELLS:
                applyScanSpells(spellExecutedData, serverHttp, spellExecutedData);
                break;
            case RESURRECTION:
                applyResurrection(spellExecutedData, serverHttp, spellExecutedData);
                break;
            case IMMUNITY:
                applyImmunitySpell(spellExecutedData, serverHttp, spellExecutedData);
                break;
        }
    }

    private void applySuddenDeath(TableData activeTable, SpellExecutedData spellExecutedData, String serverHttp, List<BountySpellDescriptionModel> bountySpellDescription, SpellExecutedData spellExecutedData1) {
        SpellPlayerData user = spellExecutedData.getInitiatorPlayer();
        SpellPlayerData shortStackPlayer = null;

        // The first player flagged as involved in the execution is taken as the short stack; later
        // flagged players are ignored.
        for (SpellPlayerData playerSpellModel : spellExecutedData.getAffectedPlayers()) {
            if (playerSpellModel.isInvolvedInSpellExecution()) {
                shortStackPlayer = playerSpellModel;
                break;
            }
        }

        if (user == null || shortStackPlayer == null) {
            dismiss();
            return;
        }

        setLogoAndCastedByLabel(serverHttp, user.getAvatar(), user.getName(), spellExecutedData1);
        // Adds the spell amount back to the player's current chips to show the stack before the
        // loss, e.g. 400 left plus 100 taken shows 500. It is formatted by currency, blind and the
        // big-blind display setting.
        String shortStackPayerChips = activeTable.getCurrencyData().getUserFriendlyValueWitRespectToTournament(shortStackPlayer.getChips() + spellExecutedData.getChips(), activeTable.getTableSummariesData().getBlind(), PokerUtil.isBBChipsEnabled(getContext(), activeTable.isAnyTournament()));

        spellCastedDescText.setText(requireContext().getString(R.string.used_spell_sudden_death_text));
        detailsContainer.setVisibility(View.VISIBLE);
        shortestStackPlayerText.setText(shortStackPlayer.getName());
        hisChipsText.setText(shortStackPayerChips);
        // Unlike the stack above, this amount is shown as the raw number with no currency
        // formatting.
        everyoneLosesText.setText(String.valueOf(spellExecutedData.getChips()));

        // Affected players not involved in the execution count as immune. Their names are listed
        // comma-separated in accent colour under a message naming the spell resolved from settings
        // for this variant.
        if (!getImmunityPlayerNames(spellExecutedData.getAffectedPlayers()).isEmpty()) {
            String rotateSeatsSpellName = SpellDescriptionUtil.resolveNameBySettings(requireContext(), spellExecutedData.getVariant(), bountySpellDescription);

            immunityContainer.setVisibility(View.VISIBLE);
            immunityFirstInfoMessage.setText(requireContext().getString(R.string.suddent_death_immunity_info_message, rotateSeatsSpellName));
            immunitySecondInfoMessage.setText(getImmunityPlayerNames(spellExecutedData.getAffectedPlayers()));
            immunitySecondInfoMessage.setTextColor(getResources().getColor(R.color.accent));
        }
    }

    /**
     * Pairs the caster with the first player flagged as affected, showing both avatars and the
     * variant's icon.
     */
    private void applyRotateSeats(SpellExecutedData spellExecutedData, String serverHttp, List<BountySpellDescriptionModel> bountySpellDescription, SpellExecutedData spellExecutedData1) {
        SpellPlayerData user = spellExecutedData.getInitiatorPlayer();
        SpellPlayerData otherUser = null;
        for (SpellPlayerData playerSpellModel : spellExecutedData.getAffectedPlayers()) {
            if (playerSpellModel.isAffected()) {
                otherUser = playerSpellModel;
                break;
            }
        }
        if (user == null || otherUser == null) {
            dismiss();
            return;
        }

        setLogoAndCastedByLabel(serverHttp, user.getAvatar(), user.getName(), spellExecutedData1);

        secondUserAvatar.setVisibility(View.VISIBLE);

        ImageUtil.setAvatarImage(otherUser.getAvatar(), serverHttp, secondUserAvatar,
            ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.avatar_default, requireContext().getTheme()));

        spellIcon.setVisibility(View.VISIBLE);
        spellIcon.setBackgroundResource(spellExecutedData.getVariant().getIcon());

        spellCastedDescText.setText(requireContext().getString(R.string.used_spell_rotate_seats_text, user.getName(), otherUser.getName()));

        // Only the target's immunity flag is checked. The two notices name the rotate-seats spell
        // and the immunity spell, each resolved from the settings descriptions.
        if (otherUser.hasUsedImmunity()) {
            String rotateSeatsSpellName = SpellDescriptionUtil.resolveNameBySettings(requireContext(), spellExecutedData.getVariant(), bountySpellDescription);
            String immunitySpellName = SpellDescriptionUtil.resolveNameBySettings(requireContext(), PlayerBountySpells.BountySpellVariant.IMMUNITY, bountySpellDescription);
            immunityContainer.setVisibility(View.VISIBLE);
            immunityFirstInfoMessage.setText(requireContext().getString(R.string.rotate_seats_immunity_info_message, rotateSeatsSpellName));
            immunityFirstInfoMessage.setTextColor(getResources().getColor(R.color.primary));
            immunitySecondInfoMessage.setText(requireContext().getString(R.string.rotate_seats_immunity_second_info_message, otherUser.getName(), immunitySpellName));
        }
    }

    /**
     * Shows no header. The spinner gets the caster, the first affected player as the one robbed,
     * the inputs for formatting amounts, the spell amount and the spin sequence, and calls
     * onAnimationCompleted when it ends.
     */
    private void applyRobAPlayer(TableData activeTable, SpellExecutedData spellExecutedData, String serverHttp) {
        SpellPlayerData user = spellExecutedData.getInitiatorPlayer();
        SpellPlayerData usersToRob = null;
        for (SpellPlayerData playerSpellModel : spellExecutedData.getAffectedPlayers()) {
            if (playerSpellModel.isAffected()) {
                usersToRob = playerSpellModel;
                break;
            }
        }
        if (user == null || usersToRob == null) {
            dismiss();
            return;
        }

        robbedPlayerSpinnerView.setVisibility(View.VISIBLE);
        List<SpellPlayerData> spinningPlayers = getPreparedSpinningPlayers(spellExecutedData.getAffectedPlayers(), usersToRob);
        robbedPlayerSpinnerView.setData(this, user, usersToRob, activeTable.getCurrencyData(), activeTable.isAnyTournament(), activeTable.getTableSummariesData().getBlind(), spellExecutedData.getChips(), serverHttp, spinningPlayers);
    }

    /**
     * Scan, immunity, skip-blind and resurrection need only the initiator: the header plus one
     * fixed description, which for immunity and resurrection includes the caster's name.
     */
    private void applyScanSpells(SpellExecutedData spellExecutedData, String serverHttp, SpellExecutedData spellExecutedData2) {
        SpellPlayerData user = spellExecutedData.getInitiatorPlayer();
        if (user == null) {
            dismiss();
            return;
        }

        setLogoAndCastedByLabel(serverHttp, user.getAvatar(), user.getName(), spellExecutedData2);
        spellCastedDescText.setText(requireContext().getString(R.string.used_spell_scan_text));
    }

    private void applyImmunitySpell(SpellExecutedData spellExecutedData, String serverHttp, SpellExecutedData spellExecutedData2) {
        SpellPlayerData user = spellExecutedData.getInitiatorPlayer();
        if (user == null) {
            dismiss();
            return;
        }

        setLogoAndCastedByLabel(serverHttp, user.getAvatar(), user.getName(), spellExecutedData2);
        spellCastedDescText.setText(requireContext().getString(R.string.used_spell_immunity_text, user.getName()));
    }

    private void applySkipBlindSpell(SpellExecutedData spellExecutedData, String serverHttp, SpellExecutedData spellExecutedData2) {
        SpellPlayerData user = spellExecutedData.getInitiatorPlayer();
        if (user == null) {
            dismiss();
            return;
        }

        setLogoAndCastedByLabel(serverHttp, user.getAvatar(), user.getName(), spellExecutedData2);
        spellCastedDescText.setText(requireContext().getString(R.string.used_spell_skip_blinds_text));
    }

    private void applyResurrection(SpellExecutedData spellExecutedData, String serverHttp, SpellExecutedData spellExecutedData2) {
        SpellPlayerData user = spellExecutedData.getInitiatorPlayer();
        if (user == null) {
            dismiss();
            return;
        }

      setLogoAndCastedByLabel(serverHttp, user.getAvatar(), user.getName(), spellExecutedData2);
        spellCastedDescText.setText(requireContext().getString(R.string.used_spell_resurrection_text, user.getName()));
    }

    private void setLogoAndCastedByLabel(String serverHttp, String imgUrl, String playerName, SpellExecutedData spellExecutedData) {
        defaultContainer.setVisibility(View.VISIBLE);
        // The logo comes from the variant of the passed data, and the default avatar drawable is
        // handed to the image loader along with the avatar URL.
        spellLogo.setBackgroundResource(spellExecutedData.getVariant().getLogo());
        ImageUtil.setAvatarImage(imgUrl, serverHttp, firstUserAvatar,
            ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.avatar_default, requireContext().getTheme()));
        spellCastedText.setText(requireContext().getString(R.string.spell_casted_by_text, playerName));
    }

    // Non-affected players repeated three times, with the affected player last
    private List<SpellPlayerData> getPreparedSpinningPlayers(List<SpellPlayerData> affectedPlayers, SpellPlayerData affectedPlayer) {
        List<SpellPlayerData> spinningPlayers = new ArrayList<>();
        List<SpellPlayerData> noneAffectedPlayers = new ArrayList<>();

        // The target is appended as passed rather than taken from the list, so it always lands
        // last. Example: [A affected, B, C] gives B, C, B, C, B, C, A; with no unaffected players
        // the list is just the target.
        for (SpellPlayerData spellPlayerData : affectedPlayers) {
            if (!spellPlayerData.isAffected()) {
                noneAffectedPlayers.add(spellPlayerData);
            }
        }

        spinningPlayers.addAll(noneAffectedPlayers);
        spinningPlayers.addAll(noneAffectedPlayers);
        spinningPlayers.addAll(noneAffectedPlayers);
        spinningPlayers.add(affectedPlayer);

        return spinningPlayers;
    }

    /**
     * Null or empty input gives an empty string, which the sudden-death caller treats as no
     * immunity. The separator is added only once a name exists, so [A involved, B, C] gives "B,
     * C".
     */
    private String getImmunityPlayerNames(List<SpellPlayerData> affectedPlayers) {
        if (affectedPlayers == null || affectedPlayers.isEmpty()) {
            return "";
        }

        StringBuilder immunityPlayerNames = new StringBuilder();
        for (int i = 0; i < affectedPlayers.size(); i++) {
            if (!affectedPlayers.get(i).isInvolvedInSpellExecution()) {
                if (immunityPlayerNames.length() > 0) {
                    immunityPlayerNames.append(", ");
                }
                immunityPlayerNames.append(affectedPlayers.get(i).getName());
            }
        }

        return immunityPlayerNames.toString();
    }

    @Override
    public void onAnimationCompleted() {
        // The spinner may report completion after the fragment has left its activity, and then the
        // dialog is not dismissed.
        if (!isAdded()) {
            return;
        }
        dismiss();
    }

    @Override
    public void onPause() {
        // Resets the spinner whenever the screen pauses. The field stays null until
        // onDialogViewCreated binds it, hence the check.
        if (robbedPlayerSpinnerView != null) {
            robbedPlayerSpinnerView.resetData();
        }
        super.onPause();
    }
}
