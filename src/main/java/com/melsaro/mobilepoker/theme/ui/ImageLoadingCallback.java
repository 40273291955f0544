/*
 * A Glide request listener reduced to one abstract method, so callers can pass a lambda for the
 * success case.
 */
package com.melsaro.mobilepoker.theme.ui;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface ImageLoadingCallback extends RequestListener<Drawable> {

    /**
     * Returning false lets Glide handle the failure itself, for example by showing any error
     * placeholder set on the request.
     */
    @Override
    default boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    /**
     * Redeclared abstract so that it is the single method a lambda implements.
     */
    @Override
    boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource);
}
