package com.melsaro.mobilepoker.ui.pick_avatar;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

/**
 * A picker controller whose methods do nothing and whose layout manager is null. The activity
 * holds it until it creates the real controller, so earlier calls have no effect.
 */
public class NullPickServerAvatarViewController extends PickServerAvatarViewController {

    @Override
    protected LinearLayoutManager getLayoutManager(Context context) {
        return null;
    }

    @Override
    public void init(String avatarServerUrl) {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void updateData(List<AvatarImageUIData> data) {

    }
}
