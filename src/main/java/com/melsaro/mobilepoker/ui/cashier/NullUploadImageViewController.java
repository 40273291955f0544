/*
 * An UploadImageViewController whose initView and startImageUpload ignore their input, so no
 * upload ever starts.
 */
package com.melsaro.mobilepoker.ui.cashier;

import android.net.Uri;

public class NullUploadImageViewController extends UploadImageViewController {

    public NullUploadImageViewController() {
        super();
    }

    @Override
    protected void initView() {
        //nothing
    }

    @Override
    public void startImageUpload(Uri identificationImageUri, Uri otherImageUri) {}
}
