/*
 * Debug-logs each app visibility value as text from the visibility formatter, prefixed with
 * [AdApplicationTracker]; AppStateTracker attaches the shared instance to its visibility stream.
 */
package app.ads.state;

import app.sdk.ads.log.AdsLogger;
import activity.visibility.VisibilityState;
import app.sdk.log.Logger2;

import io.reactivex.functions.Consumer;

public final class AppStateLogger<T> implements Consumer<Integer> {
    public static final AppStateLogger INSTANCE = new AppStateLogger();

    @Override
    public final void accept(Integer num) {
        Logger2 adsLogger = AdsLogger.INSTANCE;
        VisibilityState.VisibilityFormatter visibilityFormatter = VisibilityState.formatter;
        adsLogger.debug("[AdApplicationTracker] " + visibilityFormatter.describe(num));
    }
}
