/*
 * Screen that hosts the theme list and hands all list and install work to one controller. The
 * controller is built and filled when the base activity sets up controllers, using the stored
 * themes, the current theme id and the tile-lobby setting. Stopping the activity or losing the
 * connection stops its installers, and regaining the connection rebuilds the list and re-attaches
 * installers.
 */
package com.melsaro.mobilepoker.theme.ui.changetheme;

import android.view.MenuItem;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

import java.util.List;

public class ChangeSkinActivity extends StockActivity {
	/**
	 * Starts as a no-op controller, so onStop or error calls that arrive before initControllers do
	 * nothing.
	 */
	private ChangeSkinUIController changeSkinUIController = new NullChangeSkinUIController();

	@Override
	public void initControllers(ScreenOrientation orientation, PokerData pokerData, PokerConnection pokerConnection) {
		super.initControllers(orientation, pokerData, pokerConnection);

		this.changeSkinUIController = StockViewController.Factory.create(new ChangeSkinUIController(), this);
		changeSkinUIController.init(pokerData.getThemes(), getResources().getThemeId(),
				pokerData.getSettings().isTileLobbyEnabled());
	}

	@Override
	public void error(ErrorType errorType, ErrorData errorData, List<FeatureBanner> featureBanners,
					  String emailTemplates) {
		super.error(errorType, errorData, featureBanners, emailTemplates);

		// Other error types are left to the base class.
		if (errorType == ErrorType.CONNECTION_LOST_UI) {
			changeSkinUIController.onStop(this);
		} else if (errorType == ErrorType.CONNECTION_RETRIEVED_UI) {
			changeSkinUIController.resume(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		changeSkinUIController.onStop(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action-bar up arrow behaves like the back key.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected ThemeType getThemeType() {
		return ThemeType.THEME_WITH_ACTION_BAR;
	}

	@Override
	protected int getLayout(ScreenOrientation screenOrientation) {
		return R.layout.change_skin_layout;
	}

	@Override
	protected String getPokerTitle() {
		return getResources().getString(R.string.change_skin);
	}
}
