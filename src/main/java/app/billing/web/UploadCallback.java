/*
 * Turns the outcome of an asynchronous OkHttp call into a signal on an RxJava CompletableEmitter.
 * A network failure is passed on as its IOException, an HTTP success code completes the emitter,
 * and any other status becomes an error.
 */
package app.billing.web;

import io.reactivex.CompletableEmitter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class UploadCallback implements Callback {

        @NotNull
        public final CompletableEmitter emitter;

        public UploadCallback(@NotNull CompletableEmitter emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onFailure(@NotNull Call call, @NotNull IOException iOException) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(iOException, "e");
            emitter.onError(iOException);
        }

        @Override
        public void onResponse(@NotNull Call call, @NotNull Response response) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");

            // isSuccessful covers codes 200–299. For example, 201 completes, while 404 or 500
            // gives the "Unsaved request" error.
            if (response.isSuccessful()) {
                // The response is closed before signalling in both branches, which frees its
                // connection because the body is never read.
                response.close();
                emitter.onComplete();
            } else {
                response.close();
                emitter.onError((new Exception("Unsaved request")));
            }
        }
}
