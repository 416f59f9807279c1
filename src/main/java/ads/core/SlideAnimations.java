/*
 * Builds slide-in animations for ad views. RANDOM first resolves to one of the four slide
 * directions. Plain slides accelerate over 800 ms, and bounce slides use SlideBounceInterpolator
 * over 1500 ms.
 */
package ads.core;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import java.util.Random;

public class SlideAnimations {

    public  final static AdAnimation[] directions = {
        AdAnimation.FROM_LEFT,
        AdAnimation.FROM_RIGHT,
        AdAnimation.FROM_LEFT_BOUNCE,
        AdAnimation.FROM_RIGHT_BOUNCE
    };
    public final static Random random = new Random();

    public static Animation create(AdAnimation direction) {
        if (direction == AdAnimation.RANDOM) {
            // Picks each of the four directions with equal chance, so RANDOM never gives NONE or
            // null.
            direction = directions[random.nextInt(directions.length)];
        }

        switch (direction) {
            case FROM_LEFT:
                return slideInFromLeft(new AccelerateInterpolator(), 800);
            case FROM_RIGHT:
                return slideInFromRight(new AccelerateInterpolator(), 800);
            case FROM_LEFT_BOUNCE:
                return slideInFromLeft(new SlideBounceInterpolator(), 1500);
            case FROM_RIGHT_BOUNCE:
                return slideInFromRight(new SlideBounceInterpolator(), 1500);
        }

        // NONE and any other unlisted value return null, so callers must handle a null result.
        return null;
    }

    public static Animation slideInFromLeft(Interpolator interpolator, int duration) {
        // The view starts one parent width to the left and ends in
        // its own place, with y unchanged.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);

        animation.setDuration(duration);
        animation.setInterpolator(interpolator);
        return animation;
    }

    public  static Animation slideInFromRight(Interpolator interpolator, int duration) {
        // The mirror of slideInFromLeft: the view starts one parent width to the right.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setDuration(duration);
        animation.setInterpolator(interpolator);

        return animation;
    }

}
