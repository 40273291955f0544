/*
 * Does nothing on every call: no view is built, no animations are loaded or scheduled, and
 * cancelling has no effect.
 */
package com.melsaro.mobilepoker.theme.ui.anim;

public class NullThemeAnimationViewController extends ThemeAnimationViewController {

    @Override
    protected void initView() {

    }

    @Override
    public void updateData(AnimationLocation animationLocation) {

    }

    @Override
    public void cancelAnimation() {

    }
}
