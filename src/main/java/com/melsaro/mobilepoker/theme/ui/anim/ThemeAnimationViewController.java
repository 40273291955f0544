/*
 * Plays randomly chosen theme GIFs at a random height on a repeating timer. updateData first stops
 * any previous cycle. It then loads every GIF listed for the given location and, if any loaded,
 * schedules the play task on a fresh single-thread scheduler. That task only posts the real work
 * to the main thread, where a GIF is picked, placed, shown and cleared once it completes. The
 * cached list also acts as the on/off switch: cancelAnimation empties it and shuts the scheduler
 * down.
 */
package com.melsaro.mobilepoker.theme.ui.anim;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melsaro.mobilepoker.ui.stockUI.StockViewController;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

public class ThemeAnimationViewController extends StockViewController<AnimationLocation> {

    /**
     * The first play runs 2 s after scheduling. Later runs start 5 s after the previous run
     * returns, and since a run only posts to the main thread, the gaps fall between posts, not
     * between animation endings.
     */
    private static final long START_DELAY = 2000;
    private static final long PLAY_DELAY = 5000;

    /**
     * Replaced in updateData because a shut-down executor cannot accept new tasks.
     */
    private ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
    private final ArrayList<GifDrawable> availableAnimations = new ArrayList<>();
    private ImageView animationView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs on the scheduler thread but touches views, so all of its work is posted to the main
     * looper. The empty check covers a post that was already queued when cancelAnimation cleared
     * the list.
     */
    private final Runnable animation = () -> mainHandler.post(() -> {
        if (availableAnimations.isEmpty()) {
            return;
        }

        GifDrawable animationDrawable = randomAnimation();
        moveAnimationViewToRandomPlace(animationDrawable.getIntrinsicHeight());
        animationView.setImageDrawable(animationDrawable);

        // On completion the listener detaches itself and the drawable is stopped and reset, so the
        // same cached GIF can be picked again, start from its first frame and carry a single
        // listener.
        animationDrawable.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopNumber) {
                animationDrawable.removeAnimationListener(this);
                animationView.setImageDrawable(null);
                animationDrawable.stop();
                animationDrawable.reset();
            }
        });
        animationDrawable.start();
    });

    @Override
    protected void initView() {
        animationView = new ImageView(context);

        FrameLayout wrapper = new FrameLayout(context);
        wrapper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        wrapper.addView(animationView);

        ((ViewGroup) rootView).addView(wrapper);
    }

    @Override
    public void updateData(AnimationLocation animationLocation) {
        cancelAnimation();

        executorService = Executors.newSingleThreadScheduledExecutor();

        // A null location leaves the fresh scheduler idle. The empty check passes here whenever
        // cancelAnimation has just cleared the list.
        if (animationLocation != null && availableAnimations.isEmpty()) {
            cacheAllAnimations(animationLocation);

            if (!availableAnimations.isEmpty()) {
                executorService.scheduleWithFixedDelay(animation, START_DELAY, PLAY_DELAY, TimeUnit.MILLISECONDS);
            }
        }
    }

    public void cancelAnimation() {
        availableAnimations.clear();
        executorService.shutdown();
    }

    private void cacheAllAnimations(AnimationLocation animationLocation) {
        List<String> animations = resources.getThemeAnimations(animationLocation);

        if (animations != null) {
            for (String name : animations) {
                availableAnimations.add(resources.getGifDrawable(name));
            }
        }

    }

    private GifDrawable randomAnimation() {
        Random random = new Random();
        return availableAnimations.get(random.nextInt(availableAnimations.size()));
    }

    private void moveAnimationViewToRandomPlace(int imageHeight) {
        Random random = new Random();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // The top margin is drawn from 0 up to display height minus image height, so the whole GIF
        // stays on screen; for example, a 1920 px display and a 300 px GIF give 0 to 1619. nextInt
        // throws unless the GIF is shorter than the display.
        int randomInt = random.nextInt(displayMetrics.heightPixels - imageHeight);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, randomInt, 0, 0);

        animationView.setLayoutParams(layoutParams);
    }
}
