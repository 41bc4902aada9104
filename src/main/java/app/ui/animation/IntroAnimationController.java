/*
 * Plays an intro on one root view: a fade and circular reveal, trophy and board entrances, two
 * stars that grow and then spin in opposite directions, six pulsing circles, three steps that drop
 * in on springs, and confetti. The timed animators run in one AnimatorSet, while the springs and
 * the confetti are started by Handler posts on the main thread. startAnimations calls
 * stopAnimations first, so a restart does not stack runs. The layout must hold every id this class
 * looks up.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.res.ResourceIds2;

import androidx.dynamicanimation.animation.SpringAnimation;

import com.github.jinatonic.confetti.ConfettiManager;

public class IntroAnimationController {

    public Handler handler;
    /**
     * Order matters, because the spring of the third entry triggers onEnd.
     */
    public int[] stepIds = new int[]{ResourceIds2.step1, ResourceIds2.step2,
            ResourceIds2.step3};
    public int[] spinIds = new int[]{ResourceIds2.star1, ResourceIds2.star2};
    /**
     * Holds each step's laid-out translationY, keyed by its id and read once in the constructor,
     * because springDrop overwrites the translation before it animates back to it.
     */
    public SparseArray<Float> translationYs;
    public ConfettiManager confetti;
    public View rootView;
    public AnimatorSet animatorSet;

    public IntroAnimationController(final View widgetView) {
        this.rootView = widgetView;
        this.handler = new Handler(Looper.getMainLooper());
        this.translationYs = new SparseArray<>();
        for (int stepId : stepIds) {
            View findViewById = rootView.findViewById(stepId);
            float translationY = findViewById.getTranslationY();
            translationYs.put(stepId, translationY);
        }
    }

    private void startConfetti() {
        confetti = Animations.createConfetti((ViewGroup) rootView.findViewById(ResourceIds2.confettiContainer));
        confetti.animate();
    }

    public void stopAnimations() {
        // A null token removes every pending callback, including the delayed spring and confetti
        // starts.
        handler.removeCallbacksAndMessages(null);
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        if (confetti != null) {
            confetti.terminate();
        }
    }

    public void onConfigurationChanged(Configuration config) {
        // Only the confetti is ended here; the animator set and any running springs continue.
        if (confetti != null) {
            confetti.terminate();
        }
    }

    public void startAnimations() {
        stopAnimations();

        ValueAnimator fadeInRoot = Animations.fadeIn(rootView, 0, 600);

        Animator reveal = Animations.circularReveal(rootView.findViewById(ResourceIds2.revealView), 0, 500);

        ValueAnimator scaleUpTrophy = Animations.fadeInScaleUp(rootView.findViewById(ResourceIds2.trophy), 700, 500);

        ValueAnimator scaleUpBoard = Animations.fadeInScaleUp(rootView.findViewById(ResourceIds2.board), 700, 500);

        // One drop spring per step, each settling at the translation recorded in the constructor;
        // the handler starts them later.
        SpringAnimation[] springSteps = new SpringAnimation[stepIds.length];
        for (int i = 0; i < stepIds.length; i++) {
            int stepId = stepIds[i];
            SpringAnimation anim = Animations.springDrop(rootView.findViewById(stepId),
                    translationYs.get(stepId));
            springSteps[i] = anim;
        }
        springSteps[2].addEndListener((animation, canceled, value, velocity) -> onSpringEnd(animation, canceled, value, velocity));

        ImageView[] circles = getCircleViews();
        ValueAnimator[] scaleAnimators = new ValueAnimator[circles.length];
        for (int i = 0; i < circles.length; i++) {
            // Staggered starts of 667, 1667 and so on up to 5667 ms for the sixth circle, each
            // then pulsing in 3000 ms cycles.
            scaleAnimators[i] = Animations.pulse(circles[i], 667 + i * 1000, 3000);
        }

        this.animatorSet = new AnimatorSet();

        ValueAnimator scaleOutStar1 = Animations.scaleOut(rootView.findViewById(spinIds[0]), 500, 1000);

        ValueAnimator scaleOutStar2 = Animations.scaleOut(rootView.findViewById(spinIds[1]), 500, 1000);

        // Spinning begins at 1000 ms, while the 500 ms-delayed scale-out is still running. Each 36
        // s cycle is one full turn, and each turn goes on in the same direction.
        ValueAnimator spinClockwiseStar = Animations.spinClockwise(rootView.findViewById(spinIds[0]), 1000, 36000);

        ValueAnimator spinCounterClockwiseStar = Animations.spinCounterClockwise(rootView.findViewById(spinIds[1]), 1000, 36000);


        // Exactly six pulse animators are listed, matching the six views that getCircleViews
        // returns.
        animatorSet.playTogether(reveal,
                fadeInRoot,
                scaleUpTrophy,
                scaleUpBoard,
                spinClockwiseStar,
                spinCounterClockwiseStar,
                scaleOutStar1,
                scaleOutStar2,
                scaleAnimators[0],
                scaleAnimators[1],
                scaleAnimators[2],
                scaleAnimators[3],
                scaleAnimators[4],
                scaleAnimators[5]
        );
        // Applied to every child animator, so the fades, scales and spins all run at constant
        // speed in place of their default easing.
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();

        // Handler delays count from this post, so the drops start 1000, 1100 and 1200 ms in,
        // alongside the star spins.
        handler.postDelayed(springSteps[0]::start, 1000);
        handler.postDelayed(springSteps[1]::start, 1100);
        handler.postDelayed(springSteps[2]::start, 1200);

        handler.postDelayed(() -> startConfetti(), 1000);
    }

    public void onEnd() {

    }

    /**
     * Runs when the third step's spring ends, canceled or not, and forwards to onEnd, which is
     * empty here but public and can be overridden.
     */
    private void onSpringEnd(androidx.dynamicanimation.animation.DynamicAnimation animation, boolean canceled, float value, float velocity) {
        onEnd();
    }

    public final ImageView[] getCircleViews() {
        ImageView tl = (ImageView) rootView.findViewById(ResourceIds2.circle1);
        ImageView tr = (ImageView) rootView.findViewById(ResourceIds2.circle2);
        ImageView tm = (ImageView) rootView.findViewById(ResourceIds2.circle3);
        ImageView bt = (ImageView) rootView.findViewById(ResourceIds2.circle4);
        ImageView br = (ImageView) rootView.findViewById(ResourceIds2.circle5);
        ImageView bl = (ImageView) rootView.findViewById(ResourceIds2.circle6);
        return new ImageView[]{tl, tr, tm, bt, br, bl};
    }
}
