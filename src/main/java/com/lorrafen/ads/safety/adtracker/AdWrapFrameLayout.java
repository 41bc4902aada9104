package com.lorrafen.ads.safety.adtracker;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import ad.click.tracking.RenderSize;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the content of an ad activity so the trackers can watch it: every finished touch is
 * passed on to the click stream (the touch itself still reaches the ad), and every change of the
 * render size or of the window insets goes to the size stream as (size, insets).
 */
public final class AdWrapFrameLayout extends FrameLayout {
    private final PublishSubject<MotionEvent> clickSubject = PublishSubject.create();
    private final BehaviorSubject<Pair<RenderSize, Rect>> sizeSubject = BehaviorSubject.create();
    private final Rect insets = new Rect();

    public AdWrapFrameLayout(@NotNull Context context) {
        this(context, null);
    }

    public AdWrapFrameLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdWrapFrameLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NotNull
    public final Observable<MotionEvent> getClickObservable() {
        return clickSubject;
    }

    /**
     * Replays the last known size to a new subscriber.
     */
    @NotNull
    public final Observable<Pair<RenderSize, Rect>> getSizeObservable() {
        return sizeSubject;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            clickSubject.onNext(MotionEvent.obtain(event));
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        emitSize(w, h);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        insets.set(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        if (getWidth() > 0 || getHeight() > 0) {
            emitSize(getWidth(), getHeight());
        }
        return super.onApplyWindowInsets(windowInsets);
    }

    private void emitSize(int width, int height) {
        sizeSubject.onNext(TuplesKt.to(new RenderSize(width, height), new Rect(insets)));
    }
}
