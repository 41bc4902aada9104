/*
 * Lets ClickTrackerBase feed each size and rect pair from the ad wrapper into
 * AreaClickTracker.onSizeChanged through a FunctionConsumer, which ignores the Unit returned.
 */
package ad.click.tracking;

import android.graphics.Rect;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Passes render size changes to the area click tracker.
 */
public final class SizeChangedHandler implements Function1<Pair<RenderSize, Rect>, Unit> {
    public final AreaClickTracker areaClickTracker;

    public SizeChangedHandler(AreaClickTracker areaClickTracker) {
        this.areaClickTracker = areaClickTracker;
    }

    @Override
    public Unit invoke(@NotNull Pair<RenderSize, Rect> data) {
        areaClickTracker.onSizeChanged(data);
        return Unit.INSTANCE;
    }
}
