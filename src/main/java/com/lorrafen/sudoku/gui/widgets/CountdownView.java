package com.lorrafen.sudoku.gui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.config.external.SeasonalEvent;
import app.ui.util2.TimeUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Text showing the time left of a seasonal event ("2d 05h", "3h 07m", "4m 09s"): until its start
 * while it has not started yet, else until its end. It refreshes every second while attached to a
 * window and not paused by its lifecycle (attach on resume, detach on pause).
 */
public class CountdownView extends AppCompatTextView implements LifecycleObserver {
    private static final long TICK_MILLIS = 1000L;

    @Nullable
    private SeasonalEvent seasonalEvent;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            updateText();
            if (seasonalEvent != null && !paused && isAttachedToWindow()) {
                postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public CountdownView(@NotNull Context context) {
        super(context);
    }

    public CountdownView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setSeasonalEvent(@Nullable SeasonalEvent seasonalEvent) {
        this.seasonalEvent = seasonalEvent;
        restart();
    }

    @Nullable
    public final SeasonalEvent getSeasonalEvent() {
        return seasonalEvent;
    }

    /**
     * The instant counted down to: the start of an event that has not started, else its end.
     */
    public final long getFinishTime() {
        SeasonalEvent event = seasonalEvent;
        if (event == null) {
            return 0L;
        }
        return System.currentTimeMillis() < event.getStart() ? event.getStart() : event.getEnd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void attach() {
        paused = false;
        restart();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void detach() {
        paused = true;
        removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    private void restart() {
        removeCallbacks(tick);
        tick.run();
    }

    private void updateText() {
        if (seasonalEvent == null) {
            return;
        }
        setText(TimeUtils.INSTANCE.formatCountdown(getResources(), getFinishTime()));
    }
}
