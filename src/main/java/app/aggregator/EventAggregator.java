/*
 * Counts tracked analytics events in an EventStore and periodically sends their totals as one
 * ad_count event. The set of tracked names arrives through the constructor's eventProvider. An
 * empty set stops monitoring, and a non-empty one stores the names and starts it. Monitoring
 * follows session states, which start and stop a FlushTimer and trigger flushes; the timer in turn
 * calls back into flush. recordEvent bumps stored counts, and updateConfig changes the interval
 * the timer uses.
 */
package app.aggregator;

import app.analytics.EventListener;
import app.sdk.analytics.EventName;
import app.sdk.analytics.EventParam;
import app.aggregator.config.AggregatorConfig;
import app.aggregator.store.EventStore;
import analytics.event.Event;
import h.e.c.logging.AnalyticsModule;
import app.consentinfo.ConnectionManager;
import app.lifecycle.session.SessionManager;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class EventAggregator implements FlushListener {

    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Maps tracked event names to the parameter names of the aggregated event.
     */
    public static final Map<String, String> eventNameMap = MapsKt.mapOf(TuplesKt.to("ad_banner_request", "banner_request"), TuplesKt.to("ad_banner_loaded", "banner_loaded"), TuplesKt.to("ad_banner_failed", "banner_failed"), TuplesKt.to("ad_interstitial_request", "inter_request"), TuplesKt.to("ad_interstitial_cached", "inter_loaded"), TuplesKt.to("ad_interstitial_failed", "inter_failed"), TuplesKt.to("ad_rewarded_request", "rewarded_request"), TuplesKt.to("ad_rewarded_cached", "rewarded_loaded"), TuplesKt.to("ad_rewarded_failed", "rewarded_failed"));
    public final ConnectionManager connectionManager;
    public final SessionManager sessionTracker;
    public final EventStore settings;
    public final EventListener eventConsumer;
    /**
     * Non-null only while lifecycle monitoring is subscribed; startLifecycleMonitoring uses it as
     * its running guard and stopLifecycleMonitoring clears it.
     */
    public Disposable monitorDisposable;

    public EventAggregator(@NotNull ConnectionManager connectionManager, @NotNull SessionManager sessionTracker,
            @NotNull EventStore settings, @NotNull EventListener eventConsumer,
            @NotNull Observable<Set<String>> eventProvider) {
        super();
        this.connectionManager = connectionManager;
        this.sessionTracker = sessionTracker;
        this.settings = settings;
        this.eventConsumer = eventConsumer;
        // Each emission replaces the tracked set. Because startLifecycleMonitoring skips when
        // already running, a second non-empty set changes only which events are counted, not the
        // subscription.
        eventProvider.doOnNext(new Consumer<Set<String>>() {

            @Override
            public final void accept(Set<String> it) {
                if (it.isEmpty()) {
                    AnalyticsModule.instance.warning("[Aggregator] Event list is empty, functionality disabled.");
                    EventAggregator.this.stopLifecycleMonitoring();
                } else {
                    AnalyticsModule.instance.info("[Aggregator] initialized with events: " + it);
                    EventAggregator.this.events = it;
                    EventAggregator.this.startLifecycleMonitoring();
                }
            }
        }).subscribe();
    }

    /**
     * Current aggregator config with the flush interval
     */
    @NotNull
    public AggregatorConfig config = AggregatorConfig.Companion.createDefault();
    /**
     * timer for repeat action
     */
    public final FlushTimer timer = new FlushTimer(this);

    /**
     * Tracked event names, read at flush time by the count query and assigned by the eventProvider
     * subscriber set up in the constructor.
     */
    public Set<String> events;

    private static Map<String, String> getEventNameMap() {
        return eventNameMap;
    }

    private Set<String> getEvents() {
        return events;
    }

    @Override
    public void flush() {
        AnalyticsModule.instance.verbose("[Aggregator] Flushing aggregated event");
        // Counting runs on the io scheduler and event building on computation. FlushErrorHandler
        // logs any error and onErrorComplete then swallows it, so a failed flush does not
        // propagate to the caller.
        Single.fromCallable(new Callable<Map<String, Integer>>() {

            @Override
            public final Map<String, Integer> call() {
                return settings.countEvents(getEvents());
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).doOnSuccess(new Consumer<Map<String, Integer>>() {

            @Override
            public final void accept(Map<String, Integer> map) {
                AnalyticsModule.instance.info("[Aggregator] Flushing data: " + map);
                Event.EventBuilder builder = new Event.EventBuilder(EventName.ad_count.toString());
                // Each stored name becomes a parameter through Companion.mapEventName; for example
                // {ad_banner_loaded=3, custom=1} yields banner_loaded=3 and custom=1 on the
                // ad_count event.
                for (Map.Entry<String, Integer> entry : map.entrySet()) {
                    String key = entry.getKey();
                    int count = entry.getValue().intValue();
                    builder.put(Companion.mapEventName(key), count);
                }
                // Adds the current network type name as the connection parameter alongside the
                // counts.
                builder.put(EventParam.connection, connectionManager.getNetworkTypeName());
                builder.toEvent().send(eventConsumer);
            }
        }).doOnError(FlushErrorHandler.INSTANCE).ignoreElement().onErrorComplete().subscribe();
    }

    @NotNull
    public final AggregatorConfig getConfig() {
        return config;
    }

    public final void recordEvent(@NotNull Event event) {
        // Any event name is counted, tracked or not; both the increment and the returned total
        // come from the EventStore.
        int count = settings.increment(event.getName());
        AnalyticsModule.instance.verbose("[Aggregator] Increment event " + event.getName() + " count to " + count);
    }

    /**
     * The new config is stored even when its interval is unchanged, but the timer is touched only
     * when the intervals differ. FlushTimer.updateInterval itself acts only while the timer runs,
     * so a stopped timer picks up the new value from getConfig on its next start.
     */
    public final void updateConfig(@NotNull AggregatorConfig newConfig) {
        config = newConfig;
        AnalyticsModule.instance.verbose("[Aggregator] Config received " + newConfig);
        if (timer.getIntervalSec() != config.getFlushIntervalSec()) {
            timer.updateInterval(config.getFlushIntervalSec());
        }
    }

    public final void startLifecycleMonitoring() {
        if (monitorDisposable != null) {
            AnalyticsModule.instance.verbose("[Aggregator] startLifecycleMonitoring skipped, already running");
            return;
        }
        // Each emitted session is flatMapped to its own state stream via ConnectionCountMapper, so
        // the states of all observed sessions are merged into one stream.
        monitorDisposable = sessionTracker.observeSession().flatMap(ConnectionCountMapper.INSTANCE).doOnNext(new Consumer<Integer>() {

            // session states: 101 flushes and starts the timer, 103 starts it, 102 stops it and flushes
            @Override
            public final void accept(Integer state) {
                // A null state, or any value other than the three listed, falls through every
                // branch and is ignored. On 101 the flush runs before the timer starts, so the
                // next periodic flush comes a full interval later. On 102 the timer is stopped
                // before the final flush.
                if (state == null || state.intValue() != 101) {
                    if (state == null || state.intValue() != 103) {
                        if (state != null && state.intValue() == 102) {
                            timer.stop();
                            EventAggregator.this.flush();
                        }
                    } else {
                        // start does nothing if the timer already runs, so repeated 103 states
                        // keep the current schedule.
                        timer.start(EventAggregator.this.getConfig().getFlushIntervalSec());
                    }
                } else {
                    EventAggregator.this.flush();
                    timer.start(EventAggregator.this.getConfig().getFlushIntervalSec());
                }
            }
        }).subscribe();
    }

    public final void stopLifecycleMonitoring() {
        Disposable disposable = monitorDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // Clearing the field lets a later startLifecycleMonitoring subscribe again, and the null
        // check above makes a call while not running do nothing.
        monitorDisposable = null;
    }

    public static final class Companion {

        public Companion() {
            super();
        }

        @NotNull
        public final String mapEventName(@NotNull String eventName) {
            String mapped = getEventNameMap().get(eventName);
            return mapped != null ? mapped : eventName;
        }
    }
}
