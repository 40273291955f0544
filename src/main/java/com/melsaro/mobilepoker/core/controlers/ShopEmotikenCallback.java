/*
 * Receives the emotiken packages to show and a signal that a package purchase succeeded.
 */
package com.melsaro.mobilepoker.core.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;

import java.util.List;

public interface ShopEmotikenCallback extends Callback {

	void onEmotikenPackages(List<EmotikenPackageData> emotikenPackageDataList);
	
	void onSuccessfullyBought();
}
