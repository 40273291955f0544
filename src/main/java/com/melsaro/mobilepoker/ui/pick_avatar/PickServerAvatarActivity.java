/*
 * A screen that lets the user pick one of the server's numbered avatars. The activity starts with
 * a no-op controller. In initControllers it replaces that controller with a portrait or landscape
 * one and hands it the server HTTP address used to load the images. Once the game service
 * connects, it generates the avatar list from the configured count and pushes it to the
 * controller. When an upload confirmation arrives through ServerAvatarCallback, it shows a success
 * toast and finishes.
 */
package com.melsaro.mobilepoker.ui.pick_avatar;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;

import java.util.List;

public class PickServerAvatarActivity extends StockActivity implements ServerAvatarCallback {

    /**
     * This null-object default means calls made before initControllers reach a controller that
     * ignores them instead of a null reference.
     */
    PickServerAvatarViewController pickServerAvatarViewController = new NullPickServerAvatarViewController();

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_pick_server_avatar;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData, PokerConnection pokerConnection) {
        super.initControllers(screenOrientation, pokerData, pokerConnection);

        if (screenOrientation.isAnyPortrait()) {
            pickServerAvatarViewController = StockViewController.Factory.create(new PortraitPickServerAvatarViewController(), this);
        } else {
            pickServerAvatarViewController = StockViewController.Factory.create(new LandscapePickServerAvatarViewController(), this);
        }

        // The URL has to be stored before any item binds, because each bound avatar image is
        // loaded from it.
        pickServerAvatarViewController.init(pokerData.getServerConfigData().getServerHttp());
    }

    @Override
    protected void onGameServiceConnected(@NonNull PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // This relies on initControllers having already replaced the null controller. Otherwise
        // the list goes to the no-op controller and nothing is shown.
        getAvatarsToDisplay(pokerData.getSettings().getNumberOfServerAvatars());
    }

    private void getAvatarsToDisplay(int numberOfServerAvatars) {
        List<AvatarImageUIData> data = AvatarImageUIData.getData(numberOfServerAvatars);

        pickServerAvatarViewController.updateData(data);
    }

    @Override
    protected String getPokerTitle() {
        return getString(R.string.pick_avatar);
    }

    @Override
    public void onAvatarUploaded(AvatarUploadData avatarUploadData) {
        // The upload data is not read. Any confirmation shows the toast and closes the screen.
        PokerToast.showToast(this, getString(R.string.successfully_changed_avatar), Toast.LENGTH_SHORT);
        finish();
    }
}
