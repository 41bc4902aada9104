/*
 * Drives a battery consumption timer from three streams: the remote battery config, app visibility
 * and charging state. Each config change stops the old timer. When tracking is enabled, it builds
 * a new timer whose start and end callbacks take a battery reading and the elapsed time, then
 * report the difference through BatteryEventTracker. The combined visibility and charging flag
 * then starts and stops that timer.
 */
package lib.core.battery.consumption;

import activity.visibility.VisibilityProvider;
import app.config.ConfigManager;
import battery.app.BatteryModule;
import battery.config.BatteryConsumptionConfig;
import battery.info.BatteryInfo;
import battery.info.BatteryInfoProvider;
import battery.interval.IntervalTimer;
import com.lorrafen.battery.config.BatteryConfigDeserializer;
import lib.core.battery.config.BatteryConfig;
import lib.core.utils.TimeProvider;

import io.reactivex.Observable;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Measures battery consumption while the app is in the foreground and not charging: each tracking
 * interval (from the remote config) ends with one event. Going to the background or plugging in
 * pauses the current interval; disabling tracking in the config stops it.
 */
public final class BatteryTracker {

    public final VisibilityProvider visibility;
    public final TimeProvider timeProvider;
    public final BatteryInfoProvider batteryInfoProvider;
    public final BatteryEventTracker eventTracker;

    /**
     * Null before the first enabled config and after tracking is disabled; onTrackingChanged does
     * nothing while it is null.
     */
    @Nullable
    public IntervalTimer timer;
    @Nullable
    public BatteryInfo intervalStartInfo;
    /**
     * The elapsedRealtime value in milliseconds at the current interval's start; it is only read
     * together with intervalStartInfo.
     */
    public long intervalStartTime;

    public BatteryTracker(@NotNull ConfigManager configManager, @NotNull VisibilityProvider visibility,
                          @NotNull TimeProvider timeProvider, @NotNull BatteryInfoProvider batteryInfoProvider,
                          @NotNull BatteryEventTracker eventTracker) {
        this.visibility = visibility;
        this.timeProvider = timeProvider;
        this.batteryInfoProvider = batteryInfoProvider;
        this.eventTracker = eventTracker;

        // distinctUntilChanged skips a config equal to the previous one, so repeated config loads
        // do not restart the timer. switchMap drops the previous visibility and charging
        // subscription when a new config arrives.
        configManager.observeConfig(BatteryConfig.class, new BatteryConfigDeserializer())
                .map(BatteryConfig::getConsumptionConfig)
                .distinctUntilChanged()
                .switchMap(config -> {
                    BatteryModule.INSTANCE.info("Battery consumption config: " + config);
                    stopTimer();
                    if (!config.isEnabled()) {
                        return Observable.<Boolean>empty();
                    }
                    // Assigned before the combined stream is subscribed, so its first value
                    // already reaches the new timer.
                    timer = createTimer(config);
                    // Tracks only while both hold: app in the foreground (101) and no charger.
                    return Observable.combineLatest(
                            visibility.observeVisibility(false),
                            batteryInfoProvider.observeCharging(),
                            (state, charging) -> state == 101 && !charging)
                            .distinctUntilChanged();
                })
                .subscribe(this::onTrackingChanged,
                        error -> BatteryModule.INSTANCE.error("Battery consumption tracking error", error));
    }

    @NotNull
    public final IntervalTimer createTimer(@NotNull BatteryConsumptionConfig config) {
        // Unit.INSTANCE is returned only to fit the Kotlin function type of the callbacks.
        return new IntervalTimer(config.getTrackingIntervalMillis(), () -> {
            onIntervalStart();
            return Unit.INSTANCE;
        }, () -> {
            onIntervalEnd();
            return Unit.INSTANCE;
        });
    }

    public final void onTrackingChanged(boolean active) {
        IntervalTimer current = timer;
        if (current == null) {
            return;
        }
        BatteryModule.INSTANCE.debug("Battery consumption tracking " + (active ? "resumed" : "paused"));
        // The combined flag changes only on a real transition. For example, foreground with the
        // charger unplugged gives true and starts the timer; plugging in then gives false and
        // stops it.
        if (active) {
            current.start();
        } else {
            current.stop();
        }
    }

    public final void stopTimer() {
        IntervalTimer current = timer;
        if (current != null) {
            current.stop();
        }
        timer = null;
    }

    /**
     * Each interval (and each resume) measures from the battery state at its own start.
     */
    public final void onIntervalStart() {
        intervalStartInfo = batteryInfoProvider.getBatteryInfo();
        intervalStartTime = timeProvider.elapsedRealtime();
    }

    public final void onIntervalEnd() {
        BatteryInfo start = intervalStartInfo;
        // No reading has been taken yet, so no event is sent.
        if (start == null) {
            return;
        }
        // The duration is the difference between two elapsedRealtime readings, e.g. a start at
        // 1,000,000 ms and an end at 1,600,000 ms give 600,000 ms.
        eventTracker.trackConsumption(start, batteryInfoProvider.getBatteryInfo(),
                timeProvider.elapsedRealtime() - intervalStartTime);
    }
}
