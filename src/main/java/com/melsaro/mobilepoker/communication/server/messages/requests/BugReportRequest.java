/*
 * Packs a bug report into the five generic string slots "Str1" to "Str5": title, description,
 * Base64 image, platform and app version. It is sent as REPORT_BUG.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class BugReportRequest extends MessageRequest {

    @JsonProperty("Str1")
    private String title;

    @JsonProperty("Str2")
    private String description;

    @JsonProperty("Str3")
    private String imageBase64;

    @JsonProperty("Str4")
    private String platform;

    @JsonProperty("Str5")
    private String appVersion;

    /**
     * Private. create passes its five strings through in the same order, and none is checked, so a
     * null reaches the request as null.
     */
    private BugReportRequest(int requestName, String title, String description, String image64,
                             String platform, String appVersion) {
        super(requestName);
        this.title = title;
        this.description = description;
        this.imageBase64 = image64;
        this.platform = platform;
        this.appVersion = appVersion;
    }

    /**
     * All parameters are Strings, so mixing up their order still compiles. Each one's position
     * decides which Str slot it lands in.
     */
    public static MessageRequest create(String title, String description,
                                        String image64, String platform, String appVersion) {
        return new BugReportRequest(RequestType.REPORT_BUG.getValue(), title, description, image64,
            platform, appVersion);
    }
}
