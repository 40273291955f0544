/*
 * Handles an incoming link that carries login data in its query string. It reads a token and an
 * alias, then either forwards them to LauncherActivity inside the start bundle or, when no usable
 * token is present, closes the whole task. The bundle keys are the same constants used as the
 * query parameter names.
 */
package com.melsaro.mobilepoker.ui.launcher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class WebLoginActivity extends AppCompatActivity {
    public static final String OPEN_APP_ALIAS_PARAM = "alias";
    public static final String OPEN_APP_TOKEN_PARAM = "token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            final Intent intent = getIntent();
            final Uri uri = intent.getData();
            // getQueryParameter works only on hierarchical URIs and throws on opaque ones such as
            // mailto:x, so those are treated the same as a missing URI.
            if (uri != null && uri.isHierarchical()) {
                String alias = null;
                String token = null;
                // Parse errors are swallowed; whatever was read before the failure is kept, and a
                // missing token still ends in finishAffinity below.
                try {
                    token = uri.getQueryParameter(OPEN_APP_TOKEN_PARAM);
                    alias = uri.getQueryParameter(OPEN_APP_ALIAS_PARAM);
                    if (alias != null) {
                        alias = alias.trim();
                    }
                } catch (Exception ignore) {}
                if (TextUtils.isEmpty(token)) {
                    finishAffinity();
                } else {
                    // An alias that is blank after trimming becomes null, so " " and an absent
                    // alias reach LauncherActivity the same way.
                    if (TextUtils.isEmpty(alias)) {
                        alias = null;
                    }
                    Intent newIntent = PokerActivityCreator.getIntent(this, LauncherActivity.class);
                    Bundle b = new Bundle();
                    b.putString(OPEN_APP_ALIAS_PARAM, alias);
                    b.putString(OPEN_APP_TOKEN_PARAM, token);
                    newIntent.putExtra(StockActivity.START_ACTIVITY_BUNDLE, b);
                    // This activity does not finish itself after forwarding; finishAffinity is
                    // called only on the no-token paths.
                    startActivity(newIntent);
                }
            } else {
                finishAffinity();
            }
    }
}
