/*
 * Static builders for tutorial pointer animations. playPulse scales a view down to 90% and back
 * using two chained sets. moveTo slides a view between the centres of two other views and can fade
 * it in. The returned AnimatorSets are not started, so callers must call start. The centre helpers
 * read each view's position and size when the set is built, so the views should already be laid
 * out. The companion methods taking a mask fill in defaults for the arguments whose bits are set.
 */
package app.tutorial2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PointerAnimations {

        /**
         * Shrinks [pointerView] and scales it back like a press; [onEnd] runs after shrinking,
         * [onStart] after scaling back.
         */
        @NotNull
        public static final AnimatorSet playPulse(@NotNull View pointerView,
                                            @Nullable Function0<Unit> onEnd,
                                            @Nullable Function0<Unit> onStart,
                                            long startDelay, long duration) {
            // Shrink half: both axes animate from 1.0 to 0.9 together.
            AnimatorSet toSmaller = new AnimatorSet();
            toSmaller.playTogether(new Animator[]{(Animator)((Animator)ObjectAnimator.ofFloat(pointerView, View.SCALE_X, new float[]{1.0F, 0.9F})), (Animator)((Animator)ObjectAnimator.ofFloat(pointerView, View.SCALE_Y, new float[]{1.0F, 0.9F}))});
           // Only the end hook does anything. By the Animator contract a cancelled set also
           // reaches onAnimationEnd, so onEnd runs on cancel too.
           toSmaller.addListener(new Animator.AnimatorListener() {
                public void onAnimationEnd(@NotNull Animator animator) {
                    Function0<Unit> callback = onEnd;
                    if (callback != null) {
                        callback.invoke();
                    }
                }

                public void onAnimationCancel(@NotNull Animator animator) {
                }

                public void onAnimationRepeat(@NotNull Animator animator) {
                }

                public void onAnimationStart(@NotNull Animator animator) {
                }
            });
            // The start delay is set only on the shrink half. The grow half follows straight away,
            // so a full pulse takes startDelay plus twice the duration; with the defaults that is
            // 400 + 2 × 200 = 800 ms.
            toSmaller.setStartDelay(startDelay);
            toSmaller.setDuration(duration);
            AnimatorSet toOriginal = new AnimatorSet();
            toOriginal.playTogether(new Animator[]{(Animator)((Animator)ObjectAnimator.ofFloat(pointerView, View.SCALE_X, new float[]{0.9F, 1.0F})), (Animator)((Animator)ObjectAnimator.ofFloat(pointerView, View.SCALE_Y, new float[]{0.9F, 1.0F}))});
            toOriginal.addListener(new Animator.AnimatorListener() {
                public void onAnimationEnd(@NotNull Animator animator) {
                    Function0<Unit> callback = onStart;
                    if (callback != null) {
                        callback.invoke();
                    }
                }

                public void onAnimationCancel(@NotNull Animator animator) {
                }

                public void onAnimationRepeat(@NotNull Animator animator) {
                }

                public void onAnimationStart(@NotNull Animator animator) {
                }
            });
            toOriginal.setDuration(duration);
            AnimatorSet result = new AnimatorSet();
            // Plays the shrink half and then the grow half, in that order.
            result.playSequentially(new Animator[]{(Animator)toSmaller, (Animator)toOriginal});
            return result;
        }

        /** Fills in the defaults for the arguments flagged in [mask]. */
        public static AnimatorSet playPulse$default(
                View pointerView,
                Function0 onEnd,
                Function0 onStart,
                long startDelay,
                long duration,
                int mask,
                Object obj) {
            // Bit 2 nulls onEnd, bit 4 nulls onStart, bit 8 uses a 400 ms delay and bit 0x10 a 200
            // ms duration. Bit 1 is not checked, so pointerView always passes through and obj is
            // ignored. Example: mask 0x18 keeps both callbacks and uses delay 400 and duration
            // 200.
            return playPulse(pointerView,
                    (mask & 2) != 0 ? null : onEnd,
                    (mask & 4) != 0 ? null : onStart,
                    (mask & 8) != 0 ? 400L : startDelay,
                    (mask & 0x10) != 0 ? 200L : duration);
        }



    /**
     * Moves [movingView] from the centre of [targetFrom] to the centre of [targetTo];
     * if [fade] is true the moving view also fades in.
     */
    @NotNull
    public static final AnimatorSet
    moveTo(@NotNull View movingView,
           @NotNull View targetTo,
           @NotNull View targetFrom,
           boolean fade,
           long duration,
           long delay) {
        AnimatorSet animatorSet = new AnimatorSet();
        // View.X and View.Y set the view's left and top edges. The moving view's top-left corner,
        // not its centre, therefore travels from the centre of targetFrom to the centre of
        // targetTo.
        animatorSet.playTogether(new Animator[]{
                (Animator)ObjectAnimator.ofFloat(movingView, View.X, new float[]{centerX(targetFrom), centerX(targetTo)}),
                (Animator)ObjectAnimator.ofFloat(movingView, View.Y, new float[]{centerY(targetFrom), centerY(targetTo)})});
        if (fade) {
            // A second playTogether adds the alpha animator to the same set, so the fade runs
            // alongside the motion and takes the duration set below.
            animatorSet.playTogether(new Animator[]{(Animator)ObjectAnimator.ofFloat(movingView, View.ALPHA, new float[]{0.0F, 1.0F})});
        }

        animatorSet.addListener(new Animator.AnimatorListener() {
            public void onAnimationEnd(@NotNull Animator animator) {
                // Pins alpha at 1 when the set ends, which also happens after a cancel.
                if (fade) {
                    movingView.setAlpha(1.0F);
                }

            }

            public void onAnimationCancel(@NotNull Animator animator) {
            }

            public void onAnimationRepeat(@NotNull Animator animator) {
            }

            public void onAnimationStart(@NotNull Animator animator) {
            }
        });
        // The duration and interpolator set on the set override those of every child, and the
        // start delay holds all of them back together.
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(delay);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    /** Fills in the defaults for the arguments flagged in [mask]. */
    public static AnimatorSet moveTo$default(View movingView, View targetTo, View targetFrom, boolean fade, long duration, long delay, int mask, Object obj) {
        // Bit 4 starts the view from its own centre, bit 8 forces the fade on, bit 0x10 uses 300
        // ms and bit 0x20 an 800 ms delay. Bits 1 and 2 are not checked. Example: mask 0x3C moves
        // the view from its own centre with a fade, lasting 300 ms after an 800 ms delay.
        return moveTo(movingView,
                targetTo,
                (mask & 4) != 0 ? movingView : targetFrom,
                (mask & 8) != 0 ? true : fade,
                (mask & 0x10) != 0 ? 300L : duration,
                (mask & 0x20) != 0 ? 800L : delay);
    }

    /**
     * Halving uses integer division before the cast: a width of 101 gives 50, so the centre is x +
     * 50.
     */
    public static final float centerX(@NotNull View view) {
        return view.getX() + (float)(view.getWidth() / 2);
    }

    /**
     * Integer halving as in centerX: a height of 7 adds 3 to y.
     */
    public static final float centerY(@NotNull View view) {
        return view.getY() + (float)(view.getHeight() / 2);
    }
}
