package com.melsaro.mobilepoker.feature_banner;

import android.content.Context;
import android.widget.ImageView;

import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner.FeatureBannerLocation;
import com.melsaro.mobilepoker.storage.FeatureBannerPreferenceStorage;
import com.melsaro.mobilepoker.ui.login.LanguageController;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds the banners received for this session and answers per-location lookups.
 * getFeatureBannerByLocation and getErrorBannerMessage share one scratch list, so calls to them
 * must not overlap across threads.
 */
public class FeatureBannerHandler implements Serializable {

    private final List<FeatureBanner> allBanners;
    private final FeatureBannerPreferenceStorage featureBannerPreferenceStorage;
    private final String bannerBaseUrl;

    // Object reused to avoid unnecessary Garbage Collection
    private final List<FeatureBanner> locationBannerList = new ArrayList<>();

    public FeatureBannerHandler(final List<FeatureBanner> featureBannerList, final String bannerBaseUrl,
                                final FeatureBannerPreferenceStorage featureBannerPreferenceStorage) {

        // A null list becomes an empty one so every loop below runs without a null check. A
        // non-null list is stored as given, so getAllBanners returns that same list.
        allBanners = featureBannerList == null ? new ArrayList<>() : featureBannerList;
        this.featureBannerPreferenceStorage = featureBannerPreferenceStorage;
        this.bannerBaseUrl = bannerBaseUrl;
    }

    public List<FeatureBanner> getAllBanners() {
        return allBanners;
    }

    /**
     * This method returns Lobby location that belongs to given TableType.
     *
     * @param tableType Current TableType
     * @return FeatureBannerLocation with target Lobby
     */
    public FeatureBannerLocation getLobbyLocationByTableType(TableType tableType) {
        // Null, and any type other than RING or TOURNAMENT, yields no lobby location.
        if (tableType == null) {
            return null;
        }
        switch (tableType) {
            case RING:
                return FeatureBannerLocation.RING_LOBBY_INFO;
            case TOURNAMENT:
                return FeatureBannerLocation.TOURNAMENT_MAIN_LOBBY_INFO;
            default:
                return null;
        }
    }

    /**
     * Set given location as has been shown in this session
     *
     * @param featureBannerLocation FeatureBannerLocation
     */
    public void setBannerShownInSession(final FeatureBanner featureBanner, final FeatureBannerLocation featureBannerLocation) {
        // With a null banner no id is stored, but the location is still flagged as shown below.
        if (featureBanner != null) {
            featureBannerPreferenceStorage.putBannerId(featureBannerLocation, featureBanner.getBannerId());
        }
        // Flags every language variant at the location, so whichever variant the language lookup
        // picks later reads as shown.
        for (FeatureBanner fb : allBanners) {
            if (fb.getLocation() == featureBannerLocation) {
                fb.setShownInThisSession(true);
            }
        }
    }

    /**
     * Load banner image from URL address to given ImageView UI element.
     *
     * @param imageView Target ImageView
     * @param imageUrl  URL address
     */
    public void loadBannerImage(ImageView imageView, String imageUrl) {
        // Joined with a single "/", so base "b" and image "i.png" give "b/i.png". A trailing slash
        // on the base or a leading one on the image gives a double slash.
        final String url = bannerBaseUrl + "/" + imageUrl;
        ImageUtil.setImage(imageView, url);
    }

    /**
     * @param featureBannerLocation Location which should be checked
     * @return true if location has assigned Banner
     */
    public boolean hasBannerForLocation(final FeatureBannerLocation featureBannerLocation) {
        for (FeatureBanner fb : allBanners) {
            if (fb.getLocation() == featureBannerLocation) {
                return true;
            }
        }
        return false;
    }

    /**
     * "Don't show again" mechanism - If user touch one of "Don't show again" button
     * we store the user preference to do not show that banner until next banner version.
     *
     * @param featureBannerLocation Location with given banner popup
     * @param flag                  If user check "Don't show again"
     */
    public void putBannerDontShow(FeatureBannerLocation featureBannerLocation, boolean flag) {
        featureBannerPreferenceStorage.putDontShow(featureBannerLocation, flag);
    }

    /**
     * @param featureBannerLocation Location with given FeatureBanner
     * @return - does user want to do not show this banner again
     */
    public boolean isBannerDontShow(FeatureBannerLocation featureBannerLocation) {
        return featureBannerPreferenceStorage.isDontShow(featureBannerLocation);
    }

    /**
     * @param featureBannerLocation .
     * @param context               .
     * @return FeatureBanner which is ready to show e.g banner for the chosen client language
     * or default English banner
     * or null if location is not provided
     */
    public FeatureBanner getFeatureBannerByLocation(FeatureBannerLocation featureBannerLocation, Context context) {
        // ERROR_INFO entries differ by error code, so picking one by location alone would mix
        // unrelated messages.
        if (featureBannerLocation == FeatureBannerLocation.ERROR_INFO) {
            throw new IllegalStateException("This method is not handling FeatureBannerLocation.ERROR_INFO location." +
                    " Use getErrorBannerMessage()");
        }
        // The scratch list is refilled on every call. Only an element is returned, never the list,
        // so reusing it does not change earlier results.
        locationBannerList.clear();
        for (FeatureBanner fb : allBanners) {
            if (fb.getLocation() == featureBannerLocation) {
                locationBannerList.add(fb);
            }
        }
        return getFeatureBannerByLang(locationBannerList, context);
    }

    /**
     * ERROR_INFO Banner has additional "errorCode" field. We use it to find specific ERROR message.
     *
     * @return error message if exists. Null if doesn't
     */
    public String getErrorBannerMessage(Context context, int errorCode) {
        locationBannerList.clear();
        for (FeatureBanner fb : allBanners) {
            if (fb.getLocation() == FeatureBannerLocation.ERROR_INFO && fb.getErrorCode() == errorCode) {
                locationBannerList.add(fb);
            }
        }
        FeatureBanner banner = getFeatureBannerByLang(locationBannerList, context);
        // An empty description counts as no message, so callers get null in both cases.
        if (banner != null && !banner.getDescription().isEmpty()) {
            return banner.getDescription();
        }
        return null;
    }

    /**
     * Method check if we should show the pop-up banner.
     *
     * @param location should be based on TheFeatureBannerLocation enum
     * @return true if popup HAS to be shown due to banner.Id AND dontShowMore settings
     */
    public boolean shouldShowBannerPopup(FeatureBannerLocation location, Context context) {
        // The lookup runs before any other check, so passing ERROR_INFO throws here as well.
        final FeatureBanner featureBanner = getFeatureBannerByLocation(location, context);
        final boolean dontShowThisBannerAgain = featureBannerPreferenceStorage.isDontShow(location);
        if (featureBanner == null) {
            return false;
        }
        // The session flag is ignored in this branch. The popup returns only when the current
        // banner id differs from the stored one, for example a new banner at the same location.
        // With no stored id, equals is false and the popup shows.
        if (dontShowThisBannerAgain) {
            // Do not show if this is the banner that the user previously indicated as Do not show again
            final String storedBannerId = featureBannerPreferenceStorage.getBannerId(location);
            return !featureBanner.getBannerId().equals(storedBannerId);
        }
        // Otherwise show the banner once per session
        return !featureBanner.isShownInThisSession();
    }

    /**
     * @param featureBanners should contain info about one banner in many languages
     * @param context        .
     * @return the banner which consider current client language, or English lang banner, or null if banner is not provided
     */
    private FeatureBanner getFeatureBannerByLang(List<FeatureBanner> featureBanners, Context context) {
        // Falls back to the English code when no language is stored. Matching ignores case, and
        // with duplicates the last match wins. If the client language is English, the first branch
        // takes it.
        final String clientLanguage = LanguageController.Preferences.getLanguageCode(context, Locale.ENGLISH.getLanguage());
        FeatureBanner featureBannerByLang = null;
        FeatureBanner featureBannerEn = null;

        for (FeatureBanner fb : featureBanners) {
            if (fb.getLanguage().equalsIgnoreCase(clientLanguage)) {
                // Current client language
                featureBannerByLang = fb;
            } else if (fb.getLanguage().equalsIgnoreCase(Locale.ENGLISH.getLanguage())) {
                // Default language
                featureBannerEn = fb;
            }
        }
        if (featureBannerByLang != null) {
            return featureBannerByLang;
        }
        return featureBannerEn;
    }
}
