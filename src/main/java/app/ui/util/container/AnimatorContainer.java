/*
 * A full-size frame that holds a list of animators for its children; cancelAll cancels each listed
 * animator and then removes every child view.
 */
package app.ui.util.container;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

public final class AnimatorContainer extends FrameLayout {
    @NotNull
    public final CopyOnWriteArrayList<Animator> activeAnimators = new CopyOnWriteArrayList<>();

    public AnimatorContainer(@NotNull Context context) {
        super(context);
        // -1 is MATCH_PARENT for both the width and the height.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
    }

    @NotNull
    public final CopyOnWriteArrayList<Animator> getActiveAnimators() {
        return this.activeAnimators;
    }

    public final void cancelAll() {
        // The copy-on-write iterator walks a snapshot, so animators added or removed during a
        // cancel callback do not disturb this loop.
        Iterator<Animator> it = this.activeAnimators.iterator();
        while (it.hasNext()) {
            it.next().cancel();
        }
        Iterator<View> it2 = ViewGroupKt.getChildren(this).iterator();
        while (it2.hasNext()) {
            it2.next();
            it2.remove();
        }
    }
}
