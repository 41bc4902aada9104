/*
 * Completes the initializer with a Room-backed event dao, the EtsConfig deserializer and a network
 * connection. createDeliveryManager and createRequestManager both go through
 * getOrCreateRequestManager. As a result, the ConnectionState and the connection wrapped in
 * EtsEventSender are the same EtsConnection, held in a static field. Loading the class creates the
 * static instance, whose constructor logs the start message.
 */
package setup.ets;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lorrafen.analytics.ets.config.ets.EtsConfigDeserializer;
import com.lorrafen.analytics.ets.db.EtsDatabase;
import com.google.gson.JsonDeserializer;

import sdk.analytics.ets.config.EtsConfig;
import sdk.analytics.ets.config.EtsConfigProvider;
import ets.connection.ConnectionManager;
import ets.connection.ConnectionState;
import ets.connection.EtsConnection;
import ets.connection.EtsEventSender;
import ets.connection.EventSender;
import ets.enrichment.DeviceInfoSource;
import h.e.c.l.mapping.batching.BatchCounter;
import h.e.c.l.mapping.batching.BatchingEventDao;
import h.e.c.l.mapping.batching.EventDao;
import h.e.c.l.mapping.batching.EventStorage;
import setup.BaseInitializer;
import ets.tracker.EtsTrackerModule;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EtsInitializer extends BaseInitializer {


    // One connection shared by createDeliveryManager and createRequestManager.
    public static EtsConnection cachedRequestManager;

    public EtsInitializer() {
        // EtsTrackerModule.INSTANCE becomes the logger that initialize passes to the dispatcher,
        // registrar and controllers.
        super(EtsTrackerModule.INSTANCE);
    }

    @NotNull
    @Override
    public JsonDeserializer<EtsConfig> createDeserializer() {
        return new EtsConfigDeserializer();
    }

    @NotNull
    @Override
    public ConnectionState createDeliveryManager(@NotNull Context context, @NotNull EtsConfigProvider configProvider, @NotNull String appId, boolean debug) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(configProvider, "configManager");
        Intrinsics.checkNotNullParameter(appId, "appId");
        return this.getOrCreateRequestManager(context, configProvider, appId, debug);
    }

    @NotNull
    @Override
    public BatchingEventDao createDao(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final EventDao dao = this.getDatabase(context).eventDao();
        // Both BatchCounter objects read the same EventDao, one built with true and one with
        // false, and EventStorage wraps all three.
        return new EventStorage(dao, new BatchCounter(dao, true), new BatchCounter(dao, false));
    }

    @NotNull
    @Override
    public EventSender createRequestManager(@NotNull Context context, @NotNull EtsConfigProvider configProvider, @NotNull DeviceInfoSource deviceInfoSource, @NotNull String appId, boolean debug) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(configProvider, "configManager");
        Intrinsics.checkNotNullParameter(deviceInfoSource, "deviceInfoProvider");
        Intrinsics.checkNotNullParameter(appId, "appId");
        return new EtsEventSender(appId, deviceInfoSource, this.getOrCreateRequestManager(context, configProvider, appId, debug));
    }

    public final EtsDatabase getDatabase(Context context) {
        // Each call builds a new Room database on the same file name; createDao calls it once per
        // initialize.
        final RoomDatabase roomDatabase = Room.databaseBuilder(context, EtsDatabase.class, "easy_analytics_ets.db").build();
        Intrinsics.checkNotNullExpressionValue(roomDatabase, "Room\n            .databa\u2026   )\n            .build()");
        return (EtsDatabase) roomDatabase;
    }

    public final EtsConnection getOrCreateRequestManager(Context context, EtsConfigProvider configProvider, String appId, boolean debug) {
        // Because the cache is static, only the first call's context, app id, debug flag and
        // config provider are used. Later calls, from this instance or any other, get the cached
        // connection, and their arguments are ignored.
        final EtsConnection manager = cachedRequestManager;

        EtsConnection newManager = null;
        if (manager != null) {
            newManager = manager;
        } else {
            // The connectivity observer comes from a static getInstance taking the context, and is
            // passed with the config provider and logger into the new ConnectionManager.
            app.consentinfo.ConnectionManager connectivityObserver = app.consentinfo.ConnectionManager.getInstance(context);
            cachedRequestManager = newManager = new ConnectionManager(context, appId, debug, connectivityObserver, configProvider, this.getLogger());
        }

        return newManager;
    }

    /**
     * Created when the class is first loaded. initialize is not called here, so callers must call
     * it on this instance before getEventController.
     */
    public static final EtsInitializer instance = new EtsInitializer();
}
