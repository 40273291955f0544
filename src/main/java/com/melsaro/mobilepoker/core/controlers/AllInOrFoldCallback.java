package com.melsaro.mobilepoker.core.controlers;

public interface AllInOrFoldCallback extends Callback
{
	/**
	 * anyEnabledAllInOrFold carries the active table's isEnabledAoF value.
	 */
	void onAllInOrFoldUpdateRequest(boolean anyEnabledAllInOrFold, int idTable, int idPlayer);
}
