/*
 * Static helper that appends a 300 ms scale animation to an existing AnimationSet.
 */
package app.calendar;

import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import org.jetbrains.annotations.NotNull;

public final class AnimationExtensionsKt {
	
	public static final void addScaleAnimation(@NotNull AnimationSet $receiver, float fromX, float toX,
	                                           float fromY, float toY, boolean fillAfter, long offset) {
		
		// Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5f on both axes scales about the view's
		// centre.
		final ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY, 1, 0.5f, 1, 0.5f);
		scale.setFillAfter(fillAfter);
		scale.setDuration(300);
		// A per-call offset lets several scales in one set play one after another.
		scale.setStartOffset(offset);
		$receiver.addAnimation(scale);
	}
}
