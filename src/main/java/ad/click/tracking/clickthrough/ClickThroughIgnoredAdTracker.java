package ad.click.tracking.clickthrough;

import android.app.Activity;

import com.lorrafen.ads.safety.adtracker.AdWrapFrameLayout;
import com.lorrafen.sudoku.R;

import activity.lifecycle.ActivityLifecycle;
import ad.click.tracking.AreaClickTracker;
import ad.click.tracking.ClickTrackerBase;
import ad.click.tracking.RenderRegion;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

/**
 * Watches clicks on the ad body (the whole render except its close-button corners). A click that
 * neither leaves nor pauses the ad activity is reported as an ignored click-through.
 */
public final class ClickThroughIgnoredAdTracker extends ClickTrackerBase {
    public final ClickThroughIgnoredLogger logger;

    public ClickThroughIgnoredAdTracker(@NotNull Activity activity, @NotNull AdWrapFrameLayout adWrapFrameLayout,
            @NotNull ActivityLifecycle activityTracker, long timeoutMillis, @NotNull ClickThroughIgnoredLogger logger) {
        super("[ClickThrough]", activity, adWrapFrameLayout, activityTracker, timeoutMillis,
                new AreaClickTracker(activity,
                        Collections.<RenderRegion>singleton(RenderRegion.EmptyRegion.INSTANCE),
                        AreaClickTracker.Companion.createDefaultRegions(R.dimen.ad_close_button_size)));
        this.logger = logger;
    }

    @Override
    public void onClickIgnored() {
        logger.log();
    }
}
