/*
 * Shows the About screen: a version label, a "what's new" link that opens the changelog dialog,
 * and an optional link that opens a demo table. Views are looked up in initActivityViews and wired
 * in initControllers, which reads the whatsNewTextView field set by the first. That order is
 * required, or the field is still null when it is used.
 */
package com.melsaro.mobilepoker.ui.about;

import android.os.Bundle;
import android.view.View;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalChangeActiveTableRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalCreateDemoTableRequest;
import com.melsaro.mobilepoker.core.DemoTableManager;
import com.melsaro.mobilepoker.core.data.PokerConnection;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.dialogs.version_changelog.VersionChangelogDialog;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class AboutActivity extends StockActivity {

    /**
     * Kept as a field because it is found in initActivityViews but only configured in
     * initControllers, once PokerData is available.
     */
    private PokerTextView whatsNewTextView;

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation,
            Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);

        PokerTextView appVersionTextView = findViewById(R.id.aboutAppVersion);
        // The fixed version text is put into the version string resource's format argument.
        appVersionTextView.setText(getString(R.string.version, "2.5.2.378"));

        whatsNewTextView = findViewById(R.id.whatsNewTextView);
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData,
            PokerConnection pokerConnection) {
        super.initControllers(screenOrientation, pokerData, pokerConnection);

        // INVISIBLE rather than GONE keeps the link's layout space when there are no changelog
        // entries.
        whatsNewTextView.setVisibility(pokerData.getVersionLogs().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        whatsNewTextView.setOnClickListener(view -> showPokerDialog(VersionChangelogDialog.class));

        // When the setting is off, this view is not touched and keeps whatever visibility the
        // layout gives it.
        if (pokerData.getSettings().enableDemoTable()) {
            PokerTextView openDemoTable = findViewById(R.id.openDemoTable);
            openDemoTable.setVisibility(View.VISIBLE);
            openDemoTable.setOnClickListener(
                    view -> openDemoTable(pokerData.getMemberProfile().getId()));
        }
    }

    /**
     * Asks for the demo table to be created for this member, then makes DEMO_TABLE_ID the active
     * table. Both messages are sent before the table screen is started.
     */
    private void openDemoTable(int memberId) {
        sendLocalMessage(LocalCreateDemoTableRequest.create(memberId));
        sendLocalMessage(LocalChangeActiveTableRequest.create(DemoTableManager.DEMO_TABLE_ID));
        startPokerActivity(PokerActivityCreator.create(this, PokerTableActivity.class));
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_about_layout;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.about);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }
}
