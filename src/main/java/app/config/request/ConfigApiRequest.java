/*
 * Sends a multipart form POST to the API URL and turns the reply into a ConfigResponse. fetch
 * wraps a blocking OkHttp call in a Single, so nothing is sent until subscription and the call
 * runs on the subscribing thread. prepareRequestBody builds the body that fetch posts, with device
 * fields written before the caller's parameters.
 */
package app.config.request;

import android.content.Context;

import com.lorrafen.web.utils.DeviceInfoSerializer;

import config.module.ConfigModule;
import device.info.ApiEndpoints;
import network.request.RequestFactory;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public final class ConfigApiRequest extends RequestFactory {

    public final DeviceInfoSerializer deviceInfoSerializer;

    public ConfigApiRequest(@NotNull Context context, @NotNull OkHttpClient httpClient,
            @NotNull DeviceInfoSerializer deviceInfoSerializer) {
        super(httpClient, ApiEndpoints.getApiUrl(context));
        this.deviceInfoSerializer = deviceInfoSerializer;
    }

    @NotNull
    public final Single<ConfigResponse> fetch(@NotNull Map<String, String> params) {
        // A successful status with a body emits a ConfigResponse, any other status emits a
        // ConfigRequestException, and exceptions from execute or body reading go to onError.
        return Single.create(emitter -> {
            ConfigModule.instance.debug("Sending request " + params.get("action"));
            Request request = createPostRequest(prepareRequestBody(params), okhttp3.CacheControl.FORCE_NETWORK);
            Call call = getClient().newCall(request);
            // try-with-resources closes the response, and with it the body, after the body has
            // been read into a string.
            try (Response response = call.execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    // A missing pp-rev or t-rev header becomes an empty string, which
                    // ConfigResponse.isValid treats as invalid, so consent ids are not stored for
                    // that reply.
                    String privacyPolicyVersion = response.header("pp-rev");
                    if (privacyPolicyVersion == null) {
                        privacyPolicyVersion = "";
                    }
                    String termsVersion = response.header("t-rev");
                    if (termsVersion == null) {
                        termsVersion = "";
                    }

                    ResponseBody body = response.body();
                    // body.string() reads the whole body into memory and can be consumed only once
                    // per response.
                    String config = body.string();
                    emitter.onSuccess(new ConfigResponse(privacyPolicyVersion, termsVersion,
                            config != null ? config : ""));
                } else {
                    emitter.onError(new ConfigRequestException(response.code(), response.message()));
                }
            } catch (Throwable e) {
                // Catches IOExceptions such as UnknownHostException or SocketTimeoutException,
                // which ConfigLoader maps to the reasons no_internet and timeout.
                emitter.onError(e);
            }
        });
    }

    public final MultipartBody prepareRequestBody(Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Device info is serialized into the builder first, then each parameter becomes a form
        // part in the map's iteration order.
        deviceInfoSerializer.serialize(builder);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
}
