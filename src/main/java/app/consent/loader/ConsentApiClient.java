/*
 * Sends the collected consent data as a JSON POST to the URL that ApiEndpoints.getGdprUrl gives,
 * and turns the reply into a ConsentResponse. sendConsent wraps a blocking call in a Single that
 * runs on the RxJava io scheduler, so nothing is sent until someone subscribes and the network
 * call stays off the caller's thread. postConsent builds the request with device headers, runs it
 * synchronously and reports either a parsed response or an error through the emitter.
 */
package app.consent.loader;

import android.content.Context;

import com.google.gson.Gson;

import app.consent.network.dto.ConsentRequestDto;
import device.info.AcceptLanguage;
import device.info.ApiEndpoints;
import device.info.DeviceInfo;
import network.request.RequestFactory;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ConsentApiClient extends RequestFactory {

    public ConsentApiClient(Context context, OkHttpClient httpClient) {
        // The endpoint URL is resolved from the context once, when the client is constructed.
        super(httpClient, ApiEndpoints.getGdprUrl(context));
    }

    private void postConsent(DeviceInfo deviceInfo, ConsentRequestDto consentRequest, SingleEmitter<ConsentResponse> emitter) throws Exception {
        Request request = new Request.Builder()
                .url(getUrl())
                .addHeader("X-Easy-Auth-Installation-Id", deviceInfo.getPushToken())
                .addHeader("X-Easy-Auth-Advertising-Id", deviceInfo.getAppSetId())
                .addHeader("X-Easy-Bundle", deviceInfo.getAppId())
                .addHeader("X-Easy-Platform", deviceInfo.getOsName())
                .addHeader("Accept-Language", AcceptLanguage.INSTANCE.buildAcceptLanguage())
                .cacheControl(CacheControl.FORCE_NETWORK)
                .post(toJsonBody(consentRequest))
                .build();
        // execute() blocks the current thread, which is why sendConsent subscribes on the io
        // scheduler; an IOException thrown here leaves the lambda, and Single.create turns it into
        // onError.
        Response response = getClient().newCall(request).execute();
        if (response.isSuccessful()) {
            // A 2xx reply without a body is reported as an error, not as an empty ConsentResponse.
            if (response.body() != null) {
                String json = response.body().string();
                emitter.onSuccess(ConsentResponse.fromJson(json));
            } else {
                emitter.onError(new Throwable("Empty response body"));
            }
        } else {
            // Non-2xx codes fail the Single with a message built from the response's toString,
            // which carries the status code and URL.
            emitter.onError(new Throwable(response.toString()));
        }
        if (response.body() != null) {
            response.close();
        }
    }

    public final RequestBody toJsonBody(ConsentRequestDto requestBody) {
        return RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(requestBody)
        );
    }

    /**
     * Each subscription sends a new POST, so any retry applied to the returned Single sends the
     * request again.
     */
    public Single<ConsentResponse> sendConsent(ConsentRequestDto consentRequest, DeviceInfo deviceInfo) {
        return Single.<ConsentResponse>create(
                emitter -> postConsent(deviceInfo, consentRequest, emitter)
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
