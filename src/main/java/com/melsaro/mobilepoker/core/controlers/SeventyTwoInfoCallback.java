/*
 * Receives a SeventyTwoInfoData for the active table, with its currency data already set.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.SeventyTwoInfoData;

public interface SeventyTwoInfoCallback extends Callback {
	void onSeventyTwoInfo(SeventyTwoInfoData data);
}
