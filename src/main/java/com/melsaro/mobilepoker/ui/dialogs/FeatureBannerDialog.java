/*
 * Shows a one-off feature announcement as a swipeable gallery of banner images, with a
 * description, a "don't show again" checkbox and a slider control for previous, next and close.
 * The handler and banner location arrive through the arguments bundle built by makeBundle. The
 * handler then supplies the banner content, the stored "don't show" flag and the image loading.
 * The slider and the ViewPager2 are kept in step both ways: slider buttons move the pager, and
 * page changes update the slider. Closing records the banner as shown for this session before
 * dismissing.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.FeatureBanner;
import com.melsaro.mobilepoker.feature_banner.FeatureBannerHandler;
import com.melsaro.mobilepoker.ui.lobby.SliderProgressView;
import com.melsaro.mobilepoker.ui.stockUI.StockDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.List;

public class FeatureBannerDialog extends StockDialogFragment {

    /**
     * Argument keys shared by makeBundle, which writes the values, and onDialogViewCreated, which
     * reads them back.
     */
    private static final String BANNER_UTIL_KEY = "BANNER_UTIL_KEY";
    private static final String BANNER_LOCATION_KEY = "BANNER_LOCATION_KEY";

    private FeatureBannerHandler featureBannerHandler;
    private FeatureBanner.FeatureBannerLocation location;

    /**
     * The result must be set as this fragment's arguments, and both values are required, because
     * onDialogViewCreated throws when either is absent.
     */
    public static Bundle makeBundle(FeatureBannerHandler featureBannerHandler, FeatureBanner.FeatureBannerLocation location) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BANNER_UTIL_KEY, featureBannerHandler);
        bundle.putSerializable(BANNER_LOCATION_KEY, location);
        return bundle;
    }

    @Override
    protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder builder, Bundle savedInstanceState) {
        // Back presses and outside touches cannot dismiss the dialog, so the slider's close button
        // is the only way out, and that path also marks the banner as shown.
        setCancelable(false);
        featureBannerHandler = (FeatureBannerHandler) getArguments().getSerializable(BANNER_UTIL_KEY);
        location = (FeatureBanner.FeatureBannerLocation) getArguments().getSerializable(BANNER_LOCATION_KEY);

        // Fails fast with both values in the message rather than failing later on a null handler
        // or location.
        if (featureBannerHandler == null || location == null) {
            throw new IllegalStateException("Data not provided: FeatureBannerUtil = " + featureBannerHandler + ",  location = " + location);
        }

        FeatureBanner featureBanner = featureBannerHandler.getFeatureBannerByLocation(location, getContext());

        ViewPager2 pager = dialogView.findViewById(R.id.feature_banner_viewpager);
        SliderProgressView sliderProgressView = dialogView.findViewById(R.id.slider_progress_view);
        PokerTextView descriptionTextView = dialogView.findViewById(R.id.banner_image_description);
        CheckBox dontShowAgain = dialogView.findViewById(R.id.dont_show_again);

        // One pager page per image URL in the banner, so the page count equals the banner list
        // size.
        pager.setAdapter(new ImagePagerAdapter(featureBanner.getBanners()));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                sliderProgressView.onSelectedPage(position);
            }
        });

        descriptionTextView.setText(featureBanner.getDescription());

        // The checkbox starts from the stored flag for this location, and every toggle is written
        // through at once, whether or not the dialog is then closed.
        dontShowAgain.setChecked(featureBannerHandler.isBannerDontShow(location));
        dontShowAgain.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            featureBannerHandler.putBannerDontShow(location, isChecked);
        });

        sliderProgressView.setupSlider(new SliderProgressView.ClickListener() {
            @Override
            public void onPreviousButtonClicked() {
                // Previous does nothing on the first page, so the index never goes below 0.
                if (pager.getCurrentItem() != 0) {
                    pager.setCurrentItem(pager.getCurrentItem() - 1);
                }
            }

            @Override
            public void onNextButtonClicked() {
                // Next only moves while a later page exists: with 3 banners it advances from page
                // 0 or 1, and on page 2 nothing happens.
                if (pager.getCurrentItem() < featureBanner.getBanners().size() - 1) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
            }

            @Override
            public void onCloseButtonClicked() {
                // The session flag is set before dismiss(), so the handler knows the banner was
                // seen even though the fragment is torn down immediately after.
                featureBannerHandler.setBannerShownInSession(featureBanner, location);
                dismiss();
            }
        }, featureBanner.getBanners().size());

        // With no pages the pager has nothing to select, so its callback never reports a page, and
        // the slider is given page 0 directly.
        if (featureBanner.getBanners().size() == 0) {
            sliderProgressView.onSelectedPage(0);
        }

        return builder.create();
    }

    @Override
    protected boolean showLogo() {
        return false;
    }

    @Override
    protected boolean showCloseButton() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.feature_banner_dialog_layout;
    }

    /**
     * Binds each page by handing the holder's ImageView and that position's URL to the handler,
     * which does the actual image loading.
     */
    private class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.ViewHolder> {

        private final List<String> images;

        public ImagePagerAdapter(List<String> images) {
            this.images = images;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feature_banner_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String imageUrl = images.get(position);
            featureBannerHandler.loadBannerImage(holder.imageView, imageUrl);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        /**
         * Looks up the banner ImageView once per inflated item, so binding does not search the
         * view tree again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private final ImageView imageView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.banner_image);
            }
        }
    }
}
