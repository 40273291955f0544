package com.melsaro.mobilepoker.theme;

import android.graphics.drawable.Drawable;
import android.view.InflateException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test environment, registered in robolectric.properties. ThemeManager is built with the public
 * Resources(AssetManager, DisplayMetrics, Configuration) constructor, which gives its drawable
 * inflater the system class loader. On a device that loader holds the framework, so framework
 * drawables named by class (the default ProgressBar spinner's AnimationScaleListDrawable) inflate;
 * under Robolectric the framework lives in the sandbox's loader instead. This loads them there.
 */
@Implements(className = "android.graphics.drawable.DrawableInflater", isInAndroidSdk = false)
public class FrameworkDrawableInflaterShadow {

    @Implementation
    protected Drawable inflateFromClass(String className) {
        try {
            return Drawable.class.getClassLoader().loadClass(className).asSubclass(Drawable.class)
                    .getConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new InflateException("Class is not a Drawable " + className, e);
        }
    }
}
