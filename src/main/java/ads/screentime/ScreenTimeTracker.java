/*
 * Measures how long each screen stays current and logs the intervals that last more than a second.
 * Two streams drive onScreenChanged: visibility event 100 sets the screen to null, and ad
 * activities from observeActivitiesIn(102) set it to ads. Each change closes the previous
 * interval, logs it through ScreenTimeLogger, then moves the current screen into previous.
 */
package ads.screentime;

import android.app.Activity;
import android.os.SystemClock;

import h.e.c.timestep.TimeFormatter;
import h.e.c.timestep.TimeStep;
import activity.lifecycle.ActivityLifecycle;
import activity.visibility.VisibilityProvider;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScreenTimeTracker implements ScreenInfo {

    public final ScreenTimeLogger logger;
    /**
     * Elapsed-realtime of the last accepted change; it starts at 0, but the first interval is
     * never logged because the current screen is then null.
     */
    public long lastChangeTime;

    @Nullable
    public String currentScreen;

    @Nullable
    public String previousScreen;

    public ScreenTimeTracker(@NotNull VisibilityProvider applicationTracker,
                             @NotNull ActivityLifecycle activityTracker,
                             @NotNull ScreenTimeLogger logger) {
        this.logger = logger;

        applicationTracker.observeVisibility(true)
            .filter(ForegroundFilter.INSTANCE)
            .doOnNext(new Consumer<Integer>() {
                @Override
                public final void accept(Integer fromApplicationTracker) {
                    onScreenChanged(null);
                }
            })
            .subscribe();

        activityTracker
            .observeActivitiesIn(102)
            .filter(ActivityFilter.INSTANCE)
            .doOnNext(new Consumer<Activity>() {
                @Override
                public final void accept(Activity it) {
                    onScreenChanged("ads");
                }
            })
            .subscribe();
    }

    @Nullable
    @Override
    public String getCurrentScreen() {
        return currentScreen;
    }

    @Override
    public void onScreenChanged(@Nullable String screen) {
        // Null-safe comparison, so repeating the same screen, including null twice, leaves the
        // timing untouched.
        if (Intrinsics.areEqual(getCurrentScreen(), screen)) {
            return;
        }
        long endTime = SystemClock.elapsedRealtime();
        long startTime = this.lastChangeTime;
        this.lastChangeTime = endTime;

        // Example: ads at 5000 ms then null at 7500 ms logs ads for the range 5000 to 7500. A
        // switch at 5800 ms logs nothing, yet the screen still changes.
        String currentScreen = getCurrentScreen();
        // Only screens shown for more than a second are logged
        if (currentScreen != null && endTime - startTime > 1000) {
            logger.logScreenTime(currentScreen, TimeFormatter.formatRange(startTime, endTime, TimeStep.STEP_1S));
        }
        // Runs after logging so that the logged screen is the one being left.
        setPreviousScreen(getCurrentScreen());
        setCurrentScreen(screen);
    }

    public void setCurrentScreen(@Nullable String screen) {
        this.currentScreen = screen;
    }

    public void setPreviousScreen(@Nullable String previousScreen) {
        this.previousScreen = previousScreen;
    }

    @Nullable
    @Override
    public String getPreviousScreen() {
        return previousScreen;
    }
}
