/*
 * Last step of the shine sequence. After the shine's diagonal slide ends, it detaches itself and
 * hides the shine view, which it reaches through WobbleEndListener's ShineEndListener.
 */
package app.achievement;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.sudoku.grid.animation.AnimationAdapter;

import org.jetbrains.annotations.Nullable;

public final class SlideOutEndListener extends AnimationAdapter {
    public final TranslateAnimation slide;
    public final WobbleEndListener wobbleListener;

    public SlideOutEndListener(TranslateAnimation translateAnimation, WobbleEndListener wobbleEndListener) {
        this.slide = translateAnimation;
        this.wobbleListener = wobbleEndListener;
    }

    @Override
    public void onAnimationEnd(@Nullable Animation it) {
        this.slide.setAnimationListener(null);
        // GONE keeps the shine off screen once its slide has ended; WobbleEndListener made it
        // VISIBLE only for the slide.
        this.wobbleListener.shineListener.shine.setVisibility(View.GONE);
    }
}
