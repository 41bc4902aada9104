/*
 * Fetches the event config CSV for an app and app version over HTTP, wrapped in an RxJava Single.
 * buildConfigUrl composes the address, and fetchConfig runs the request when the Single is
 * subscribed, emitting either the body text or an error. The ETag in ConfigSettings is shared
 * state: it is read to make the request conditional and replaced after a successful response.
 */
package analytics.eventconfig;

import android.content.Context;

import app.consentinfo.ConnectionHelper;
import app.consentinfo.ConnectionManager;
import app.device.AppInfoKt;
import app.device.TextKt;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public final class ConfigFetcher extends ConnectionHelper {
    public final String appVersion;
    public final ConfigSettings settings;

    public ConfigFetcher(@NotNull Context context, @NotNull ConnectionManager connectionManager, @NotNull String appVersion, @NotNull ConfigSettings settings) {
        super(context, connectionManager);
        this.appVersion = appVersion;
        this.settings = settings;
    }

    /**
     * Debuggable builds use the local base address and others the remote one; with appId "abc" and
     * appVersion "2.1" the result is the base followed by "abc/2.1/config.csv".
     */
    public final String buildConfigUrl(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(AppInfoKt.isDebuggable(context) ? "http://127.0.0.1:18080/" : "https://analytics-events.example/");
        sb.append(str);
        sb.append("/");
        sb.append(this.appVersion);
        sb.append("/config.csv");
        return sb.toString();
    }

    @NotNull
    public final Single<String> fetchConfig(@NotNull final String appId) {
        // Nothing runs until subscription, and each subscriber triggers its own blocking request
        // on the subscribing thread; an IOException thrown from subscribe reaches the subscriber
        // as an error.
        Single<String> single = Single.create(new SingleOnSubscribe<String>() {
            @Override
            public final void subscribe(@NotNull SingleEmitter<String> emitter) throws IOException {
                ConfigFetcher configFetcher = ConfigFetcher.this;
                // An empty id fails at once with "AppId is missing" and sends no request.
                if (appId.length() != 0) {
                    OkHttpClient httpClient = configFetcher.connectionManager.getHttpClient();
                    Request.Builder builder = new Request.Builder();
                    builder.url(configFetcher.buildConfigUrl(appId));
                    String etag = configFetcher.settings.getEtag();
                    // Conditional request: the server answers 304 when the config is unchanged
                    if (TextKt.isNonEmpty(etag)) {
                        builder.header("If-None-Match", etag);
                    }
                    Response execute = httpClient.newCall(builder.build()).execute();
                    // OkHttp counts only 2xx codes as successful, so a 304 falls through to the
                    // next check.
                    if (execute.isSuccessful()) {
                        String header = execute.header("ETag");
                        ResponseBody body = execute.body();
                        // A missing body is emitted as an empty string.
                        String string = body != null ? body.string() : null;
                        if (string == null) {
                            string = "";
                        }
                        // The stored ETag is replaced only when the response carries one, and only
                        // after its body was read; otherwise the previous value stays.
                        if (header != null) {
                            configFetcher.settings.setEtag(header);
                        }
                        emitter.onSuccess(string);
                        return;
                    }
                    if (execute.code() == 304) {
                        emitter.onError(new Throwable("not changed"));
                        return;
                    }
                    ResponseBody body2 = execute.body();
                    // Any other status fails with the response body text as the message.
                    emitter.onError(new Throwable(body2 != null ? body2.string() : null));
                    return;
                }
                emitter.onError(new Throwable("AppId is missing"));
            }
        });
        return single;
    }
}
