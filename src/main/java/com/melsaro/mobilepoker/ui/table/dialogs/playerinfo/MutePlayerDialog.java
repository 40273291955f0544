/*
 * A confirmation dialog that mutes or unmutes another player's emoticons at a table, and shows the
 * player's name, optional real name and avatar. Callers build its arguments with makeBundle, and
 * onDialogViewCreated reads them back and wires three buttons. Confirm sends a mute or unmute
 * request chosen by the player's current muted flag, cancel only closes the dialog, and go back
 * reopens PlayerInfoDialog. The note, note colour and currency data are not displayed here; they
 * are carried so the player-info dialog can be rebuilt with the same values.
 */
package com.melsaro.mobilepoker.ui.table.dialogs.playerinfo;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.requests.MutePlayerEmoticonsRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.UnmutePlayerEmoticonsRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.ImageUtil;

public class MutePlayerDialog extends StockDialogFragment {

    /**
     * Argument keys. makeBundle and onDialogViewCreated must agree on them.
     */
    private static final String PLAYER_DATA = "player_data";
    private static final String NOTE = "note";
    private static final String NOTE_COLOR_ID = "note_color_id";
    private static final String IS_ME = "is_me";
    private static final String AVATAR_SERVER_URL = "avatar_server_url";
    private static final String CURRENCY_DATA = "currency_data";
    private static final String TABLE_ID = "table_id";

    /**
     * Mirrors PlayerInfoDialog.makeBundle without the cash amount, so the go-back button can pass
     * every value straight through.
     */
    public static Bundle makeBundle(boolean isMe, String avatarServerUrl, PlayerData playerData, String note, int noteColorId, CurrencyData currencyData, int tableID) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PLAYER_DATA, playerData);
        bundle.putSerializable(CURRENCY_DATA, currencyData);
        bundle.putString(AVATAR_SERVER_URL, avatarServerUrl);
        bundle.putString(NOTE, note);
        bundle.putBoolean(IS_ME, isMe);
        bundle.putInt(NOTE_COLOR_ID, noteColorId);
        bundle.putInt(TABLE_ID, tableID);
        return bundle;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_mute_player_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {

        // Arguments are expected to come from makeBundle. If there is no bundle, getArguments()
        // returns null and these reads throw.
        PlayerData playerData = (PlayerData) getArguments().getSerializable(PLAYER_DATA);
        CurrencyData currencyData = (CurrencyData) getArguments().getSerializable(CURRENCY_DATA);
        String note = getArguments().getString(NOTE);
        int noteColorId = getArguments().getInt(NOTE_COLOR_ID);
        boolean isMe = getArguments().getBoolean(IS_ME);
        String avatarSeverUrl = getArguments().getString(AVATAR_SERVER_URL);
        int tableID = getArguments().getInt(TABLE_ID);

        //UI

        PokerTextView playerNameTextView = dialogView.findViewById(R.id.mute_player_dialog_player_name);
        PokerTextView playerFullNameTextView = dialogView.findViewById(R.id.mute_player_dialog_player_full_name);

        PokerTextView descriptionTextView = dialogView.findViewById(R.id.mute_player_dialog_description);


        ImageView avatarImageView = dialogView.findViewById(R.id.mute_player_dialog_avatar);


        // The request type depends on the muted flag captured in the arguments when the dialog was
        // opened, not on any later state. The request is sent before the dialog is dismissed.
        dialogView.findViewById(R.id.mute_player_dialog_confirm).setOnClickListener(v -> {
            sendRequest(playerData, tableID);
            this.dismiss();
        });
        dialogView.findViewById(R.id.mute_player_dialog_cancel).setOnClickListener(v -> {
            this.dismiss();
        });
        // Replaces this dialog with the player-info dialog. It passes 0 as the cash amount because
        // this dialog never received one, so the cash line is hidden there.
        dialogView.findViewById(R.id.mute_dialog_go_back).setOnClickListener(v -> {
            getStockActivity().showPokerDialog(PlayerInfoDialog.class,
                    PlayerInfoDialog.makeBundle(isMe, avatarSeverUrl, playerData, note, noteColorId, currencyData, tableID, 0));
            this.dismiss();
        });

        //show data

        if (!TextUtils.isEmpty(playerData.getRealName())) {
            AndroidUtil.showView(playerFullNameTextView);
            playerFullNameTextView.setText(playerData.getRealName());
        } else {
            AndroidUtil.hideView(playerFullNameTextView);
        }

        playerNameTextView.setText(playerData.getName());

        // Themed default avatar drawable, passed to ImageUtil together with the player's avatar
        // and the server URL.
        final Drawable defaultPersonImage = ResourcesCompat.getDrawable(getResources(), R.drawable.avatar_default, getContext().getTheme());

        ImageUtil.setAvatarImage(playerData.getAvatar(), avatarSeverUrl, avatarImageView, defaultPersonImage);
        // The description's placeholder is filled with the unmute wording if the player is already
        // muted and with the mute wording otherwise. This keeps the text in step with the request
        // that confirm sends.
        descriptionTextView.setText(getResources().getString(R.string.mute_dialog_description, getResources().getString(playerData.isMuted() ? R.string.mute_dialog_unmute : R.string.mute_dialog_mute)));

        return dialogBuilder.create();
    }

    /**
     * Acts as a toggle: an already muted player gets an unmute request, and any other player gets
     * a mute request. Both requests carry the player id and the table id.
     */
    private void sendRequest(PlayerData playerData, int tableID) {
        if (playerData.isMuted()) {
            sendMessage(UnmutePlayerEmoticonsRequest.create(playerData.getId(), tableID));
        } else {
            sendMessage(MutePlayerEmoticonsRequest.create(playerData.getId(), tableID));
        }
    }

    /**
     * Neither a close button nor a logo is shown; the dialog's own cancel and go-back buttons
     * close it instead.
     */
    @Override
    protected boolean showCloseButton() {
        return false;
    }

    @Override
    protected boolean showLogo() {
        return false;
    }

}
