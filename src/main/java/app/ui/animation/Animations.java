package app.ui.animation;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import app.res.ArrayIds;
import app.ui.util2.ContextUtilsKt;

import g.m.a.d;
import g.m.a.e_2;

import h.j.a.a.b;
import h.k.b.f.w.a;
import h.k.b.f.w.c;

import java.util.Set;

public abstract class Animations {

    public static ValueAnimator spinCounterClockwise(View viewToAnimate, int delay, int duration) {
        // The rotation is reset so the first frame matches the animator's start value and does not
        // jump.
        viewToAnimate.setRotation(0);
        ValueAnimator animator = ObjectAnimator.ofFloat(viewToAnimate, View.ROTATION, 0, -360);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // With REVERSE, the view turns to -360 and then back each cycle instead of spinning on in
        // one direction.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        return animator;
    }

    public static ValueAnimator spinClockwise(View viewToAnimate, int delay, final int duration) {
        viewToAnimate.setRotation(0);
        ValueAnimator animator = ObjectAnimator.ofFloat(viewToAnimate, View.ROTATION, 0, 360);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    public static ValueAnimator scaleOut(View viewToAnimate, int delay, final int duration) {
        // The view starts invisible at scale 0 and ends at three times its size.
        viewToAnimate.setScaleX(0);
        viewToAnimate.setScaleY(0);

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
        // The view grows from 80 percent to full size while fading in, so the scale change stays
        // subtle.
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
        PropertyValuesHolder rotate = PropertyValuesHolder.ofFloat(View.ROTATION, 0, 60);
        // Scale peaks at 1 halfway through each cycle and returns to 0. With the default RESTART
        // mode, rotation jumps back from 60 to 0 on every repeat.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0, 0), Keyframe.ofFloat(.5f, 1), Keyframe.ofFloat(1, 0));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0, 0), Keyframe.ofFloat(.5f, 1), Keyframe.ofFloat(1, 0));
        pulseAnimator.setValues(rotate, scaleX, scaleY);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setStartDelay(delay);
        pulseAnimator.setDuration(duration);
        pulseAnimator.setTarget(viewToAnimate);
        return pulseAnimator;
    }

    public static d springRotate(final View view, final float startValue,
                                 final float endValue) {
        // The view is moved to the start value first, so it does not show its old rotation before
        // the spring runs.
        view.setRotation(startValue);
        d springAnimation = new d(view, g.m.a.b.o);
        springAnimation.h(startValue);
        e_2 spring = new e_2(endValue);
        spring.d(0.3F);
        spring.f(100);
        springAnimation.o(spring);
        springAnimation.i(ContextUtilsKt.dpToPx(view.getContext(), 100));
        return springAnimation;
    }

    public static d springDrop(final View view, final float endValue) {
        // This places the view fully above its resting spot plus a 50 px margin. With a height of
        // 200 the start is -250. Before layout the height is 0, so the start is -50.
        float startY = -view.getHeight() - 50;
        view.setTranslationY(startY);
        d springAnimation = new d(view, g.m.a.b.r);
        springAnimation.h(startY);
        e_2 spring = new e_2(endValue);
        spring.d(0.5F);
        spring.f(100);
        springAnimation.o(spring);
        springAnimation.i(ContextUtilsKt.dpToPx(view.getContext(), 2500));
        return springAnimation;
    }

    public static Set<d> springScaleBoth(final View view, float startValue,
                                         float endValue) {
        // Both axes are set before the two separate springs are built, so the view starts
        // uniformly scaled.
        view.setScaleX(startValue);
        view.setScaleY(startValue);

        Set<d> animations = new g.f.b<>();
        d animationScaleX = new d(view, g.m.a.b.m);
        animationScaleX.h(startValue);
        e_2 springX = new e_2(endValue);
        springX.d(0.3F);
        springX.f(100);
        animationScaleX.o(springX);
        animations.add(animationScaleX);

        d animationScaleY = new d(view, g.m.a.b.n);
        animationScaleY.h(startValue);
        e_2 springY = new e_2(endValue);
        springY.d(0.3F);
        springY.f(100);
        animationScaleY.o(springY);
        animations.add(animationScaleY);
        return animations;
    }

    public static Animator circularReveal(View viewToAnimate, int delay, int duration) {
        int cx = (viewToAnimate.getLeft() + viewToAnimate.getRight()) / 2;
        int cy = (viewToAnimate.getTop() + viewToAnimate.getBottom()) / 2;
        // This is the distance to the farther edge on each axis. For example, cx 50 with width 100
        // and cy 50 with height 200 gives hypot(50, 150), about 158.
        float finalRadius = (float) Math.hypot(
                Math.max(cx, viewToAnimate.getWidth() - cx),
                Math.max(cy, viewToAnimate.getHeight() - cy));

        // The view must also be of type c, or this cast throws ClassCastException.
        Animator animator = a.b((c) viewToAnimate, cx, cy, 0, finalRadius);
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    public static b createConfetti(ViewGroup viewWrapper) {
        Resources resources = viewWrapper.getResources();
        // Confetti colors come from a resource int array, not from code.
        final int[] rainbowColors = resources.getIntArray(ArrayIds.RAINBOW_COLORS);

        b confetti = h.j.a.a.a.e(viewWrapper,
                rainbowColors)
                .c();
        confetti.s(0);
        confetti.p(8000L);
        confetti.q(20);
        return confetti;
    }
}
