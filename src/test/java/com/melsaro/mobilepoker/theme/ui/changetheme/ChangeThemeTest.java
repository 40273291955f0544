package com.melsaro.mobilepoker.theme.ui.changetheme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.LoggedInSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * Change theme against the stand-in's theme list: the player downloads the Gold theme, the system
 * download service (played here, as Robolectric has none) fetches its archive from the stand-in,
 * the app installs it, and applying it gives the app the theme's colours.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeThemeTest {

    private LoggedInSession session;

    @Before
    public void signIn() throws Exception {
        session = new LoggedInSession();
    }

    @After
    public void close() throws Exception {
        session.close();
    }

    @Test
    public void aDownloadedThemeIsApplied() throws Exception {
        ChangeSkinActivity screen = session.open(ChangeSkinActivity.class);
        RecyclerView themes = screen.findViewById(R.id.poker_theme_list);
        session.idleUntil("the Gold theme to download", () -> visible(row(themes), R.id.download_theme));
        row(themes).findViewById(R.id.download_theme).performClick();

        DownloadManager downloads = (DownloadManager) session.app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager system = shadowOf(downloads);
        session.idleUntil("the download", () -> system.getRequestCount() > 0);
        long id = 0;
        while (system.getRequest(id) == null) {
            id++;
        }
        ShadowDownloadManager.ShadowRequest request = shadowOf(system.getRequest(id));
        File archive = new File(request.getDestination().getPath());
        archive.getParentFile().mkdirs();
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.write(archive.toPath(), in.readAllBytes());
        }
        request.setTotalSize(archive.length());
        request.setBytesSoFar(archive.length());
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        session.app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));

        session.idleUntil("the theme installed", () -> row(themes).findViewById(R.id.apply_theme).isEnabled());
        row(themes).findViewById(R.id.apply_theme).performClick();
        session.settle();
        assertEquals("gold", screen.getResources().getThemeId());
        assertEquals(0xFFFFD700, screen.getResources().getColor(R.color.activeText));
    }

    /** The Gold theme's row, laid out as the screen shows it. */
    private static View row(RecyclerView themes) {
        themes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        themes.layout(0, 0, 1080, 1920);
        for (int i = 0; i < themes.getChildCount(); i++) {
            android.widget.TextView name = themes.getChildAt(i).findViewById(R.id.skin_name);
            if (name != null && name.getText().toString().contains("Gold")) {
                return themes.getChildAt(i);
            }
        }
        return themes;
    }

    private static boolean visible(View row, int id) {
        View view = row.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
