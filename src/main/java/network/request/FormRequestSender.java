/*
 * Sends multipart form POSTs to the app's main API URL and returns the response body text as a
 * Single<String>. The URL is fixed at construction from ApiEndpoints. Each request's body first
 * carries the serialized device-info parts and then the caller's parameters. The network call runs
 * synchronously when the Single is subscribed, so the subscriber's scheduler decides which thread
 * blocks.
 */
package network.request;

import android.content.Context;

import com.lorrafen.web.utils.DeviceInfoSerializer;

import device.info.ApiEndpoints;

import io.reactivex.Single;

import java.util.Map;

import web.connection.logging.WebLogger;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

/**
 * Sends POST requests with multipart form.
 */
public final class FormRequestSender extends RequestFactory {

    public final DeviceInfoSerializer deviceInfoSerializer;

    public FormRequestSender(
            @NotNull Context context,
            @NotNull OkHttpClient client,
            @NotNull DeviceInfoSerializer deviceInfoSerializer
    ) {
        super(client, ApiEndpoints.getApiUrl(context));
        this.deviceInfoSerializer = deviceInfoSerializer;
    }

    /**
     * Sends POST request with multipart form.
     */
    @NotNull
    public final Single<String> sendFormRequest(@NotNull Map<String, String> params) {
        // Nothing is sent until subscription, and each subscriber sends its own request.
        return Single.create(emitter -> {
            // A params map without an "action" key logs "null" and is still sent.
            WebLogger.INSTANCE.debug("Sending request " + params.get("action"));
            MultipartBody requestBody = buildMultipartBody(params);
            Call call = getClient().newCall(createPostRequest(requestBody, CacheControl.FORCE_NETWORK));
            try (Response response = call.execute()) {
                // A non-2xx status or a missing body is reported as an error whose message is the
                // call's description, not the response content.
                if (response.isSuccessful() && response.body() != null) {
                    ResponseBody responseBody = response.body();
                    // The body is read in full before try-with-resources closes the response, so
                    // the emitted String stays valid afterwards.
                    emitter.onSuccess(responseBody.string());
                } else {
                    emitter.onError(new Throwable(call.toString()));
                }
            } catch (Throwable e) {
                emitter.onError(e);
            }
        });
    }


    public final MultipartBody buildMultipartBody(Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Device-info parts come before the caller's params. A parameter whose key matches a
        // device-info field is added as a second part rather than replacing it.
        deviceInfoSerializer.serialize(builder);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
}
