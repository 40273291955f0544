/*
 * Ignores every view, state and data call, so code holding a WaitListUITableController can make
 * these calls before or without a real controller and nothing happens.
 */
package com.melsaro.mobilepoker.ui.table.waitlist;

import android.os.Bundle;

import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class NullWaitListUITableController extends WaitListUITableController {

	@Override
	protected void initView() {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {

	}

	@Override
	public void updateData(TableData tableData, String myUsername) {

	}

	@Override
	public void onRingSummaryChanged(RingSummariesData data) {
	}

	@Override
	public void updateWaitList(TableData tableData) {

	}
}
