/*
 * Empty LeaveTableViewController that LeaveTableDialog holds until its real controller is built,
 * so early calls change nothing. initView does nothing, so no views are looked up, and every
 * public method of LeaveTableViewController is overridden to do nothing.
 */
package com.melsaro.mobilepoker.ui.table.dialogs.leavetable;

import android.view.Window;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class NullLeaveTableViewController extends LeaveTableViewController {
   @Override
   protected void initView() {}

   @Override
   public void init(TableData table, PlayerData myData, boolean isCantobyte) {}

   @Override
   public void onDestroy() {}

   @Override
   public void handleSitoutItemsAndContainerVisibility(TableData table, PlayerData myData) {}

   @Override
   public void handlePlayerCallTime(PlayerData myData, TableData table) {}

   @Override
   public void handleDialogSizeAndPosition(Window window) {}
}
