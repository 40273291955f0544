/*
 * Shows one image in the inherited web view by wrapping its URL in a small HTML page that centres
 * and scales the image. Pinch zoom is enabled and the on-screen zoom buttons are hidden. The image
 * URL and a title string resource id arrive in the bundle built by createBundle.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.os.Bundle;
import android.text.TextUtils;

import com.melsaro.mobilepoker.util.PokerLog;

public class ImageWebViewActivity extends WebViewActivity {

    private static final String IMAGE_URL = "ImageWebViewActivity.IMAGE_URL";
    private static final String TITLE_ID = "ImageWebViewActivity.TITLE_ID";

    public static Bundle createBundle(final String imageUrl, int titleID) {
        Bundle bundle = new Bundle();

        bundle.putString(IMAGE_URL, imageUrl);
        bundle.putInt(TITLE_ID, titleID);

        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String imageURL = getPokerIntentBundle().getString(IMAGE_URL);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // The image URL doubles as the base URL, so the page's origin matches the image.
        loadWebViewData(buildImageHtml(imageURL), imageURL);
    }

    private void loadWebViewData(final String html, final String url) {
        // alreadyLoaded is inherited, and this guard loads the page at most once per activity
        // instance.
        if (!alreadyLoaded) {

            alreadyLoaded = true;
            webView.loadDataWithBaseURL(url, html, "text/html", "UTF-8", null);
            PokerLog.d(TAG, url);
        }
    }

    /**
     * The URL is HTML-escaped before going into the src attribute, so quotes or angle brackets in
     * it cannot end the attribute; a null URL becomes the text "null". Max width and height with
     * contain keep the whole image visible at its own aspect ratio.
     */
    private String buildImageHtml(final String imageUrl) {
        return "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
                "<style>" +
                "html, body { margin: 0; padding: 0; width: 100%; height: 100%; background: transparent; }" +
                "body { display: flex; align-items: center; justify-content: center; }" +
                "img { max-width: 100%; max-height: 100%; object-fit: contain; }" +
                "</style>" +
                "</head>" +
                "<body>" +
                "<img src=\"" + TextUtils.htmlEncode(String.valueOf(imageUrl)) + "\" />" +
                "</body>" +
                "</html>";
    }

    /**
     * TITLE_ID must be a valid string resource, otherwise getString throws.
     */
    @Override
    protected String getPokerTitle() {
        return getResources().getString(getPokerIntentBundle().getInt(TITLE_ID));
    }

    /**
     * Back closes the activity without calling the inherited handler.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
