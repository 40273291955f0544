/*
 * Shows a table player's profile: name, optional real name, bounty, cash on the table, avatar, pro
 * badge and earned spell book. When the player is not the local user, it also shows a private note
 * with a colour picked from a six-column grid, a save button that sends both to the server, and a
 * button that swaps to MutePlayerDialog. When isMe is set, those controls are hidden. makeBundle
 * packs the arguments that onDialogViewCreated reads, and onDialogViewCreated also creates the
 * spell popup controller, which drives onSpellActivation and onSpellPopupWindowDismissed. The
 * chosen colour exists only in noteColorAdapter's items and is read back when the note is saved.
 */
package com.melsaro.mobilepoker.ui.table.dialogs.playerinfo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSpellSeatChangeActivationRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerBountySpells;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetPlayerNoteColorRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetPlayerNoteRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.SpellActivationRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.RecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.controllers.NullPlayerActivationSpellPopupController;
import com.melsaro.mobilepoker.ui.table.controllers.PlayerActivationSpellPopupController;
import com.melsaro.mobilepoker.ui.table.data.NoteColor;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class PlayerInfoDialog extends StockDialogFragment implements PlayerActivationSpellPopupController.SpellActivationListener {

    /**
     * Argument keys, shared by makeBundle and onDialogViewCreated.
     */
    private static final String PLAYER_DATA = "player_data";
    private static final String CASH_DOLLAR_ON_TABLE = "cash_dollar_on_table";
    private static final String NOTE = "note";
    private static final String NOTE_COLOR_ID = "note_color_id";
    private static final String IS_ME = "is_me";
    private static final String AVATAR_SERVER_URL = "avatar_server_url";
    private static final String CURRENCY_DATA = "currency_data";
    private static final String TABLE_ID = "table_id";

    /**
     * Starts as the Null controller and is replaced in onDialogViewCreated, so the field is never
     * null.
     */
    private PlayerActivationSpellPopupController playerActivationSpellPopupController = new NullPlayerActivationSpellPopupController();

    /**
     * A cashDollarOnTable of 0 or less hides the cash line. MutePlayerDialog passes 0 when it
     * returns here.
     */
    public static Bundle makeBundle(boolean isMe, String avatarServerUrl, PlayerData playerData, String note, int noteColorId, CurrencyData currencyData, int tableID, long cashDollarOnTable) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PLAYER_DATA, playerData);
        bundle.putSerializable(CURRENCY_DATA, currencyData);
        bundle.putString(AVATAR_SERVER_URL, avatarServerUrl);
        bundle.putString(NOTE, note);
        bundle.putBoolean(IS_ME, isMe);
        bundle.putInt(NOTE_COLOR_ID, noteColorId);
        bundle.putInt(TABLE_ID, tableID);
        bundle.putLong(CASH_DOLLAR_ON_TABLE, cashDollarOnTable);
        return bundle;
    }

    /**
     * Kept as a field so that the popup-dismiss callback can reset its image.
     */
    private ImageView playerSpellBook;

    /**
     * Binding is delegated to onBind, and the cast holds for every non-empty view type because the
     * factory builds NoteColorItemViewHolder for them. The adapter is a field so
     * getSelectedNoteColor can read its current items.
     */
    private final RecyclerAdapter<NoteColorUIData> noteColorAdapter = new RecyclerAdapter<>(new NoteColorItemHolderFactory(), new RecyclerViewBinder<>((noteColorItemViewHolder, noteColorData, primaryItemIndex) -> onBind((NoteColorItemHolderFactory.NoteColorItemViewHolder) noteColorItemViewHolder, noteColorData)));

    @Override
    protected int getLayout() {
        return R.layout.dialog_player_info_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {

        PlayerData playerData = (PlayerData) getArguments().getSerializable(PLAYER_DATA);
        CurrencyData currencyData = (CurrencyData) getArguments().getSerializable(CURRENCY_DATA);
        String note = getArguments().getString(NOTE);
        int noteColorId = getArguments().getInt(NOTE_COLOR_ID);
        boolean isMe = getArguments().getBoolean(IS_ME);
        String avatarSeverUrl = getArguments().getString(AVATAR_SERVER_URL);
        int tableID = getArguments().getInt(TABLE_ID);
        long playerCDOnTable = getArguments().getLong(CASH_DOLLAR_ON_TABLE);

        // Creates the spell popup controller bound to this fragment and its view. init(this) hands
        // it this dialog, which implements SpellActivationListener.
        playerActivationSpellPopupController = StockViewController.Factory.create(new PlayerActivationSpellPopupController(), getStockActivity(), this, dialogView);
        playerActivationSpellPopupController.init(this);


        //UI

        RecyclerView noteColorsRecyclerView = dialogView.findViewById(R.id.player_info_dialog_player_note_colors);

        PokerTextView playerNameTextView = dialogView.findViewById(R.id.player_info_dialog_player_name);
        PokerTextView playerFullNameTextView = dialogView.findViewById(R.id.player_info_dialog_player_full_name);
        PokerTextView playerBountyTextView = dialogView.findViewById(R.id.player_info_dialog_player_bounty);
        PokerTextView playerCashTextView = dialogView.findViewById(R.id.player_info_dialog_player_cash_dollar);
        PokerEditText playerNoteEditText = dialogView.findViewById(R.id.player_info_dialog_player_note);

        ImageView mutePlayerButton = dialogView.findViewById(R.id.player_info_dialog_mute_player);
        // The local player cannot mute themselves.
        mutePlayerButton.setVisibility(isMe ? View.GONE : View.VISIBLE);
        // Dismisses this dialog and then opens the mute dialog with the same arguments, minus the
        // cash amount.
        mutePlayerButton.setOnClickListener(e -> {
            this.dismiss();
            getStockActivity().showPokerDialog(MutePlayerDialog.class,
                    MutePlayerDialog.makeBundle(isMe, avatarSeverUrl, playerData, note, noteColorId, currencyData, tableID));
        });

        ImageView avatarImageView = dialogView.findViewById(R.id.player_info_dialog_avatar);

        ImageView playerProIcon = dialogView.findViewById(R.id.player_info_dialog_player_pro_icon);
        PokerTextView playerProText = dialogView.findViewById(R.id.player_info_dialog_player_pro_text);
        playerSpellBook = dialogView.findViewById(R.id.player_info_dialog_player_earned_spell_book);

        PokerButton savePlayerNoteBtn = dialogView.findViewById(R.id.player_info_dialog_save);
        savePlayerNoteBtn.setVisibility(isMe ? View.GONE : View.VISIBLE);
        // Sends the editor's non-null text together with the selected colour. Unlike the keyboard
        // Done action, this text is not trimmed.
        savePlayerNoteBtn.setOnClickListener(e -> onSetPlayerNote(playerData.getId(), playerNoteEditText.getNonNullText()));

        setupNoteLayout(playerNoteEditText, dialogView, note, playerData.getId(), isMe);

        // For the local player the grid never gets an adapter or items, so getSelectedNoteColor
        // finds nothing.
        setupColorsRecyclerView(noteColorsRecyclerView, noteColorId, isMe);

        //show data

        if (!TextUtils.isEmpty(playerData.getRealName())) {
            AndroidUtil.showView(playerFullNameTextView);
            playerFullNameTextView.setText(playerData.getRealName());
        } else {
            AndroidUtil.hideView(playerFullNameTextView);
        }

        playerNameTextView.setText(playerData.getName());

        // The bounty line appears only for a positive bounty.
        if (playerData.getBounty() > 0) {
            AndroidUtil.showView(playerBountyTextView);

            // currencyData must be present whenever a bounty is shown, because it formats the
            // amount.
            String bountyString = getString(R.string.bounty_colon_with_amount, currencyData.getUserFriendlyValue(playerData.getBounty()));

            Spannable spannable = new SpannableString(bountyString);
            int color = getResources().getColor(R.color.accent);
            // Colours everything after the first colon with the accent colour. For example, in
            // "Bounty: 5" the span covers " 5". If the string has no colon, indexOf returns -1,
            // the span starts at 0, and the whole text is coloured.
            spannable.setSpan(new ForegroundColorSpan(color), spannable.toString().indexOf(":") + 1, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            playerBountyTextView.setText(spannable);
        } else {
            AndroidUtil.hideView(playerBountyTextView);
        }

        if (playerCDOnTable > 0) {
            AndroidUtil.showView(playerCashTextView);
            // Joins the localized label, formatted with the currency symbol, and the formatted
            // amount with a single space.
            playerCashTextView.setText(String.format("%s %s", getString(R.string.cash_dollar_balance, currencyData.getDisplaySymbol()), currencyData.getCashDollarUserFriendlyValue(playerCDOnTable)));
        } else {
            AndroidUtil.hideView(playerCashTextView);
        }

        final Drawable defaultPersonImage = ResourcesCompat.getDrawable(getResources(), R.drawable.avatar_default, getContext().getTheme());

        ImageUtil.setAvatarImage(playerData.getAvatar(), avatarSeverUrl, avatarImageView, defaultPersonImage);
        playerProIcon.setVisibility(playerData.isProPlayer() ? View.VISIBLE : View.GONE);
        playerProText.setVisibility(playerData.isProPlayer() ? View.VISIBLE : View.GONE);

        // The spell book is hidden when spell data is null or there are no earned spells. As a
        // result, the click handler below runs only when getPlayerSpells() is non-null.
        playerSpellBook.setVisibility((playerData.getPlayerSpells() == null || playerData.getPlayerSpells().getEarnedSpells().isEmpty()) ? View.GONE : View.VISIBLE);
        playerSpellBook.setOnClickListener(e -> {
            // When show returns true, the button switches to its on image, and
            // onSpellPopupWindowDismissed switches it back.
            if (playerActivationSpellPopupController.show(playerSpellBook, playerData.getPlayerSpells().getBountySpellDescriptions(), playerData.getPlayerSpells().getEarnedSpells(), isMe, false, tableID)) {
                playerSpellBook.setImageResource(R.drawable.spell_button_on);
            }
        });

        return dialogBuilder.create();
    }

    @Override
    public void onSpellActivation(PlayerBountySpells.BountySpellVariant bountySpellVariant, int tableID) {
        // ROTATE_SEATS is handled through a local request, the listed variants are sent to the
        // server, and any other variant is ignored.
        switch (bountySpellVariant) {
            case ROTATE_SEATS:
                sendLocalMessage(LocalSpellSeatChangeActivationRequest.create(tableID, true));
                break;
            case SCAN_SPELLS:
            case RESURRECTION:
            case ROB_A_PLAYER:
            case SKIP_BLIND_ONCE:
            case SUDDEN_DEATH:
            case IMMUNITY:
                sendMessage(SpellActivationRequest.createSpell(bountySpellVariant, tableID));
                break;
        }
    }

    @Override
    public void onSpellPopupWindowDismissed() {
        // Restores the off image that was replaced when the popup was shown.
        playerSpellBook.setImageResource(R.drawable.spell_button_off);
    }

    private void setupNoteLayout(PokerEditText note, View dialogView, String noteText, int playerId, boolean isMe) {

        note.setVisibility(isMe ? View.GONE : View.VISIBLE);

        note.setText(noteText);

        // The keyboard Done action saves the trimmed text the same way the save button does.
        // Returning true consumes the action, while other actions fall through.
        note.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSetPlayerNote(playerId, note.getText().toString().trim());
                return true;
            }
            return false;
        });

        // Tapping the dialog background clears the note's focus and hides the soft keyboard.
        dialogView.setOnClickListener(v -> {
            note.clearFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getStockActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(note.getWindowToken(), 0);
        });
    }

    private void onSetPlayerNote(int id, String note) {
        // The note is always sent, even when empty. The colour request is sent only if a colour is
        // selected. Both requests are sent before the dialog is dismissed.
        sendMessage(SetPlayerNoteRequest.create(id, note));

        NoteColor noteColor = getSelectedNoteColor();

        if (noteColor != null) {
            sendMessage(SetPlayerNoteColorRequest.create(id, noteColor.getArgb()));
        }

        dismiss();
    }

    /**
     * Scans the adapter's current items and returns the first selected colour. It returns null
     * when nothing is selected, for example when the initial id matched no colour or the grid was
     * never filled.
     */
    private NoteColor getSelectedNoteColor() {
        for (NoteColorUIData data : noteColorAdapter.getPrimaryItems()) {
            if (data.isSelected()) {
                return data.getNoteColor();
            }
        }
        return null;
    }


    /**
     * The click listener captures this exact item. Rebinding after each list update keeps the
     * listener on the current copy.
     */
    private void onBind(NoteColorItemHolderFactory.NoteColorItemViewHolder holder, NoteColorUIData item) {
        Context context = holder.noteImage.getContext();
        holder.noteImage.setImageResource(item.getNoteColor().getDrawableId(context));

        holder.noteImage.setOnClickListener(e -> {
            // Tapping the colour that is already selected does nothing, so the selection can move
            // but never be cleared.
            if (item.isSelected()) return;

            // Replaces the list with copies in which only the tapped item is selected. For
            // example, tapping id 4 while id 2 is selected leaves only id 4 true.
            noteColorAdapter.updateList(() -> deselectAllButThis(noteColorAdapter.getPrimaryItems(), item));
        });

        int selectedStatus = item.isSelected() ? R.drawable.selection_item_selected_background : R.drawable.selection_item_not_selected_background;

        Drawable noteBackground = ResourcesCompat.getDrawable(context.getResources(), selectedStatus, context.getTheme());
        holder.noteImage.setBackground(noteBackground);
    }

    /**
     * Builds new items instead of mutating the old ones, matching by RecyclerData id, which is the
     * NoteColor id.
     */
    private List<NoteColorUIData> deselectAllButThis(List<NoteColorUIData> list, NoteColorUIData selectedData) {
        List<NoteColorUIData> items = new ArrayList<>();

        for (NoteColorUIData data : list) {
            items.add(NoteColorUIData.copy(data, selectedData.getId() == data.getId()));
        }

        return items;
    }

    private void setupColorsRecyclerView(RecyclerView noteColorsRecyclerView, int noteColorId, boolean isMe) {

        if (!isMe) {

            // The same span count is passed to the decoration, so its row index agrees with the
            // grid's rows.
            int spanCount = 6; // 6 columns
            int spacing = getResources().getDimensionPixelSize(R.dimen.view_padding_16);

            noteColorsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));

            noteColorsRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing));

            noteColorsRecyclerView.setAdapter(noteColorAdapter);

            // Pre-selects the colour whose id equals the stored noteColorId.
            List<NoteColorUIData> items = NoteColorUIData.getAllNoteColors(noteColorId);

            noteColorAdapter.updateList(items);
        }
    }

}
