/*
 * Hosts the leave-table options menu and hands all view work to a LeaveTableViewController. The
 * controller starts as a null object and is replaced by a real one, built through the
 * StockViewController factory, once the dialog view exists, so callbacks that arrive earlier do
 * nothing. Game service connection, call-time changes and player status changes are forwarded to
 * it, and onDestroy lets it cancel its countdown.
 */
package com.melsaro.mobilepoker.ui.table.dialogs.leavetable;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.core.controlers.PlayerCallTimeCallback;
import com.melsaro.mobilepoker.core.controlers.SitoutCallback;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class LeaveTableDialog extends StockDialogFragment implements PlayerCallTimeCallback, SitoutCallback {
   private static final String TAG = "LeaveTableDialog";
   private static final String IS_CANTOBYTE_ARG = TAG + "_is_cantobyte_arg";
   /**
    * Null object until onDialogViewCreated runs, so forwarded calls made before the views exist
    * are no-ops.
    */
   private LeaveTableViewController leaveTableViewController = new NullLeaveTableViewController();

   public static Bundle makeBundle(final boolean isCantobyte) {
      final Bundle bundle = new Bundle();
      bundle.putBoolean(IS_CANTOBYTE_ARG, isCantobyte);
      return bundle;
   }

   @Override
   protected int getLayout() {
      return R.layout.dialog_leave_table_layout;
   }

   @Override
   protected int getDialogTitle() {
      if (getArguments().getBoolean(IS_CANTOBYTE_ARG)) {
         return R.string.leave_game;
      } else {
         return super.getDialogTitle();
      }
   }

   @Override
   protected Dialog onDialogViewCreated(View view, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {
      leaveTableViewController = StockViewController.Factory.create(new LeaveTableViewController(), getStockActivity(), this, view);
      return dialogBuilder.create();
   }

   @Override
   public void onStart() {
      super.onStart();
      // Only the non-flagged variant is resized and pinned to the top right; the dialog window
      // exists by onStart.
      if (!getArguments().getBoolean(IS_CANTOBYTE_ARG)) {
         leaveTableViewController.handleDialogSizeAndPosition(getDialog().getWindow());
      }
   }

   @Override
   public void onGameServiceConnected(PokerData pokerData) {
      super.onGameServiceConnected(pokerData);
      final TableData table = pokerData.getActiveTable();
      if (table == null) {
         dismiss();
         return;
      }
      // Looks up this user's seat by member profile id; the controller treats a null result as not
      // seated and hides the sit-out options.
      final PlayerData myData = table.getPlayer(pokerData.getMemberProfile().getId());
      // The argument flag passes through the resources' isCantobyte check before it reaches init.
      leaveTableViewController.init(table, myData, getStockActivity().getResources().isCantobyte(getArguments().getBoolean(IS_CANTOBYTE_ARG)));
   }

   @Override
   public void onPlayersCallTimeStatusChanged(final TableData table) {
      // Uses the table's own player data here rather than a lookup by profile id.
      leaveTableViewController.handlePlayerCallTime(table.getMyData(), table);
   }

   @Override
   public void onPlayerStatusChanged(TableData tableData, PlayerData playerData) {
      leaveTableViewController.handleSitoutItemsAndContainerVisibility(tableData, playerData);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      leaveTableViewController.onDestroy();
   }
}
