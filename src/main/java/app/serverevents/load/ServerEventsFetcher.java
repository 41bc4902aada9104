/*
 * Loads server events over HTTP as a Single. On each subscription it reads the app-set id from
 * DeviceInfo, builds a GET request and runs it synchronously with the OkHttp client, then parses
 * the body with Gson into a ServerEventsDto. A missing id or a failing call errors the Single. A
 * failure while reading or parsing the body instead yields a DTO with an empty list, so downstream
 * mapping still runs.
 */
package app.serverevents.load;

import com.google.gson.Gson;

import app.serverevents.dto.ServerEventsDto;
import device.info.DeviceInfo;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public final class ServerEventsFetcher {
    public final OkHttpClient client2;
    public final DeviceInfo deviceInfo;
    public final Gson gson;

    public ServerEventsFetcher(@NotNull OkHttpClient okHttpClient, @NotNull DeviceInfo deviceInfo2, @NotNull Gson gson2) {
        Intrinsics.checkNotNullParameter(okHttpClient, "client");
        Intrinsics.checkNotNullParameter(deviceInfo2, "deviceInfo");
        Intrinsics.checkNotNullParameter(gson2, "gson");
        this.client2 = okHttpClient;
        this.deviceInfo = deviceInfo2;
        this.gson = gson2;
    }

    /**
     * Bit 4 of the mask swaps the gson argument for a new Gson; the repository passes 4 and null,
     * so every fetcher it builds gets its own Gson.
     */
    public ServerEventsFetcher(OkHttpClient okHttpClient, DeviceInfo deviceInfo2, Gson gson2, int i, DefaultConstructorMarker marker) {
        this(okHttpClient, deviceInfo2, (i & 4) != 0 ? new Gson() : gson2);
    }

    @NotNull
    public final Single<ServerEventsDto> fetch() {
        Single<ServerEventsDto> single = Single.create(new SingleOnSubscribe<ServerEventsDto>() {
            @Override
            public final void subscribe(@NotNull SingleEmitter<ServerEventsDto> emitter) throws IOException {
                Object obj;
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                String appSetId = ServerEventsFetcher.this.deviceInfo.getAppSetId();
                // With no id the Single fails before any request is sent, since the id is a
                // required header.
                if (appSetId == null) {
                    emitter.onError(new RuntimeException("Can't load server events: advertisingId is null"));
                    return;
                }
                // The debuggable flag picks a local address over the public endpoint.
                // FORCE_NETWORK makes OkHttp bypass its response cache, so each load reaches the
                // server.
                Request build = new Request.Builder().url(ServerEventsFetcher.this.deviceInfo.debuggable ? "http://127.0.0.1:18080/events?revision=1" : "https://api.example/events?revision=1").addHeader("X-Easy-advertising-id", appSetId).addHeader("X-Easy-bundle-id", ServerEventsFetcher.this.deviceInfo.getAppId()).addHeader("X-Easy-platform", "android").cacheControl(CacheControl.FORCE_NETWORK).get().build();
                Intrinsics.checkNotNullExpressionValue(build, "Request.Builder()\n      …\n                .build()");
                // execute blocks until a response arrives and throws on I/O failure. That throw
                // lies outside the try below, so Single.create delivers it to the subscriber as an
                // error, not as an empty result.
                Response execute = ServerEventsFetcher.this.client2.newCall(build).execute();
                ServerEventsFetcher serverEventsFetcher = ServerEventsFetcher.this;
                // The response is closed on both paths; any failure ends in a null result
                try {
                    kotlin.Result.Companion companion = kotlin.Result.Companion;
                    Object parsed;
                    try {
                        ResponseBody body = execute.body();
                        String string;
                        // A missing body becomes an empty string, for which Gson returns null,
                        // which then also ends in the empty-list fallback.
                        if (body == null || (string = body.string()) == null) {
                            string = "";
                        }
                        parsed = serverEventsFetcher.gson.fromJson(string, ServerEventsDto.class);
                    } catch (Throwable th) {
                        // closeFinally closes the response, attaching any close failure to th as
                        // suppressed, before rethrowing to the outer catch.
                        CloseableKt.closeFinally(execute, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(execute, null);
                    obj = parsed;
                } catch (Throwable th) {
                    kotlin.Result.Companion companion = kotlin.Result.Companion;
                    obj = ResultKt.createFailure(th);
                }
                // Both a recorded failure and a null parse become null here, and the next step
                // replaces null with an empty-list DTO, so the Single succeeds for any body
                // problem.
                ServerEventsDto serverEventsDto = (ServerEventsDto) (obj instanceof kotlin.Result.Failure ? null : obj);
                emitter.onSuccess(serverEventsDto == null ? new ServerEventsDto(CollectionsKt.emptyList()) : serverEventsDto);
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "Single.create { emitter …Success(result)\n        }");
        return single;
    }
}
