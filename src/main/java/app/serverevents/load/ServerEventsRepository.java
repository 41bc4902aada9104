/*
 * Produces analytics events from the server once the connection Single inherited from
 * ConnectionHelper succeeds. loadServerEvents subscribes to that signal on the io scheduler, then
 * fetches the event list with a new ServerEventsFetcher. It logs errors through LoadErrorLogger
 * and maps the DTO to events with the injected mapper. The OkHttp client is derived once in the
 * constructor and shared by every fetch.
 */
package app.serverevents.load;

import android.content.Context;

import app.serverevents.dto.ServerEventsDto;

import analytics.event.Event;

import app.consentinfo.ConnectionHelper;
import app.consentinfo.ConnectionManager;

import device.info.DeviceInfo;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

public final class ServerEventsRepository extends ConnectionHelper {
    public final OkHttpClient client;
    public final DeviceInfo deviceInfo;
    public final ServerEventsMapper responseMapper;

    public ServerEventsRepository(@NotNull Context context, @NotNull ConnectionManager connectionManager, @NotNull DeviceInfo deviceInfo2, @NotNull ServerEventsMapper serverEventsMapper) {
        super(context, connectionManager);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(connectionManager, "connectionManager");
        Intrinsics.checkNotNullParameter(deviceInfo2, "deviceInfo");
        Intrinsics.checkNotNullParameter(serverEventsMapper, "responseMapper");
        this.deviceInfo = deviceInfo2;
        this.responseMapper = serverEventsMapper;
        // newBuilder().build() yields a new client with the same configuration as the connection
        // manager's client.
        OkHttpClient build = connectionManager.getHttpClient().newBuilder().build();
        Intrinsics.checkNotNullExpressionValue(build, "connectionManager.client…uilder()\n        .build()");
        this.client = build;
    }

    public ServerEventsRepository(Context context, ConnectionManager connectionManager, DeviceInfo deviceInfo2, ServerEventsMapper serverEventsMapper, int i, DefaultConstructorMarker marker) {
        // Bit 4 of the mask builds a DeviceInfo from the context and bit 8 a new
        // ServerEventsMapper, so callers may omit either.
        this(context, connectionManager, (i & 4) != 0 ? new DeviceInfo(context) : deviceInfo2, (i & 8) != 0 ? new ServerEventsMapper() : serverEventsMapper);
    }

    @NotNull
    public final Single<List<Event>> loadServerEvents() {
        // subscribeOn(Schedulers.io()) places the subscription to the connection signal on the io
        // scheduler rather than the caller's thread.
        Single<List<Event>> single = observeConnection().subscribeOn(Schedulers.io()).flatMap(new Function<Boolean, SingleSource<? extends ServerEventsDto>>() {
            @Override
            public final SingleSource<? extends ServerEventsDto> apply(@NotNull Boolean bool) {
                Intrinsics.checkNotNullParameter(bool, "it");
                // The emitted Boolean is not inspected; each emission leads to a fetch through a
                // fresh fetcher, which gets its own Gson via mask 4.
                return new ServerEventsFetcher(ServerEventsRepository.this.client, ServerEventsRepository.this.deviceInfo, null, 4, null).fetch();
            }
        }).doOnError(LoadErrorLogger.INSTANCE).map(new FunctionAdapter(new MapperReference(this.responseMapper)));
        Intrinsics.checkNotNullExpressionValue(single, "isConnected\n            ….map(responseMapper::map)");
        return single;
    }
}
