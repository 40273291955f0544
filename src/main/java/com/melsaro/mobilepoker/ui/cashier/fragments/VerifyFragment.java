/*
 * Lets an unverified member pick two images and upload them for verification, or shows a status
 * message when verification is pending or done. Each choose button opens the image picker with its
 * own request code. onActivityResult stores the chosen URI in image1 or image2 and shows its last
 * path segment, and both URIs are kept across recreation through the saved state. The upload
 * button checks read-storage permission on Android M and above, asking for it if needed, before
 * uploadImages passes both URIs to the upload controller and switches to the waiting view. The
 * member status from the game service, or a later one from updateMemberStatus, decides which panel
 * shows.
 */
package com.melsaro.mobilepoker.ui.cashier.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.enums.MemberStatus;
import com.melsaro.mobilepoker.core.data.PokerData;
import com.melsaro.mobilepoker.ui.cashier.NullUploadImageViewController;
import com.melsaro.mobilepoker.ui.cashier.UploadImageViewController;
import com.melsaro.mobilepoker.ui.cashier.VerifyCallback;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.stockUI.StockViewController;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.widget.PokerToast;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class VerifyFragment extends StockFragment implements VerifyCallback {

    /**
     * These three views are swapped by setupUI and uploadImages, so at most the form or the
     * message is visible at a time.
     */
    private AppCompatTextView verifyMessage;
    private ProgressBar progressBar;
    private LinearLayout verifyContainer;

    /**
     * The permission code is matched in onRequestPermissionsResult, while the two picker codes are
     * matched in onActivityResult to decide which URI slot a pick fills.
     */
    private static final int PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 9001;
    private static final int SELECT_IMAGE1 = 9001;
    private static final int SELECT_IMAGE2 = 9002;

    /**
     * Bundle keys under which the two chosen URIs are saved and restored.
     */
    private static final String IMAGE_1_EXTRA = "image_1_extra";
    private static final String IMAGE_2_EXTRA = "image_2_extra";

    /**
     * Starts as the null controller and is replaced in createControllersView. An upload started
     * before then is handed to the null controller.
     */
    private UploadImageViewController uploadImageUIController = new NullUploadImageViewController();

    /**
     * Chosen image URIs. Both must be set before uploadImages goes on.
     */
    private Uri image1;
    private Uri image2;

    private AppCompatTextView nameFile1;
    private AppCompatTextView nameFile2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        verifyContainer = view.findViewById(R.id.verifyContainer);
        verifyMessage = view.findViewById(R.id.verifyMessage);
        progressBar = view.findViewById(R.id.verifyProgressBar);
        Button chooseImage1Button = view.findViewById(R.id.verify_choose_file1);
        chooseImage1Button.setOnClickListener(v -> getImageFromGallery(SELECT_IMAGE1));

        Button chooseImage2Button = view.findViewById(R.id.verify_choose_file2);
        chooseImage2Button.setOnClickListener(v -> getImageFromGallery(SELECT_IMAGE2));

        PokerButton button = view.findViewById(R.id.verify_upload_button);
        button.setOnClickListener(v -> {
            // Below Android M the permission is granted at install, so the check is skipped.
            // Otherwise a missing permission triggers a request, and the upload resumes in
            // onRequestPermissionsResult.
            if (!AndroidUtil.isAtLeastM() ||
                    ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {

                uploadImages();
            } else {
                requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
                        PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            }
        });

        nameFile1 =  view.findViewById(R.id.verify_file1_name);
        nameFile2 =  view.findViewById(R.id.verify_file2_name);

        // Restored after the name views are found, so the file names can be shown again. Without
        // saved state, the fields keep their current values.
        if (savedInstanceState != null) {
            this.image1 = savedInstanceState.getParcelable(IMAGE_1_EXTRA);
            this.image2 = savedInstanceState.getParcelable(IMAGE_2_EXTRA);
        }

        if (this.image1 != null) {
            nameFile1.setText(image1.getLastPathSegment());
        }

        if (this.image2 != null) {
            nameFile2.setText(image2.getLastPathSegment());
        }

        return view;
    }

    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.verify_layout;
    }

    @Override
    public void createControllersView(ScreenOrientation orientation, View view) {
        super.createControllersView(orientation, view);
        uploadImageUIController = StockViewController.Factory.create(new UploadImageViewController(), getStockActivity(), this, view);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the URIs lets the picked files survive recreation; onCreateView reads them back.
        outState.putParcelable(IMAGE_1_EXTRA, image1);
        outState.putParcelable(IMAGE_2_EXTRA, image2);
        super.onSaveInstanceState(outState);
    }

    private void uploadImages() {
        // Both images are required. With either missing, a toast asks for them and nothing is
        // sent.
        if (this.image1 == null || this.image2 == null) {
            PokerToast.showToast(
                    requireContext(),
                    getString(R.string.choose_images),
                    Toast.LENGTH_SHORT
            );

            return;
        }

        uploadImageUIController.startImageUpload(this.image1, this.image2);
        // Swaps the form for the waiting message and spinner, which stay until setupUI runs again
        // for a new status.
        verifyMessage.setVisibility(View.VISIBLE);
        verifyMessage.setText(R.string.uploading_image_wait);
        progressBar.setVisibility(View.VISIBLE);
        verifyContainer.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that returns a URI is taken, so a cancelled pick keeps the
        // earlier choice. The request code picks the slot, and any other code is ignored.
        if (resultCode == Activity.RESULT_OK && data.getData() != null) {
            if(requestCode == SELECT_IMAGE1) {
                this.image1 = data.getData();
                nameFile1.setText(this.image1.getLastPathSegment());
            } else if (requestCode == SELECT_IMAGE2) {
                this.image2 = data.getData();
                nameFile2.setText(this.image2.getLastPathSegment());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Granting resumes the upload the button started; a denial shows a toast
                    // instead.
                    uploadImages();
                } else {
                    PokerToast.showToast(
                            requireContext(),
                            getString(R.string.read_external_storage_permission_denied),
                            Toast.LENGTH_SHORT
                    );
                }
                return;
            }
        }
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // Reads the member status from the profile to choose the starting panel.
        setupUI(MemberStatus.getByValue(pokerData.getMemberProfile().getStatus()));
    }

    /**
     * UNVERIFIED shows the form. PENDING and VERIFIED hide it and show a fixed message with no
     * spinner. Any other value leaves the views as they are.
     */
    private void setupUI(MemberStatus memberStatus) {
        if (memberStatus == MemberStatus.UNVERIFIED) {
            verifyMessage.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            verifyContainer.setVisibility(View.VISIBLE);
        } else if (memberStatus == MemberStatus.PENDING) {
            verifyContainer.setVisibility(View.GONE);
            verifyMessage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            verifyMessage.setText(R.string.already_uploaded_waiting_for_approval);
        } else if (memberStatus == MemberStatus.VERIFIED) {
            verifyContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            verifyMessage.setVisibility(View.VISIBLE);
            verifyMessage.setText(R.string.profile_already_verified);
        }
    }

    private void getImageFromGallery(int requestCode) {
        // Opens the picker limited to images. The result returns to onActivityResult with the
        // given request code, which selects the slot.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void updateMemberStatus(MemberStatus status) {
        // Applies a status pushed after connection using the same rules as at startup.
        setupUI(status);
    }
}
