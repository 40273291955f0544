package com.melsaro.mobilepoker.core.controlers;

public interface AllInOrFoldCallback extends Callback
{
	/**
	 * isEnabled carries the active table's isEnabledAoF value.
	 */
	void onAllInOrFoldUpdateRequest(boolean isEnabled, int idTable, int idPlayer);
}
