package com.melsaro.mobilepoker.communication.server.messages.data;

/**
 * What a lobby banner opens. The server sends the constant's name in the banner's Action key.
 */
public enum BannerAction {
    Url,
    Tournament,
    Rings,
    Tournaments,
    SnG,
    Cashier,
    Profile,
    Unknown;

    /**
     * Matches the name exactly; a null or unlisted action gives Unknown, which opens nothing.
     */
    public static BannerAction getByValue(String value) {
        for (BannerAction action : values()) {
            if (action.name().equals(value)) {
                return action;
            }
        }
        return Unknown;
    }
}
