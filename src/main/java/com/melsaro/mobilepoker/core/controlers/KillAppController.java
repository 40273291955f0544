/*
 * On a kill request, each callback that is an Activity is notified and then used to start
 * KillAppActivity in a fresh task.
 */
package com.melsaro.mobilepoker.core.controlers;

import android.app.Activity;
import android.content.Intent;

import com.melsaro.mobilepoker.KillAppActivity;

public class KillAppController extends DefaultController<KillAppCallback> {
    @Override
    protected void handleKillApplication() {
        dispatchData(callback -> {
            // Callbacks that are not an Activity are skipped and not notified, since the Intent
            // needs an Activity as its context.
            if (callback instanceof Activity) {
                callback.onKillApplication();
                Intent intent = new Intent((Activity) callback, KillAppActivity.class);
                // CLEAR_TASK together with NEW_TASK replaces the whole back stack with
                // KillAppActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                ((Activity) callback).startActivity(intent);
            }
        });
    }
}
