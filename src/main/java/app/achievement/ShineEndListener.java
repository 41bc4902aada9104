/*
 * Second step of the shine sequence begun by AchievementViewsKt.startShineAnimation. When the flip
 * ends, it plays a shorter wobble the opposite way on the same view and passes itself to
 * WobbleEndListener. The pivot and shine view stored here are read later by WobbleEndListener and
 * SlideOutEndListener.
 */
package app.achievement;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import app.sudoku.grid.animation.AnimationAdapter;
import app.ui.util.Flip3dAnimation;

import org.jetbrains.annotations.Nullable;

public final class ShineEndListener extends AnimationAdapter {
    public final Flip3dAnimation flip;
    public final float centerX;
    public final float centerY;
    public final View shine;
    public final View view;

    public ShineEndListener(Flip3dAnimation flip3dAnimation, View view, float f, float f2, View view2) {
        this.flip = flip3dAnimation;
        this.view = view;
        this.centerX = f;
        this.centerY = f2;
        this.shine = view2;
    }

    @Override
    public void onAnimationEnd(@Nullable Animation it) {
        // Drops the finished flip's reference to this listener before the next step starts.
        this.flip.setAnimationListener(null);
        Flip3dAnimation wobbleAnim = new Flip3dAnimation(0f, -7.5f, this.centerX, this.centerY, 0f);
        wobbleAnim.setInterpolator(new LinearInterpolator());
        wobbleAnim.setDuration(75);
        wobbleAnim.setRepeatCount(1);
        // 2 is Animation.REVERSE, so the wobble goes to −7.5 and back, 75 ms each way, 150 ms in
        // all.
        wobbleAnim.setRepeatMode(2);
        wobbleAnim.setAnimationListener(new WobbleEndListener(wobbleAnim, this));
        this.view.startAnimation(wobbleAnim);
    }
}
