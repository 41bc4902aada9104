/*
 * Lets ClickTrackerBase use AreaClickTracker.filterClickEvent as a Kotlin function, which
 * FunctionPredicate then wraps to filter the wrapper's click stream.
 */
package ad.click.tracking;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Passes click events to the area click tracker's filter.
 */
public final class ClickEventHandler implements Function1<MotionEvent, Boolean> {
    public final AreaClickTracker areaClickTracker;

    public ClickEventHandler(AreaClickTracker areaClickTracker) {
        this.areaClickTracker = areaClickTracker;
    }

    @Override
    public Boolean invoke(@NotNull MotionEvent event) {
        return areaClickTracker.filterClickEvent(event);
    }
}
