/*
 * Turns an avatar bitmap into a Base64 string and sends it in "Str1" under the AVATAR_UPLOAD
 * request type.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import android.graphics.Bitmap;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.util.ImageUtil;

public class AvatarUploadRequest extends MessageRequest {

    @JsonProperty("Str1")
    private String imageBase64;

    public static MessageRequest create(Bitmap image) {
        // Encoding happens here, before the request exists. The argument 64 is passed to ImageUtil
        // unchanged, and the resulting string goes straight into the request.
        String fullBase64 = ImageUtil.getBase64FromImage(image, 64);
        return new AvatarUploadRequest(RequestType.AVATAR_UPLOAD.getValue(), fullBase64);
    }

    public AvatarUploadRequest(int requestName, String image64) {
        super(requestName);
        imageBase64 = image64;
    }
}
