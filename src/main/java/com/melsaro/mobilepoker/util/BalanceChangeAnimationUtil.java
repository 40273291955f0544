/*
 * Shows a brief floating label with the change between a player's table balance and a newly
 * received balance. Gains are green with a plus sign and losses red. The label drifts, fades out
 * and then hides itself.
 */
package com.melsaro.mobilepoker.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.annotation.ColorRes;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class BalanceChangeAnimationUtil {
  public static void animateBalanceChanged(String inTableBalance,
                                           PlayerBalanceData balanceData,
                                           PokerTextView balanceChangedTextView,
                                           long duration) {
    try {
      // A non-numeric inTableBalance ends in the NumberFormatException handler below, so nothing
      // is shown.
      final long inTableValue = Long.parseLong(inTableBalance);

      final long difference = balanceData.getValue() - inTableValue;

      // Equal balances leave the label untouched.
      if (difference != 0) {
        final Context context = balanceChangedTextView.getContext();
        @ColorRes int color = difference > 0 ? android.R.color.holo_green_light
            : android.R.color.holo_red_light;
        // Gains move the label up 100 px and losses move it down. For example, a table balance of
        // 500 and a new value of 450 give -50: red text, no plus prefix, moving down.
        int delta = difference > 0 ? -100 : 100;

        String value = difference > 0 ? "+" : "";

        balanceChangedTextView.setTextColor(context.getResources().getColor(color));
        balanceChangedTextView.setVisibility(View.VISIBLE);
        balanceChangedTextView.setAlpha(1f);
        balanceChangedTextView.setText(value + FormattingUtil.getFormattedValue(difference));

        // With a shared interpolator, the duration set on the set applies to both the move and the
        // fade.
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
            Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, delta);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {

          @Override
          public void onAnimationStart(Animation animation) {

          }

          @Override
          public void onAnimationRepeat(Animation animation) {

          }

          @Override
          public void onAnimationEnd(Animation animation) {
            // The listener sits on the translate animation, which ends together with the fade, and
            // hides the faded label.
            balanceChangedTextView.setVisibility(View.GONE);
          }
        });

        AlphaAnimation alphaAnim = new AlphaAnimation(1f, 0f);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnim);
        animationSet.setDuration(duration);
        balanceChangedTextView.startAnimation(animationSet);
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
  }
}
