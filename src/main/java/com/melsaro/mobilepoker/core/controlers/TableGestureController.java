/*
 * Relays a local swipe-to-move toggle to the gesture callback as a single enabled flag, with no
 * table lookup or active-table check.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalSwipeToMoveData;
import com.melsaro.mobilepoker.ui.table.callbacks.GestureCallback;

public class TableGestureController extends DefaultController<GestureCallback> {

	@Override protected void handleTableSwipeStatus(LocalSwipeToMoveData data) {
		dispatchData(callback -> callback.swipeStatus(data.isEnabled()));
	}

}
