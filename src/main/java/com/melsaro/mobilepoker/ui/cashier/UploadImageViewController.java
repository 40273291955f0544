/*
 * Turns two user-chosen images into Base64 strings of JPEG data at quality 50 on a background
 * thread, then sends each to the server as an ImageUploadRequest, the first tagged IDENTIFICATION
 * and the second OTHER. startImageUpload drives the flow: getStringImage opens and decodes each
 * URI through contentResolver, and encodeToBase64 compresses and encodes the bitmap. The two
 * requests are sent only when both strings exist, identification first.
 */
package com.melsaro.mobilepoker.ui.cashier;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.melsaro.lib.data.request.ws.VerifyImageType;
import com.melsaro.mobilepoker.communication.server.messages.requests.ImageUploadRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UploadImageViewController extends StockViewController<Void> {
    @Override
    protected void initView() {
        // do nothing
    }

    /**
     * Start the process of sending the images and their associated {@link VerifyImageType} to the server
     *
     * @param identificationImageUri The URI of the identification image
     * @param otherImageUri The URI of the other image chosen by the user
     */
    public void startImageUpload(Uri identificationImageUri, Uri otherImageUri) {
        // Decoding and compressing bitmaps runs off the calling thread; no reference to the thread
        // is kept.
        new Thread(() -> {
            String firstStringImage = getStringImage(identificationImageUri);
            String secondStringImage = getStringImage(otherImageUri);
            // If either image failed to load, neither is sent, so the server never gets only half
            // of the pair.
            if (firstStringImage == null || secondStringImage == null) {
                return;
            }
            uiMessageSender.sendMessage(ImageUploadRequest.create(firstStringImage, VerifyImageType.IDENTIFICATION));
            uiMessageSender.sendMessage(ImageUploadRequest.create(secondStringImage, VerifyImageType.OTHER));
        }).start();
    }

    private String encodeToBase64(Bitmap image, Bitmap.CompressFormat compressFormat, int quality) {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        image.compress(compressFormat, quality, byteArrayOS);
        // Base64.DEFAULT wraps the output with line breaks.
        return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
    }

    private String getStringImage(Uri uri) {
        InputStream imageStream = null;
        String encodedImage = null;
        try {
            // Any failure here, such as an unopenable URI or decodeStream returning null so that
            // compress throws, is caught below and leaves encodedImage null.
            imageStream = contentResolver.openInputStream(uri);
            Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
            encodedImage = encodeToBase64(selectedImage, Bitmap.CompressFormat.JPEG, 50);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream on the failure path as well as on success.
            if (imageStream != null) {
                try {
                    imageStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return encodedImage;
    }
}
