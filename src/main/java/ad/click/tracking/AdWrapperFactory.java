/*
 * Builds the trackers for one wrap of an activity.
 */
package ad.click.tracking;

import android.app.Activity;

import app.ads.model.AdInfo;
import app.sdk.ads.safety.config.AdTrackerConfig;

import com.lorrafen.ads.safety.adtracker.AdWrapFrameLayout;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface AdWrapperFactory {

    /**
     * Receives the activity, the ads currently showing, the still-empty wrapping layout and the
     * current config. An empty result makes the wrap stop before any view is touched.
     */
    @NotNull
    Set<AdTrackerHandle> createTrackers(
            @NotNull Activity activity,
            @NotNull List<? extends AdInfo> adDataList,
            @NotNull AdWrapFrameLayout layout,
            @NotNull AdTrackerConfig config);
}
