/*
 * Wires the event pipeline in a fixed order. initialize asks the subclass factories for storage,
 * the dao, config, device info, the connection and the sender. It then builds the EventDispatcher
 * and the enrichers, and finally creates the controllers that use them. Afterwards the only object
 * kept is the EventRegistrar, exposed through getEventController. Subclasses supply every
 * dependency through the twelve abstract factory methods; initialize calls each exactly once,
 * except createLifecycleObserver, which it calls twice.
 */
package setup;

import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.ActivityStateProvider;
import com.lorrafen.analytics.ets.utils.BundleSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import app.adid.IdentityProvider;
import sdk.analytics.ets.config.EtsConfig;
import sdk.analytics.ets.config.EtsConfigProvider;
import sdk.analytics.ets.config.EtsConfigRepository;
import ets.connection.ConnectionState;
import ets.connection.EventSender;
import event.dispatch.EventDispatcher;
import ets.enrichment.AdjustEnricher;
import ets.enrichment.DeviceEventEnricher;
import ets.enrichment.DeviceInfoSource;
import ets.enrichment.EventEnricher;
import ets.enrichment.SchedulerSource;
import h.e.c.l.mapping.GsonEventMapper;
import h.e.c.l.mapping.batching.BatchingEventDao;
import app.events.sending.BatchSendController;
import app.events.sending.EventRegistrar;
import app.events.sending.ImmediateEventSender;
import app.events.sending.OutdatedEventsCleaner;
import app.events.sending.RegisterEventController;
import ets.settings.SettingsStore;
import app.time.Calendar2;
import app.config.ConfigSource;
import app.lifecycle.session.SessionManager;
import app.sdk.log.Logger2;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractInitializer {

    @NotNull
    public final Logger2 logger;
    /**
     * Null until initialize runs; getEventController throws instead of returning null, so
     * initialize must be called first.
     */
    public RegisterEventController eventController;

    /**
     * The start message is logged at construction, before initialize is called, so it appears even
     * if initialize never runs.
     */
    public AbstractInitializer(@NotNull Logger2 logger) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.logger = logger;
        this.logger.info("initialization started");
    }

    @NotNull
    public final Logger2 getLogger() {
        return this.logger;
    }

    @NotNull
    public final RegisterEventController getEventController() {
        RegisterEventController eventController = this.eventController;
        if (eventController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registerEventController");
            throw null;
        }

        return eventController;
    }

    @NotNull
    public final AbstractInitializer initialize(@NotNull Context context, @NotNull String appId, boolean debug) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appId, "appId");
        // The returned SettingsStore is discarded, so this call matters only for what the factory
        // does while creating it; it runs before any other factory.
        this.createStorage(context);
        BatchingEventDao dao = this.createDao(context);
        // The Gson passed to GsonEventMapper handles Bundle values with BundleSerializer instead
        // of Gson's default reflective adapter.
        Gson gson = (new GsonBuilder()).registerTypeAdapter(Bundle.class, new BundleSerializer()).create();
        Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder()\n          …                .create()");
        GsonEventMapper mapper = new GsonEventMapper(gson);
        ConfigSource configSource = this.createConfigSource();
        JsonDeserializer<EtsConfig> deserializer = this.createDeserializer();
        EtsConfigRepository configProvider = new EtsConfigRepository(configSource, deserializer, this.logger);
        DeviceInfoSource deviceInfoSource = this.createDeviceInfoProvider(context);
        // createDeliveryManager runs before createRequestManager and gets the same config
        // repository, app id and debug flag. In EtsInitializer both calls return objects built on
        // one cached connection, so when nothing is cached yet, this earlier call creates it.
        ConnectionState connectionState = this.createDeliveryManager(context, configProvider, appId, debug);
        EventSender requestManager = this.createRequestManager(context, configProvider, deviceInfoSource, appId, debug);
        // This single dispatcher is shared by the registrar, the immediate sender, both batch
        // controllers and the cleaner.
        EventDispatcher eventDispatcher = new EventDispatcher(dao, mapper, requestManager, this.logger);
        Calendar2 calendar = this.createSessionTracker();
        SessionManager sessionManager = this.createClock();
        IdentityProvider identityProvider = this.createAppTracker();
        DeviceEventEnricher deviceEventEnricher = new DeviceEventEnricher(connectionState, deviceInfoSource);
        ActivityStateProvider activityStateProvider = this.createActivityStateProvider();
        // The device enricher is listed first and the activity-state enricher second, and the
        // registrar receives them in this order.
        List enrichers = CollectionsKt.listOf(new EventEnricher[]{deviceEventEnricher, new AdjustEnricher(activityStateProvider)});
        EventRegistrar eventRegistrar = new EventRegistrar(configProvider, eventDispatcher, enrichers, this.logger);
        this.eventController = eventRegistrar;
        if (eventRegistrar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registerEventController");
            throw null;
        }

        // None of the four objects created from here on is stored or returned; initialize keeps no
        // reference to them.
        new ImmediateEventSender(configProvider, eventRegistrar, eventDispatcher, this.logger);
        // The two BatchSendController instances differ only in their sixth, boolean argument,
        // false here and true below. Each gets its own createLifecycleObserver call.
        new BatchSendController(configProvider, eventDispatcher, sessionManager, connectionState, identityProvider, false, this.logger, this.createLifecycleObserver());
        new BatchSendController(configProvider, eventDispatcher, sessionManager, connectionState, identityProvider, true, this.logger, this.createLifecycleObserver());
        new OutdatedEventsCleaner(configProvider, sessionManager, eventDispatcher, calendar, this.logger);
        this.logger.info("initialization finished");
        // Returning this lets a caller chain getEventController after initialize.
        return this;
    }

    @NotNull
    public abstract ActivityStateProvider createActivityStateProvider();

    @NotNull
    public abstract BatchingEventDao createDao(@NotNull Context context);

    @NotNull
    public abstract ConnectionState createDeliveryManager(@NotNull Context context, @NotNull EtsConfigProvider configProvider, @NotNull String appId, boolean debug);

    @NotNull
    public abstract JsonDeserializer<EtsConfig> createDeserializer();

    @NotNull
    public abstract ConfigSource createConfigSource();

    @NotNull
    public abstract SettingsStore createStorage(@NotNull Context context);

    @NotNull
    public abstract Calendar2 createSessionTracker();

    @NotNull
    public abstract SessionManager createClock();

    @NotNull
    public abstract IdentityProvider createAppTracker();

    @NotNull
    public abstract EventSender createRequestManager(@NotNull Context context, @NotNull EtsConfigProvider configProvider, @NotNull DeviceInfoSource deviceInfoSource, @NotNull String appId, boolean debug);

    @NotNull
    public abstract SchedulerSource createLifecycleObserver();

    @NotNull
    public abstract DeviceInfoSource createDeviceInfoProvider(@NotNull Context context);
}
