/*
 * Uploads cached purchases to the validator endpoint. The request body is the device-info JSON
 * object with a "purchases" array added to it, serialized by a Gson set up with the custom
 * purchase serializer. It is POSTed past the HTTP cache, and UploadCallback turns the HTTP result
 * into completion or error of the returned Completable. Nothing is sent until the Completable is
 * subscribed to.
 */
package app.billing.web;

import android.content.Context;

import com.lorrafen.billing.web.PurchaseInfoSerializer;
import com.lorrafen.web.utils.DeviceInfoSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.billing.message.CachedPurchase;

import device.info.ApiEndpoints;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import network.request.RequestFactory;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public final class PurchaseUploadClient extends RequestFactory {

    @NotNull
    public final Gson gson;
    @NotNull
    public final DeviceInfoSerializer deviceInfo;

    public PurchaseUploadClient(@NotNull Context context, @NotNull OkHttpClient okHttpClient,
                                @NotNull final PurchaseInfoSerializer purchaseInfoSerializer,
                                @NotNull DeviceInfoSerializer deviceInfoSerializer) {
        // The base URL comes from the context, and the super call has to come first, so the null
        // checks below run only after it.
        super(okHttpClient, ApiEndpoints.getValidatorUrl(context));
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(okHttpClient, "client");
        Intrinsics.checkNotNullParameter(purchaseInfoSerializer, "purchaseInfoSerializer");
        Intrinsics.checkNotNullParameter(deviceInfoSerializer, "deviceInfoSerializer");

        deviceInfo = deviceInfoSerializer;
        // serializeNulls makes null fields appear as JSON null instead of being dropped, and each
        // CachedPurchase is written by the given serializer.
        gson = new GsonBuilder().registerTypeAdapter(CachedPurchase.class, purchaseInfoSerializer).
                serializeNulls().
                create();
    }

    @NotNull
    public Completable uploadPurchases(@NotNull final List<CachedPurchase> list) {
        Intrinsics.checkNotNullParameter(list, "purchases");

        // Deferred work: each subscription builds and sends a new request, so subscribing twice
        // uploads twice.
        Completable completable = Completable.create(new CompletableOnSubscribe() {

            @Override
            public final void subscribe(@NotNull final CompletableEmitter emitter) {
                Intrinsics.checkNotNullParameter(emitter, "emitter");

                // The device-info object becomes the root of the body, and the purchase array goes
                // into it under the "purchases" field.
                JsonObject deviceInfoJson = deviceInfo.serializeDeviceInfo();

                JsonElement purchases = gson.toJsonTree(list);
                deviceInfoJson.add("purchases", purchases);

                // The body is sent as UTF-8 JSON text.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), deviceInfoJson.toString());
                // FORCE_NETWORK makes the POST always reach the server and never be served from
                // the cache.
                Request request = PurchaseUploadClient.this.createPostRequest(requestBody, okhttp3.CacheControl.FORCE_NETWORK);

                // enqueue runs the call asynchronously, and the callback later ends the emitter
                // with completion or an error.
                getClient().newCall(request).enqueue(new UploadCallback(emitter));
            }


        });
        Intrinsics.checkNotNullExpressionValue(completable, "Completable.create { emi\u2026\n            })\n        }");
        return completable;
    }

}
