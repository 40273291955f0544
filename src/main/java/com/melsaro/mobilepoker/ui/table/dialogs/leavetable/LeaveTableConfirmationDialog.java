/*
 * Asks the player to confirm leaving a table or a tournament, and picks the layout and title from
 * the tournament flag in its arguments. Views are found when the dialog view is created, but the
 * buttons only get listeners in onGameServiceConnected, once the active table is known. Without an
 * active table the dialog dismisses itself. Confirming sends a local leave request for that table
 * and, outside tournaments, stores whether to ask again.
 */
package com.melsaro.mobilepoker.ui.table.dialogs.leavetable;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalLeaveTableRequest;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.storage.TableSettingsPreferenceStorage;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.widget.PokerCheckBox;

public class LeaveTableConfirmationDialog extends StockDialogFragment {
   private static final String TAG = "LeaveTableConfirmationDialog";
   private static final String IS_TOURNAMENT_ARG = TAG + "_is_tournament_arg";
   private PokerButton yes;
   private PokerButton no;
   private PokerCheckBox dontAskAgain;

   public static Bundle makeBundle(final boolean isTournamentMode) {
      final Bundle bundle = new Bundle();
      bundle.putBoolean(IS_TOURNAMENT_ARG, isTournamentMode);
      return bundle;
   }

   @Override
   protected Dialog onDialogViewCreated(View view, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {
      dontAskAgain = view.findViewById(R.id.leave_tournament_dialog_do_not_ask_again);
      yes = view.findViewById(R.id.leave_tournament_dialog_proceed);
      no = view.findViewById(R.id.leave_tournament_dialog_cancel);
      return dialogBuilder.create();
   }

   @Override
   public void onGameServiceConnected(final PokerData pokerData) {
      super.onGameServiceConnected(pokerData);
      final TableData table = pokerData.getActiveTable();
      // With no active table there is nothing to leave, so the dialog closes before any listener
      // is set.
      if (table == null) {
         dismiss();
         return;
      }
      final boolean isTournamentMode = getArguments().getBoolean(IS_TOURNAMENT_ARG);
      final int tableId = table.getTableInformation().getId();
      final boolean handReplay = table.isHandReplay();
      final TableSettingsPreferenceStorage preferenceStorage = new TableSettingsPreferenceStorage(requireContext());
      yes.setOnClickListener(v -> {
         if (!isTournamentMode) {
            // A checked box stores false, which LeaveTableViewController reads to skip this
            // confirmation on later leaves from ring tables.
            preferenceStorage.putLeaveTableConfirmation(!dontAskAgain.isChecked());
         }
         // This is the same request the leave-table menu sends when no confirmation is needed: the
         // table id, true, and the hand-replay flag captured at connect time.
         sendLocalMessage(LocalLeaveTableRequest.create(tableId, true, handReplay));
         dismiss();
      });
      no.setOnClickListener(v -> dismiss());
   }

   @Override
   protected int getLayout() {
      final boolean isTournamentMode = getArguments().getBoolean(IS_TOURNAMENT_ARG);
      if (isTournamentMode) {
         return R.layout.dialog_leave_tournament_confirmation_layout;
      }
      return R.layout.dialog_leave_table_confirmation_layout;
   }

   @Override
   protected int getDialogTitle() {
      final boolean isTournamentMode = getArguments().getBoolean(IS_TOURNAMENT_ARG);
      if (isTournamentMode) {
         return R.string.leave_tournament;
      }
      // Non-tournament tables keep the base dialog's title.
      return super.getDialogTitle();
   }
}
