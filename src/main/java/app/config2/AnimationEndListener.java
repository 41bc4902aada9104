/*
 * Adapts an animation listener so a no-argument Kotlin function runs when the animation ends. Only
 * the end event is handled here; other events fall to AnimationAdapter.
 */
package app.config2;

import android.view.View;
import android.view.animation.Animation;

import app.sudoku.grid.animation.AnimationAdapter;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class AnimationEndListener extends AnimationAdapter {
    public final View view;
    public final Function0 onEnd;

    public AnimationEndListener(View view, float offsetY, Function0 onEnd) {
        this.view = view;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(@Nullable Animation animation) {
        // Runs on every end event, so an animation that repeats or is restarted calls the function
        // again.
        onEnd.invoke();
    }
}
