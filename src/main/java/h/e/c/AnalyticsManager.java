package h.e.c;

import android.content.Context;

import activity.tracker.ActivityTracker;
import analytics.event.CustomEvent;
import analytics.event.Event;
import analytics.event.EventInfo;
import analytics.eventconfig.EventInfoConfig;
import analytics.eventconfig.SharedPrefsConfigSettings;
import app.adid.AdIdManager;
import app.aggregator.EventAggregator;
import app.aggregator.store.SharedPrefsEventStore;
import app.analytics.EventListener;
import app.analytics.EventSubscriber;
import app.analytics.EventTracker;
import app.analytics.config2.AnalyticsConfig;
import app.config.ConfigManager;
import app.consent2.ConsentManager;
import app.consentinfo.ConnectionManager;
import app.lifecycle.session.SessionManager;
import app.serverevents.load.ServerEventsMapper;
import app.serverevents.load.ServerEventsRepository;
import app.util.SingletonHolder;
import com.lorrafen.analytics.config.AnalyticsConfigDeserializer;
import device.info.DeviceInfo;
import h.e.c.adjust.AdjustProvider;
import h.e.c.facebook.FacebookProvider;
import h.e.c.firebase.FirebaseProvider;
import h.e.c.logging.AnalyticsModule;
import h.e.c.properties.PropertiesReporter;
import h.e.c.serverevents.ServerEventsManager;
import sdk.analytics.ets.EtsEventTracker;

import io.reactivex.Completable;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The analytics module. It builds the event config (which events are sent, and to which
 * services), one provider per service, the ad event aggregator, the server events and the
 * properties reporter, and then takes every event tracked through {@link EventTracker}: an event
 * the config does not list is dropped, an aggregated one is counted, and the event goes to each
 * service its config names. Events wait until the stored or bundled config is loaded.
 */
public final class AnalyticsManager implements EventListener {

    @NotNull
    public static final Factory factory = new Factory();

    public final EventInfoConfig eventInfoConfig;
    public final List<EventSubscriber> providers;
    public final EventAggregator aggregator;
    public final PropertiesReporter propertiesReporter;
    public final ServerEventsManager serverEvents;

    public AnalyticsManager(@NotNull Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ConnectionManager connectionManager = ConnectionManager.getInstance(appContext);
        SessionManager sessionManager = ActivityTracker.companion.getActivityInfo();
        AdIdManager identification = AdIdManager.Companion.getInstance(appContext);
        EventTracker tracker = EventTracker.getInstance();

        eventInfoConfig = new EventInfoConfig(appContext, sessionManager, identification,
                new SharedPrefsConfigSettings(appContext), connectionManager, "sdk/analytics_events.csv");
        // Subscribed right away: the config's aggregated names are published once, when it loads.
        aggregator = new EventAggregator(connectionManager, sessionManager, new SharedPrefsEventStore(appContext),
                tracker, eventInfoConfig.getEventNamesSubject());
        providers = Arrays.asList(new AdjustProvider(appContext), new FacebookProvider(appContext),
                new FirebaseProvider(appContext), new EtsEventTracker(appContext));
        propertiesReporter = new PropertiesReporter(appContext, tracker);
        serverEvents = new ServerEventsManager(appContext, connectionManager, ConsentManager.getInstance(appContext),
                sessionManager, identification, tracker,
                new ServerEventsRepository(appContext, connectionManager, new DeviceInfo(appContext), new ServerEventsMapper()));

        ConfigManager.getInstance()
                .observeConfig(AnalyticsConfig.class, new AnalyticsConfigDeserializer())
                .subscribe(config -> {
                    serverEvents.onConfigReceived(config.getServerEventsConfig());
                    aggregator.updateConfig(config.getAggregatorConfig());
                    propertiesReporter.onPropertiesReceived(config.getPropertiesConfig());
                }, error -> AnalyticsModule.instance.error("Analytics config error", error));

        tracker.subscribe(this);
    }

    @Override
    public void onEvent(@NotNull Event event) {
        // Before the first config is loaded, events queue on the completable in arrival order.
        eventInfoConfig.getConfigCompletable()
                .andThen(Completable.fromAction(() -> route(event)))
                .subscribe(() -> { }, error -> AnalyticsModule.instance.error("Event " + event.getName() + " not sent", error));
    }

    /**
     * A CustomEvent (a server event) carries its own services; any other event takes them from
     * the config.
     */
    public final void route(@NotNull Event event) {
        CustomEvent customEvent;
        if (event instanceof CustomEvent) {
            customEvent = (CustomEvent) event;
        } else {
            EventInfo eventInfo = eventInfoConfig.getEventInfo(event.getName());
            if (eventInfo == null) {
                AnalyticsModule.instance.verbose("Event " + event.getName() + " is not in the event config, skipped");
                return;
            }
            customEvent = new CustomEvent(event, eventInfo);
        }

        if (customEvent.isAggregate()) {
            aggregator.recordEvent(event);
        }
        for (EventSubscriber provider : providers) {
            if (customEvent.containsService(provider.getName())) {
                provider.post(customEvent);
            }
        }
    }

    /**
     * Builds the module once, from the application context.
     */
    public static final class Factory extends SingletonHolder<AnalyticsManager, Context> {
        public Factory() {
            super(AnalyticsManager::new);
        }
    }
}
