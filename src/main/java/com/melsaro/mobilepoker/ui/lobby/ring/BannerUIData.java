/*
 * Immutable view data for one lobby banner, built only through the factory, which copies the
 * image, action, url and tournament id out of the server's banner record. The id goes to the
 * differ base class but is left out of equals and hashCode, so two banners with the same content
 * and different ids count as equal here.
 */
package com.melsaro.mobilepoker.ui.lobby.ring;

import com.melsaro.mobilepoker.communication.server.messages.data.BannerData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerDifferSecondaryItemData;

import java.util.Objects;

public class BannerUIData extends RecyclerDifferSecondaryItemData
{
    private final String image;
    private final String action;
    private final String url;
    private final int tournamentId;

    /**
     * The constructor is private, so createFromBanner is the only way to build one.
     */
    private BannerUIData(int id, String image, String action, String url, int tournamentId)
    {
        super(id);
        this.image = image;
        this.action = action;
        this.url = url;
        this.tournamentId = tournamentId;
    }

    public static BannerUIData createFromBanner(int id, BannerData bannerData)
    {
        // A null bannerData throws here; the string fields are stored exactly as the record
        // returns them.
        return new BannerUIData(id, bannerData.getImg(), bannerData.getAction(), bannerData.getUrl(), bannerData.getTournamentId());
    }

    public String getImage()
    {
        return image;
    }

    public String getAction()
    {
        return action;
    }

    public String getUrl()
    {
        return url;
    }

    public int getTournamentId()
    {
        return tournamentId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) { return true; }
        // Comparing classes instead of using instanceof means a subclass instance is never equal
        // to a plain BannerUIData.
        if (o == null || getClass() != o.getClass()) { return false; }
        BannerUIData that = (BannerUIData) o;
        return tournamentId == that.tournamentId && Objects.equals(image, that.image) && Objects.equals(action, that.action) &&
               Objects.equals(url, that.url);
    }

    @Override
    public int hashCode()
    {
        // Objects.hash accepts null fields, which matches the null-tolerant Objects.equals checks
        // above.
        return Objects.hash(image, action, url, tournamentId);
    }
}
