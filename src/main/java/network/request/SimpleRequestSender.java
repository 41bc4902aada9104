/*
 * Sends a GET to a fixed URL through the shared client and emits the raw OkHttp Response as a
 * Single. The call runs synchronously when the Single is subscribed, on whatever thread the
 * subscriber supplies.
 */
package network.request;

import io.reactivex.Single;

import web.connection.logging.WebLogger;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * Sends simple GET request without any parameters.
 */
public final class SimpleRequestSender extends RequestFactory {

    public SimpleRequestSender(
            @NotNull OkHttpClient client,
            @NotNull String url
    ) {
        super(client, url);
    }

    /**
     * Sends GET request.
     */
    @NotNull
    public final Single<Response> sendSimpleRequest() {
        // Each subscription runs its own blocking call, and FORCE_NETWORK bypasses any cache.
        return Single.create(emitter -> {
            WebLogger.INSTANCE.debug("Sending simple request " + getUrl());
            Call call = getClient().newCall(createGetRequest(CacheControl.FORCE_NETWORK));
            // The response is closed once it has been emitted
            try (Response response = call.execute()) {
                // Any HTTP status, including 4xx and 5xx, is emitted as success. Only exceptions
                // from building or executing the call reach onError.
                emitter.onSuccess(response);
            } catch (Throwable e) {
                emitter.onError(e);
            }
        });
    }

}
