/*
 * Loads remote and GIF images into views through Glide, picks images from device storage, encodes
 * bitmaps as Base64 and tints views grayscale. Remote URLs are built by plain concatenation of a
 * caller-given server base and a path, so the base must end with a separator. Every load starts
 * from glide or glideGif, and callers then add size caps, placeholders, crops or listeners. A pick
 * starts with openImagePicker, its result is read with getImageFromIntent, and getBase64FromImage
 * shrinks and encodes the bitmap.
 */
package com.melsaro.mobilepoker.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.core.controlers.EmoticonCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;

public class ImageUtil {

    private static final String TYPE_IMAGE = "image/*";

    /**
     * Request access to user's gallery images.
     */
    public static void openImagePicker(@NonNull final Activity activity, int requestCode) {
        // Does nothing when no installed app handles the intent; otherwise the result arrives in
        // the activity's onActivityResult under requestCode.
        Intent intent = getIntentForImagePicker();
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Retrieves an intent with default configuration used to choose an image from device's persistent storage.
     */
    public static Intent getIntentForImagePicker() {
        // ACTION_OPEN_DOCUMENT returns a document URI that getImageFromIntent can take a
        // persistable permission on, and CATEGORY_OPENABLE limits picks to content that opens as a
        // stream.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(TYPE_IMAGE);
        return intent;
    }

    /**
     * Retrieve Base64 string from the avatar image.
     *
     * @param avatar - the image
     * @return the Base64 string representation of the image.
     */
    public static String getBase64FromImage(final Bitmap avatar, int maxSizeInDp) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // scaleDown fits the image inside a square of maxSizeInDp converted to pixels, keeping the
        // aspect ratio; quality 100 keeps JPEG loss lowest, and Base64.DEFAULT wraps lines in the
        // output.
        Bitmap myBitmap = ImageUtil.scaleDown(avatar, AndroidUtil.dpToPx(maxSizeInDp), true);
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] bytes = outputStream.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }


    public static void setCompoundDrawableLeft(String url, TextView textView) {
        // Loads at 100x100 px and swaps only the start drawable, keeping the top, end and bottom
        // ones.
        int size = 100;
        glide(textView.getContext(), url).into(new CustomTarget<Drawable>(size, size) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Relative drawables are ordered start, top, end, bottom, so the new image lands
                // on the start side, which is the right side in right-to-left layouts.
                Drawable[] compoundDrawables = textView.getCompoundDrawablesRelative();
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(resource, compoundDrawables[1],
                        compoundDrawables[2], compoundDrawables[3]);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * Gets bitmap value from intent.
     *
     * @param activity CompatActivity.
     * @param data     intent data.
     * @return bitmap
     */
    public static Bitmap getImageFromIntent(@NonNull final AppCompatActivity activity, @NonNull final Intent data) {
        // Returns null both when the result carries no URI and when decoding fails with
        // IOException, logging each case.
        final Uri uri = data.getData();
        if (uri == null) {
            PokerLog.e("bitmap URI is null!", "");
            return null;
        }

        try {
            // Keeps read and write access to the URI across app restarts, then decodes the
            // full-size bitmap.
            activity.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            return MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
        } catch (IOException e) {
            PokerLog.e("Get bitmap URI: ", uri.toString());
            return null;
        }
    }

    /**
     * themeName is a URL prefix with no separator inserted: "base/" plus "table.png" gives
     * "base/table.png".
     */
    public static void setThemeImage(@NonNull final ImageView imageView, final String imageName, final String themeName, RequestListener<Drawable> requestListener) {
        String url = themeName + imageName;
        setImage(imageView, url, requestListener);
    }


    public static void setCasinoImage(@NonNull final ImageView imageView, final String url, RequestListener<Drawable> requestListener) {
        setImage(imageView, url, requestListener);
    }

    public static void setContactImage(@NonNull final ImageView imageView, final String url, RequestListener<Drawable> requestListener) {
        setImage(imageView, url, requestListener);
    }

    /**
     * requestListener may be null, as the two-argument overload passes.
     */
    private static void setImage(@NonNull final ImageView imageView, final String url, RequestListener<Drawable> requestListener) {
        glide(imageView.getContext(), url).listener(requestListener).into(imageView);
    }

    public static void setImage(@NonNull final ImageView imageView, final String url) {
        setImage(imageView, url, null);
    }

    public static void setClubImage(final String avatarPath, @NonNull final ImageView imageView, String themeName) {
        String url = themeName + avatarPath;
        // Decodes at 64 dp square and shows the default avatar until the load finishes.
        glide(imageView.getContext(), url).apply(new RequestOptions().override(AndroidUtil.dpToPx(64), AndroidUtil.dpToPx(64))).placeholder(R.drawable.avatar_default).into(imageView);
    }

    public static void setAvatarImage(final String file, @NonNull String themeName, @NonNull final ImageView imageView, Drawable defaultImage) {
        setAvatarImage(file, themeName, imageView, defaultImage, true);
    }

    public static void setFlagImage(final String countryName, @NonNull String themeName, @NonNull final ImageView imageView) {
        // "United Kingdom" becomes "united_kingdom", giving themeName +
        // "_images/_flags/united_kingdom.png"; Locale.ROOT keeps lowercasing independent of device
        // language. Null or empty names load nothing and leave the current image.
        if (TextUtils.isEmpty(countryName))
            return;
        String country = countryName.toLowerCase(Locale.ROOT);
        country = country.replace(" ", "_");
        // From the server's own address (themeName), as the avatars are.
        String uri = themeName.concat("_images/_flags/").concat(country).concat(".png");

        setImage(imageView, uri);
    }

    /**
     * Call this method to set user's avatar image.
     *
     * @param file                - user's avatar file id.
     * @param url                 - base server url.
     * @param imageView           - target.
     * @param defaultImage        - default image.
     * @param applyDefaultTransfo - apply default size transformation if set to true.
     */
    public static void setAvatarImage(final String file, @NonNull String url, ImageView imageView, Drawable defaultImage, boolean applyDefaultTransfo) {
        // With a file id the URL is url + "avatar/" + file, shown circle-cropped over the
        // placeholder; without one the default drawable is set directly, or the view is left
        // untouched when that is null too.
        if (!TextUtils.isEmpty(file)) {
            url += "avatar/" + file;

            // The application context ties the request to the app's lifecycle rather than to the
            // view's activity or fragment.
            RequestBuilder<Drawable> b = glide(imageView.getContext().getApplicationContext(), url).transform(new CircleCrop())
                    .placeholder(defaultImage);
            if (applyDefaultTransfo) {
                // Caps decoding at 64 dp square; the four-argument overload always turns this on.
                b = b.apply(new RequestOptions().override(AndroidUtil.dpToPx(64), AndroidUtil.dpToPx(64)));
            }
            b.into(imageView);
        } else if (defaultImage != null) {
            imageView.setImageDrawable(defaultImage);
        }
    }

    /**
     * Same URL rule without crop, placeholder or size cap; an empty file id leaves the view as it
     * is.
     */
    public static void setAvatarImage(final String file, @NonNull String url, ImageView imageView) {
        if (!TextUtils.isEmpty(file)) {
            url += "avatar/" + file;
            glide(imageView.getContext(), url).into(imageView);
        }
    }

    /**
     * Scale down bitmap to be less than max size.
     *
     * @param realImage     bitmap image
     * @param maxImageSize  image max size
     * @param filter        is filtered
     * @return scaled bitmap
     */
    private static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
        // The smaller ratio makes the longer side exactly maxImageSize, and a smaller source is
        // enlarged. Example: 2000x1000 px with 200 px gives ratio 0.1 and 200x100.
        float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        return Bitmap.createScaledBitmap(realImage, width, height, filter);
    }

    public static void setBlackWhiteFilter(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes all color; clearFilter restores the original colors.
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        view.setColorFilter(filter);
    }

    public static void clearFilter(ImageView view) {
        view.clearColorFilter();
    }

    public static void setGifImage(@NonNull final ImageView view, Context context, String url) {
        // A null context returns without loading; a failed load shows close_icon.
        if (context == null)
            return;
        glideGif(context, url).error(R.drawable.close_icon).into(view);
    }

    public static void setGifImage(@NonNull final ImageView view, Context context, String url, EmoticonCallback emoticonCallback) {
        // The URL is lowercased with the default locale before loading. Both callbacks return
        // false, so Glide still updates the view itself, showing the GIF or the failure as usual.
        glideGif(context, url.toLowerCase()).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                if (emoticonCallback != null) {
                    emoticonCallback.onEmoticonGifLoadFailed();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                if (emoticonCallback != null) {
                    emoticonCallback.onEmoticonGifStarted(resource);
                }
                return false;
            }
        }).into(view);
    }

    private static RequestBuilder<Drawable> glide(Context context, String url) {
        // DiskCacheStrategy.ALL stores both the downloaded data and the decoded, transformed
        // results.
        return Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    private static RequestBuilder<GifDrawable> glideGif(Context context, String url) {
        return Glide.with(context).asGif().load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }
}
