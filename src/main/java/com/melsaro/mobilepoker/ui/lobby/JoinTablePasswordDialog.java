/*
 * Asks for a table password and has the server check it before joining a table or opening a
 * tournament. makeBundle packs the table id, the numeric table type and the seat into the fragment
 * arguments, which onDialogViewCreated reads back, so the dialog must be created with that bundle.
 * Pressing join sends a CheckTablePasswordRequest and locks the inputs. onPasswordChecked, the
 * CheckPasswordCallback answer, then either stores the password and proceeds or unlocks the inputs
 * with an error.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSetTablePassword;
import com.melsaro.mobilepoker.communication.server.messages.requests.CheckTablePasswordRequest;
import com.melsaro.mobilepoker.core.controlers.CheckPasswordCallback;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditText;

public class JoinTablePasswordDialog extends StockDialogFragment implements CheckPasswordCallback {

   private static final String TABLE_ID_PARAM = "table_id_param";
   private static final String TABLE_TYPE_PARAM = "table_type_param";
   private static final String SEAT_POSITION_PARAM = "seat_position_param";

    private PokerEditText passwordField;
    private PokerButton joinButton;

    private int seatPosition;
    private int tableId;
    private TableType tableType;

    /**
     * tableType is the raw int form of TableType; TableType.getByValue converts it back when the
     * dialog is built.
     */
    public static Bundle makeBundle(int tableId, int tableType, int seatPosition){
      Bundle bundle = new Bundle();

      bundle.putInt(TABLE_ID_PARAM, tableId);
      bundle.putInt(TABLE_TYPE_PARAM, tableType);
      bundle.putInt(SEAT_POSITION_PARAM, seatPosition);

      return bundle;
   }

    @Override
    protected int getLayout() {
        return R.layout.dialog_join_table_password_layout;
    }

    @Override
    protected int getDialogTitle() {
        return R.string.join_table_password_dialog_title;
    }

    @Override
    protected Dialog onDialogViewCreated(View rootView, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {
        passwordField = rootView.findViewById(R.id.join_table_password_dialog_password);
        joinButton = rootView.findViewById(R.id.join_table_password_dialog_join);

       Bundle arguments = getArguments();

      tableId = arguments.getInt(TABLE_ID_PARAM);
      tableType = TableType.getByValue(arguments.getInt(TABLE_TYPE_PARAM));
      seatPosition = arguments.getInt(SEAT_POSITION_PARAM);

        joinButton.setOnClickListener(view -> {
            Editable passwordEditable = passwordField.getText();
            // Empty input never reaches the server; it only shows an error on the field.
            if (!TextUtils.isEmpty(passwordEditable)) {
               // Sit-and-go tables are checked the same way as tournaments.
               boolean isTournament = tableType == TableType.TOURNAMENT || tableType == TableType.SIT_N_GO;
               sendMessage(CheckTablePasswordRequest.create(tableId, passwordEditable.toString(), isTournament));
               // Disabling both views blocks repeat requests and keeps the text unchanged until
               // the reply, since the callback reads the password from the field again.
               passwordField.setEnabled(false);
                joinButton.setEnabled(false);
            } else {
                passwordField.setError(getContext().getString(R.string.please_enter_password));
            }
        });

        return dialogBuilder.create();
    }

    @Override
    public void onPasswordChecked(boolean isSuccessful, int tableId, int tournamentId) {
        // Replies for other tables are ignored; a match on either the table id or the tournament
        // id is accepted.
        if (this.tableId != tableId && this.tableId != tournamentId) {
            return;
        }

        if (isSuccessful){

            // A nonzero tournament id means the password unlocked a tournament. It is stored under
            // that id, and the tournament's details are opened instead of joining a seat.
            if(tournamentId != 0) {
               sendLocalMessage(LocalSetTablePassword.create(tableType, tournamentId, passwordField.getText().toString()));
               sendLocalMessage(LocalOpenTableDetailsRequest.create(tournamentId, this.tableType));
            } else {
               // Otherwise the password is stored under the table id first, then the table
               // activity is started and the join request is sent with the seat from the
               // arguments.
               sendLocalMessage(LocalSetTablePassword.create(tableType, tableId, passwordField.getText().toString()));
               StockActivity stockActivity = getStockActivity();
               stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, PokerTableActivity.class));
               sendLocalMessage(LocalJoinTableRequest.create(tableId, seatPosition, this.tableType));
            }

            dismiss();
        } else {
            // A failed check re-enables both views so the user can correct the password and retry.
            joinButton.setEnabled(true);
            passwordField.setEnabled(true);
            passwordField.setError(getContext().getString(R.string.wrong_password));
        }

    }
}
