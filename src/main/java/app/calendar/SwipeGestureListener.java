/*
 * Touch listener that turns flings into swipe callbacks. Each touch goes to a GestureDetector
 * whose inner listener decides the direction and calls the outer object's handle methods.
 * Subclasses react by overriding the open handleSwipeLeft and handleSwipeRight.
 */
package app.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.analytics2.CrashReporter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SwipeGestureListener implements View.OnTouchListener {
	public final GestureDetector gestureDetector;
	
	public SwipeGestureListener(@NotNull Context context, @Nullable View view) {
		this.view = view;
		// The inner listener is an inner class, so its callbacks reach this object's handlers.
		this.gestureDetector = new GestureDetector(context, new GestureListener());
	}
	
	public SwipeGestureListener(@NotNull Context context) {
		this(context, null);
	}
	
	@Nullable public View view;
	
	public final void handleSwipeUp() {
	}
	
	public final void handleSwipeDown() {
	}
	
	// Subclasses override the horizontal swipes they react to; by default a swipe does nothing.
	public void handleSwipeRight() {
	}
	
	public void handleSwipeLeft() {
	}
	
	public final void handleDoubleTap() {
	}
	
	public final void handleLongPress() {
	}
	
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(@NotNull View v, @Nullable MotionEvent event) {
		// The detector's result is returned; a down event is reported as consumed because onDown
		// returns true.
		return this.gestureDetector.onTouchEvent(event);
	}
	
	@Nullable public final View getView() {
		return this.view;
	}
	
	public final void setView(@Nullable View view) {
	}
	
	public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDown(@Nullable MotionEvent e) {
			// Returning true from onDown lets GestureDetector go on tracking the gesture, and
			// onFling depends on that.
			return true;
		}
		
		@Override
		public boolean onFling(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY) {
			// Without both start and end events no direction can be found, and nothing is called.
			if(e1 != null && e2 != null) {
				try {
					float diffY = e2.getY() - e1.getY();
					float diffX = e2.getX() - e1.getX();
					// The larger movement picks the axis. For dx 120, dy 30 and velocityX 400, the
					// right-swipe handler runs.
					if(Math.abs(diffX) > Math.abs(diffY)) {
						// Distance must exceed 50 px and speed 80 px/s; a 40 px horizontal fling
						// calls nothing.
						if(Math.abs(diffX) > 50 && Math.abs(velocityX) > 80) {
							if(diffX > (float)0) {
								SwipeGestureListener.this.handleSwipeRight();
							} else {
								SwipeGestureListener.this.handleSwipeLeft();
							}
						}
					} else if(Math.abs(diffY) > 50 && Math.abs(velocityY) > 80) {
						if(diffY > (float)0) {
							SwipeGestureListener.this.handleSwipeDown();
						} else {
							SwipeGestureListener.this.handleSwipeUp();
						}
					}
				} catch (Exception ex) {
					// Exceptions thrown by a handler are reported as non-fatal, so they do not
					// break touch handling.
					CrashReporter.reportNonFatal(ex);
				}
			}
	
			// A fling is never reported as consumed.
			return false;
		}
		
		@Override
		public void onLongPress(@Nullable MotionEvent e) {
			SwipeGestureListener.this.handleLongPress();
			super.onLongPress(e);
		}
		
		@Override
		public boolean onDoubleTap(@Nullable MotionEvent e) {
			SwipeGestureListener.this.handleDoubleTap();
			return super.onDoubleTap(e);
		}
		
		@Override
		public boolean onSingleTapUp(@Nullable MotionEvent e) {
			SwipeGestureListener.this.setView(SwipeGestureListener.this.getView());
			return super.onSingleTapUp(e);
		}
	}
}
