/*
 * Third step of the shine sequence. After the wobble, it makes the shine view visible and slides
 * it diagonally by a third of the flipped view's center coordinates, then hands over to
 * SlideOutEndListener to hide it.
 */
package app.achievement;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import app.sudoku.grid.animation.AnimationAdapter;
import app.ui.util.Flip3dAnimation;

import org.jetbrains.annotations.Nullable;

public final class WobbleEndListener extends AnimationAdapter {
    public final Flip3dAnimation wobble;
    public final ShineEndListener shineListener;

    public WobbleEndListener(Flip3dAnimation flip3dAnimation, ShineEndListener shineEndListener) {
        this.wobble = flip3dAnimation;
        this.shineListener = shineEndListener;
    }

    @Override
    public void onAnimationEnd(@Nullable Animation it) {
        this.wobble.setAnimationListener(null);
        this.shineListener.shine.setVisibility(View.VISIBLE);
        View view = this.shineListener.shine;
        ShineEndListener shineEndListener = this.shineListener;
        // Worked example: a 300 by 240 frame gives a center of 150, 120, so the shine moves from
        // (−50, 40) to (50, −40) relative to its own place. That is lower left to upper right, in
        // 250 ms.
        TranslateAnimation slide = new TranslateAnimation(-shineEndListener.centerX / 3, shineEndListener.centerX / 3, shineEndListener.centerY / 3, -shineEndListener.centerY / 3);
        slide.setInterpolator(new LinearInterpolator());
        slide.setDuration(250);
        slide.setAnimationListener(new SlideOutEndListener(slide, this));
        view.startAnimation(slide);
    }
}
