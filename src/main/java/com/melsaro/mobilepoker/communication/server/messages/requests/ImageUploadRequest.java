/*
 * Builds the IMAGE_UPLOAD message for a verification document. The constructor converts the
 * VerifyImageType to its int code before Jackson writes it as Value.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.lib.data.request.ws.VerifyImageType;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

/**
 * Uploads one verification image: Str1 is the Base64 image, Value the kind of document.
 */
public class ImageUploadRequest extends MessageRequest {

    @JsonProperty("Str1")
    private final String image;

    @JsonProperty("Value")
    private final int imageType;

    /**
     * The image string is stored as given, so the caller must already have Base64-encoded it; a
     * null imageType throws at getValue.
     */
    private ImageUploadRequest(int requestType, String image, VerifyImageType imageType) {
        super(requestType);
        this.image = image;
        this.imageType = imageType.getValue();
    }

    public static MessageRequest create(String image, VerifyImageType imageType) {
        return new ImageUploadRequest(RequestType.IMAGE_UPLOAD.getValue(), image, imageType);
    }
}
