/*
 * Runs the dialog's entrance once the view's queue reaches it. The particle layer and the postcard
 * frame each get a popup animation from createPopupAnimation, and the animation scene frame is
 * shown at once. Only the particles carry an end callback, which starts the looping decorations
 * after the particles have appeared.
 */
package app.config2;

import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import com.lorrafen.sudoku.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StartAnimationsRunnable implements Runnable {
    public final PostcardRewardDialog dialog;
    public final View view;

    public StartAnimationsRunnable(PostcardRewardDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void run() {
        AbsoluteLayout itemView = (AbsoluteLayout) view.findViewById(R.id.particles);
        AbsoluteLayout particles = (AbsoluteLayout) this.view.findViewById(R.id.particles);
        Intrinsics.checkExpressionValueIsNotNull(particles, "particles");
        // Mask 1 keeps offsetY at 0, so the particles only scale and fade in. With the 250 ms
        // start offset and 500 ms duration, the callback fires about 750 ms after this runs.
        Animation animation = PostcardRewardDialog.createPopupAnimationWithDefaults(this.dialog,
                particles, 0.0F, new ShowAnimationsAction(this), 1, (Object)null);
        animation.setStartOffset(250L);
        itemView.startAnimation(animation);
        FrameLayout frameLayout = (FrameLayout) this.view.findViewById(R.id.postcard);
        FrameLayout postcard = (FrameLayout) this.view.findViewById(R.id.postcard);
        Intrinsics.checkExpressionValueIsNotNull(postcard, "postcard");
        FrameLayout frameLayout1 = (FrameLayout) this.view.findViewById(R.id.postcard);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout1, "postcard");
        // Mask 2 drops the callback and uses the postcard's measured height as offsetY, so a
        // postcard 400 px tall starts 400 px low and rises as it grows, beginning 100 ms in.
        Animation animation1 = PostcardRewardDialog.createPopupAnimationWithDefaults(this.dialog,
                postcard,
                (float)frameLayout1.getMeasuredHeight(), (Function0)null, 2, (Object)null);
        animation1.setStartOffset(100L);
        frameLayout.startAnimation(animation1);
        FrameLayout frameLayout2 = (FrameLayout) this.view.findViewById(R.id.animation_scene);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout2, "animationScene");
        // The scene becomes visible right away, while the animated children are still in their
        // start offsets.
        frameLayout2.setVisibility(View.VISIBLE);
    }
}
