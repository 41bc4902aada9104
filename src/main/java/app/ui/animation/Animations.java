/*
 * Factory methods that build animations for one view and return them unstarted: looping spins,
 * scale and fade entrances, a keyframed pulse, bouncing springs, a circular reveal and a confetti
 * emitter. Most methods first set the view to its start values, so it shows that state during any
 * start delay. Starting each animation is left to the caller, and delays and durations are in
 * milliseconds.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.lorrafen.sudoku.R;
import app.ui.util2.ContextUtilsKt;

import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.github.jinatonic.confetti.ConfettiManager;
import com.google.android.material.circularreveal.CircularRevealCompat;
import com.google.android.material.circularreveal.CircularRevealWidget;

import java.util.Set;

public abstract class Animations {

    public static ValueAnimator spinCounterClockwise(View viewToAnimate, int delay, int duration) {
        // Rotation is reset first, so the view sits at 0 during the start delay and each run
        // begins from the same angle.
        viewToAnimate.setRotation(0);
        ValueAnimator animator = ObjectAnimator.ofFloat(viewToAnimate, View.ROTATION, 0, -360);
        // Loops until canceled; one cycle of duration ms is one full turn against the clock.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // With RESTART, the view keeps spinning in one direction each cycle instead of turning
        // back.
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        return animator;
    }

    public static ValueAnimator spinClockwise(View viewToAnimate, int delay, final int duration) {
        viewToAnimate.setRotation(0);
        // Same as spinCounterClockwise but from 0 to 360, so each cycle is one full clockwise
        // turn.
        ValueAnimator animator = ObjectAnimator.ofFloat(viewToAnimate, View.ROTATION, 0, 360);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    public static ValueAnimator scaleOut(View viewToAnimate, int delay, final int duration) {
        viewToAnimate.setScaleX(0);
        viewToAnimate.setScaleY(0);

        // Both axes grow from 0 to three times the laid-out size, and the view stays at scale 0,
        // and so unseen, until the delay ends.
        PropertyValuesHolder valuesHolderX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 3f);
        PropertyValuesHolder valuesHolderY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 3f);

        ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(viewToAnimate, valuesHolderX, valuesHolderY);

        animator.setStartDelay(delay);
        animator.setDuration(duration);

        return animator;
    }

    public static ValueAnimator fadeIn(View viewToAnimate, int delay, final int duration) {
        viewToAnimate.setAlpha(0);
        ValueAnimator animator = ObjectAnimator.ofFloat(viewToAnimate, View.ALPHA, 0, 1);
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    public static ValueAnimator fadeInScaleUp(View viewToAnimate, int delay, final int duration) {
        // Starting scale; the view grows from 80% to full size while it fades in from transparent.
        final float min2 = 0.8f;
        viewToAnimate.setAlpha(0);
        viewToAnimate.setScaleX(min2);
        viewToAnimate.setScaleY(min2);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, min2, 1);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, min2, 1);
        ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(viewToAnimate,
                alpha, scaleX, scaleY);
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    public static ValueAnimator pulse(View viewToAnimate, long delay, final int duration) {
        viewToAnimate.setScaleX(0);
        viewToAnimate.setScaleY(0);
        ValueAnimator pulseAnimator = new ObjectAnimator();
        // Each cycle turns the view from 0 to 60 degrees while its scale rises from 0 to full at
        // the halfway keyframe and falls back to 0, so every cycle starts and ends unseen.
        PropertyValuesHolder rotate = PropertyValuesHolder.ofFloat(View.ROTATION, 0, 60);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0, 0), Keyframe.ofFloat(.5f, 1), Keyframe.ofFloat(1, 0));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0, 0), Keyframe.ofFloat(.5f, 1), Keyframe.ofFloat(1, 0));
        pulseAnimator.setValues(rotate, scaleX, scaleY);
        // Repeats forever in the default restart mode; at the start of each cycle the rotation
        // jumps back to 0 while the view is at scale 0, so the jump cannot be seen.
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setStartDelay(delay);
        pulseAnimator.setDuration(duration);
        pulseAnimator.setTarget(viewToAnimate);
        return pulseAnimator;
    }

    public static SpringAnimation springRotate(final View view, final float startValue,
                                 final float endValue) {
        view.setRotation(startValue);
        // Damping 0.3 makes the view overshoot endValue and swing around it before settling; the
        // start velocity is dpToPx of 100 for this view's context, so it follows the screen's
        // density.
        SpringAnimation springAnimation = new SpringAnimation(view, androidx.dynamicanimation.animation.DynamicAnimation.ROTATION);
        springAnimation.setStartValue(startValue);
        SpringForce spring = new SpringForce(endValue);
        spring.setDampingRatio(0.3F);
        spring.setStiffness(100);
        springAnimation.setSpring(spring);
        springAnimation.setStartVelocity(ContextUtilsKt.dpToPx(view.getContext(), 100));
        return springAnimation;
    }

    public static SpringAnimation springDrop(final View view, final float endValue) {
        // Starts the view its own height plus 50 px above its laid-out slot, so a 200 px tall view
        // starts at -250; a view that has not been measured yet has height 0 and starts at -50.
        float startY = -view.getHeight() - 50;
        view.setTranslationY(startY);
        SpringAnimation springAnimation = new SpringAnimation(view, androidx.dynamicanimation.animation.DynamicAnimation.TRANSLATION_Y);
        springAnimation.setStartValue(startY);
        SpringForce spring = new SpringForce(endValue);
        // Damping 0.5 gives a smaller bounce than the rotation spring, and the large positive
        // start velocity sends the view downward at once.
        spring.setDampingRatio(0.5F);
        spring.setStiffness(100);
        springAnimation.setSpring(spring);
        springAnimation.setStartVelocity(ContextUtilsKt.dpToPx(view.getContext(), 2500));
        return springAnimation;
    }

    public static Set<SpringAnimation> springScaleBoth(final View view, float startValue,
                                         float endValue) {
        view.setScaleX(startValue);
        view.setScaleY(startValue);

        // The X and Y springs are separate animations with equal settings, so they stay in step
        // only if the caller starts both together.
        Set<SpringAnimation> animations = new androidx.collection.ArraySet<>();
        SpringAnimation animationScaleX = new SpringAnimation(view, androidx.dynamicanimation.animation.DynamicAnimation.SCALE_X);
        animationScaleX.setStartValue(startValue);
        SpringForce springX = new SpringForce(endValue);
        springX.setDampingRatio(0.3F);
        springX.setStiffness(100);
        animationScaleX.setSpring(springX);
        animations.add(animationScaleX);

        SpringAnimation animationScaleY = new SpringAnimation(view, androidx.dynamicanimation.animation.DynamicAnimation.SCALE_Y);
        animationScaleY.setStartValue(startValue);
        SpringForce springY = new SpringForce(endValue);
        springY.setDampingRatio(0.3F);
        springY.setStiffness(100);
        animationScaleY.setSpring(springY);
        animations.add(animationScaleY);
        return animations;
    }

    public static Animator circularReveal(View viewToAnimate, int delay, int duration) {
        int cx = viewToAnimate.getWidth() / 2;
        int cy = viewToAnimate.getHeight() / 2;
        // The radius reaches the corner farthest from the center, so the circle covers the whole
        // view: a 200 x 100 view gives hypot(100, 50), about 111.8.
        float finalRadius = (float) Math.hypot(
                Math.max(cx, viewToAnimate.getWidth() - cx),
                Math.max(cy, viewToAnimate.getHeight() - cy));

        // The view must also be of type CircularRevealWidget, or this cast throws ClassCastException.
        Animator animator = CircularRevealCompat.createCircularReveal((CircularRevealWidget) viewToAnimate, cx, cy, 0, finalRadius);
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    public static ConfettiManager createConfetti(ViewGroup viewWrapper) {
        Resources resources = viewWrapper.getResources();
        final int[] rainbowColors = resources.getIntArray(R.array.rainbow_colors);

        ConfettiManager confetti = com.github.jinatonic.confetti.CommonConfetti.rainingConfetti(viewWrapper,
                rainbowColors)
                .getConfettiManager();
        // No pieces appear at the start; confetti is then emitted at 20 per second for 8 seconds,
        // about 160 pieces, colored from the rainbow_colors array.
        confetti.setNumInitialCount(0);
        confetti.setEmissionDuration(8000L);
        confetti.setEmissionRate(20);
        return confetti;
    }
}
