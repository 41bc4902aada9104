/*
 * Sends stored analytics events to a collection server over HTTP and reports the result as a
 * status code. sendRequest picks a builder by request type. Each builder serializes the events
 * with EventSerializer, labels the body as JSON, and picks the URL from the ad flag and the
 * sandbox flag. It also adds the app id and ad id headers. The call runs synchronously on a client
 * derived from the ConnectionManager's client with gzip compression added, and the response status
 * is reduced to 0 for delivered or 4 for failed.
 */
package analytics.ets.upload;

import ets.connection.ConnectionRequest;
import ets.connection.RequestSender;
import ets.tracker.EtsTrackerModule;
import app.consentinfo.ConnectionManager;
import app.consentinfo.GzipRequestInterceptor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class EventHttpSender implements RequestSender {

    public final String appId;

    /**
     * When true, baseUrl points every request at a local loopback port instead of the production
     * host.
     */
    public final boolean sandbox;

    /**
     * Built once in the constructor and reused for every sendRequest call.
     */
    public final OkHttpClient client;

    public final EventSerializer serializer;

    public EventHttpSender(@NotNull String appId, boolean sandbox, @NotNull ConnectionManager connectionManager, @NotNull EventSerializer eventDboSerializer) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(connectionManager, "connectionManager");
        Intrinsics.checkNotNullParameter(eventDboSerializer, "eventDboSerializer");
        this.appId = appId;
        this.sandbox = sandbox;
        this.serializer = eventDboSerializer;
        // newBuilder derives a separate client that shares the base client's connection pool and
        // dispatcher, so the gzip interceptor applies only to requests sent from here and the
        // shared client is left unchanged.
        OkHttpClient build = connectionManager.getHttpClient().newBuilder().addInterceptor(new GzipRequestInterceptor()).build();
        Intrinsics.checkNotNullExpressionValue(build, "connectionManager.client\u2026eptor())\n        .build()");
        this.client = build;
    }

    public final Request buildAdRequest(ConnectionRequest.BatchEventRequest request) {
        // The body is a JSON array of all events, but the path comes only from the first event's
        // isAdEvent, so a batch mixing ad and non-ad events goes entirely to one endpoint. An
        // empty event list makes first throw NoSuchElementException before any request is built.
        Request build = new Request.Builder().post(RequestBody.create(JsonMediaType.getMediaType(), this.serializer.serializeEvents(request.getEvents()))).url(packPath(CollectionsKt.first(request.getEvents()).isAdEvent())).header("x-easy-appid", this.appId).header("x-easy-adid", request.getAdid()).build();
        Intrinsics.checkNotNullExpressionValue(build, "Request.Builder()\n      \u2026did)\n            .build()");
        return build;
    }

    public final Request buildTrackRequest(ConnectionRequest.SingleEventRequest request) {
        // The body is a single JSON object, posted to /adtrack or /track according to the event's
        // own ad flag.
        Request build = new Request.Builder().post(RequestBody.create(JsonMediaType.getMediaType(), this.serializer.serialize(request.getEvent()))).url(trackPath(request.getEvent().isAdEvent())).header("x-easy-appid", this.appId).header("x-easy-adid", request.getAdid()).build();
        Intrinsics.checkNotNullExpressionValue(build, "Request.Builder()\n      \u2026did)\n            .build()");
        return build;
    }

    // Returns 0 when the request was delivered, 4 otherwise
    @Override
    public int sendRequest(@NotNull ConnectionRequest request) {
        Request httpRequest;
        Intrinsics.checkNotNullParameter(request, "request");
        if (request instanceof ConnectionRequest.SingleEventRequest) {
            httpRequest = buildTrackRequest((ConnectionRequest.SingleEventRequest) request);
        } else if (request instanceof ConnectionRequest.BatchEventRequest) {
            httpRequest = buildAdRequest((ConnectionRequest.BatchEventRequest) request);
        } else {
            // Any ConnectionRequest that is neither a single nor a batch request throws here
            // instead of returning a code.
            throw new NoWhenBranchMatchedException();
        }
        Response response;
        try {
            // execute blocks the calling thread until the server responds or the call fails.
            response = this.client.newCall(httpRequest).execute();
        } catch (Exception e) {
            // Every exception, including timeouts and I/O errors, is logged and mapped to the same
            // code 4 that a server error produces.
            EtsTrackerModule.INSTANCE.error("Error on sendRequest: " + e.getMessage());
            return 4;
        }
        Intrinsics.checkNotNullExpressionValue(response, "response");
        // The status is read before the response is closed, because only the code is used.
        boolean successful = isSuccessful(response);
        // Only the status code is needed; release the connection
        response.close();
        return successful ? 0 : 4;
    }

    /**
     * Batch endpoint: /adpack for ad batches and /pack for all others, both under baseUrl.
     */
    public final String packPath(boolean isAd) {
        if (isAd) {
            return baseUrl() + "/adpack";
        }
        return baseUrl() + "/pack";
    }

    /**
     * Sandbox mode uses plain HTTP on the loopback address at port 18080, and normal mode uses the
     * HTTPS host.
     */
    public final String baseUrl() {
        if (this.sandbox) {
            return "http://127.0.0.1:18080";
        }
        return "https://ets.events.example";
    }

    public final String trackPath(boolean isAd) {
        if (isAd) {
            return baseUrl() + "/adtrack";
        }
        return baseUrl() + "/track";
    }

    // Any status below 500 counts as delivered; server errors are retried
    public final boolean isSuccessful(Response response) {
        // Examples: 204 and 404 give true, 503 gives false, and a 1xx code such as 101 also gives
        // false because it is below 200.
        int code = response.code();
        return 200 <= code && 500 > code;
    }

    public EventHttpSender(String appId, boolean sandbox, ConnectionManager connectionManager, EventSerializer eventDboSerializer, int mask, DefaultConstructorMarker marker) {
        // Bit 8 marks the fourth argument as omitted and replaces it with a new EventSerializer.
        // The other arguments pass through unchanged.
        this(appId, sandbox, connectionManager, (mask & 8) != 0 ? new EventSerializer() : eventDboSerializer);
    }
}
