/*
 * Scales the first child around a settable pivot in response to pinch gestures. One
 * ScaleGestureDetector is fed from both onInterceptTouchEvent and onTouchEvent. Its callbacks run
 * startScale, which checks isZoomAllowed and the filters, then changeScale for each step. Lifting
 * the fingers runs release, which animates an over-scaled value back into range. State shared
 * across these is the scale, the scaling flag and at most one animator, which every new pinch,
 * reset or detach cancels first. Each scale change goes through applyScale and then onZoomChanged.
 */
package com.lorrafen.sudoku.gui.widgets.zoom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A frame that pinch-zooms its first child (the board content) around a focus point, between
 * minScale and maxScale. Other children (such as a popup placed over the content) are not scaled.
 * A gesture starts only while zoom is allowed and every zoom filter accepts its focus point; the
 * zoom listener follows the gesture.
 */
public class ZoomLayout extends FrameLayout {
    /**
     * Length of both the settle animation after release and the animated reset, 200 ms.
     */
    private static final long RESET_DURATION = 200L;
    /**
     * Fraction by which a pinch may pass the limits while allowOverScale is set: with minScale 1
     * and maxScale 2, the pinch range is 0.8 to 2.4.
     */
    private static final float OVER_SCALE = 0.2f;

    /**
     * Follows one zoom: begin, changes, end of the pinch, release of the fingers, and the end of a
     * settle or reset animation.
     */
    public interface ZoomListener {
        void onScaleBegin(float scale);

        void onScaleChanged(float scale);

        void onScaleEnd(float scale);

        /**
         * Called only when a settle or reset animation ends uncancelled, right after onScaleEnd.
         */
        void onScaleFinished();

        /**
         * Called on each final finger lift or cancel handled by onTouchEvent, before any settle
         * animation starts.
         */
        void onScaleRelease(float scale);

        /**
         * Called after an immediate reset and at the end of an animated one.
         */
        void reset();

        void updateCounters();
    }

    /**
     * Decides whether a zoom may start at the given point; all filters must accept.
     */
    public interface ZoomFilter {
        boolean accept(@NotNull View view, @NotNull ZoomInfo zoomInfo);
    }

    /**
     * The focus point of a zoom gesture, in this layout's content coordinates.
     */
    public static final class ZoomInfo {
        /**
         * Detector focus minus the left and top padding, so 0,0 is the content's top-left corner.
         */
        public final float x;
        public final float y;
        public final float scale;

        public ZoomInfo(float x, float y, float scale) {
            this.x = x;
            this.y = y;
            this.scale = scale;
        }
    }

    private final ScaleGestureDetector scaleDetector;
    private final List<ZoomFilter> zoomFilters = new ArrayList<>();
    @NotNull
    private final RectF contentPadding = new RectF();
    @Nullable
    private ZoomListener zoomListener;
    @Nullable
    private ValueAnimator animator;
    private float scale = 1f;
    private float minScale = 1f;
    private float maxScale = 2f;
    private float focusX;
    private float focusY;
    private boolean allowOverScale = true;
    private boolean allowZoom = true;
    private boolean scaling;

    public ZoomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning false makes the detector ignore the rest of this gesture, so no
                // onScale calls follow.
                return startScale(detector.getFocusX(), detector.getFocusY());
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous event, so multiplying
                // accumulates it: starting from 1, factors of 1.5 then 1.2 give 1.8.
                changeScale(scale * detector.getScaleFactor());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // Cleared so that single-finger events of the next gesture are no longer
                // intercepted from the children.
                scaling = false;
                if (zoomListener != null) {
                    zoomListener.onScaleEnd(scale);
                }
            }
        });
    }

    public final float getScale() {
        return scale;
    }

    public final boolean isZoomed() {
        // A scale pulled below 1 counts as not zoomed.
        return scale > 1f;
    }

    public final float getMinScale() {
        return minScale;
    }

    public final void setMinScale(float minScale) {
        // Not applied to the current scale; it takes effect on the next pinch step or release.
        this.minScale = minScale;
    }

    public final float getMaxScale() {
        return maxScale;
    }

    public final void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public final boolean getAllowOverScale() {
        return allowOverScale;
    }

    public final void setAllowOverScale(boolean allowOverScale) {
        this.allowOverScale = allowOverScale;
    }

    public final boolean getAllowZoom() {
        return allowZoom;
    }

    public final void setAllowZoom(boolean allowZoom) {
        this.allowZoom = allowZoom;
    }

    public final boolean isZoomAllowed() {
        return allowZoom && isEnabled();
    }

    public final float getFocusX() {
        return focusX;
    }

    public final void setFocusX(float focusX) {
        // The focus is the pivot of the child's scaling, in the child's own coordinates, and is
        // applied at once; the gesture's focus point is never used as the pivot.
        this.focusX = focusX;
        applyScale();
    }

    public final float getFocusY() {
        return focusY;
    }

    public final void setFocusY(float focusY) {
        this.focusY = focusY;
        applyScale();
    }

    /**
     * Where the content starts inside this layout (its padding), in pixels.
     */
    @NotNull
    public final RectF getContentPadding() {
        // One RectF is reused, so a held result changes on the next call; right and bottom hold
        // padding widths, not edges.
        contentPadding.set(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        return contentPadding;
    }

    public final void addZoomFilter(@NotNull ZoomFilter filter) {
        zoomFilters.add(filter);
    }

    public final void setZoomListener(@Nullable ZoomListener zoomListener) {
        this.zoomListener = zoomListener;
    }

    /**
     * Brings the content back to scale 1, at once or animated.
     */
    public final void resetZoom(boolean immediate) {
        // Cancelling first stops a running settle from overwriting the reset value on its next
        // frame.
        cancelAnimation();
        scaling = false;
        if (immediate) {
            scale = 1f;
            applyScale();
            onZoomChanged();
            // The immediate path reports only reset, not onScaleEnd or onScaleFinished as the
            // animated path does.
            if (zoomListener != null) {
                zoomListener.reset();
            }
        } else {
            animateTo(1f, true);
        }
    }

    /**
     * Called after each change of the scale.
     */
    public void onZoomChanged() {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isZoomAllowed()) {
            return false;
        }
        // The detector also sees events the children receive, so a pinch can begin before this
        // layout intercepts.
        scaleDetector.onTouchEvent(ev);
        // A second finger takes the gesture away from the children.
        return scaling || ev.getPointerCount() > 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isZoomAllowed()) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Every final finger lift or cancel runs release, whether or not a pinch happened.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            release();
        }
        return true;
    }

    private boolean startScale(float x, float y) {
        if (!isZoomAllowed()) {
            return false;
        }
        ZoomInfo zoomInfo = new ZoomInfo(x - getPaddingLeft(), y - getPaddingTop(), scale);
        // Iterating over a copy lets a filter add filters without breaking the loop; the first
        // filter that refuses ends the check.
        for (ZoomFilter filter : new ArrayList<>(zoomFilters)) {
            if (!filter.accept(this, zoomInfo)) {
                return false;
            }
        }
        // A settle still running would otherwise keep overwriting the scale during the pinch.
        cancelAnimation();
        scaling = true;
        if (zoomListener != null) {
            zoomListener.onScaleBegin(scale);
        }
        return true;
    }

    private void changeScale(float newScale) {
        float low = allowOverScale ? minScale * (1f - OVER_SCALE) : minScale;
        float high = allowOverScale ? maxScale * (1f + OVER_SCALE) : maxScale;
        // Example with minScale 1, maxScale 2 and over-scale allowed: 2.2 times a factor of 1.2 is
        // 2.64, which is held at 2.4.
        scale = Math.max(low, Math.min(high, newScale));
        if (zoomListener != null) {
            zoomListener.onScaleChanged(scale);
        }
        applyScale();
        onZoomChanged();
    }

    private void release() {
        if (zoomListener != null) {
            zoomListener.onScaleRelease(scale);
        }
        // An over-scaled content settles back inside the range.
        float target = Math.max(minScale, Math.min(maxScale, scale));
        if (target != scale) {
            animateTo(target, false);
        }
    }

    private void animateTo(float target, final boolean reset) {
        cancelAnimation();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(scale, target);
        valueAnimator.setDuration(RESET_DURATION);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scale = (Float) animation.getAnimatedValue();
                applyScale();
                onZoomChanged();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after onAnimationCancel as well; this flag keeps
            // a cancelled animation from reporting an end to the listener.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                if (zoomListener != null) {
                    zoomListener.onScaleEnd(scale);
                    zoomListener.onScaleFinished();
                    if (reset) {
                        zoomListener.reset();
                    }
                }
            }
        });
        animator = valueAnimator;
        valueAnimator.start();
    }

    private void cancelAnimation() {
        ValueAnimator current = animator;
        // Cleared before cancel so the cancelled animator is never taken for the running one.
        animator = null;
        if (current != null) {
            current.cancel();
        }
    }

    private void applyScale() {
        // There is nothing to scale before a child is added, and only child 0 is ever transformed.
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        content.setPivotX(focusX);
        content.setPivotY(focusY);
        content.setScaleX(scale);
        content.setScaleY(scale);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops an animation from updating the child after the layout leaves the window.
        cancelAnimation();
        super.onDetachedFromWindow();
    }
}
