/*
 * Sends one request to a given URL after the connection check from ConnectionHelper emits, using a
 * copy of the shared OkHttp client that adds a user agent and does not follow redirects. Each
 * failure is logged, then RetryCallback schedules the next attempt, which reruns the connection
 * check too.
 */
package app.request.callback;

import android.content.Context;

import app.consentinfo.ConnectionHelper;
import app.consentinfo.ConnectionManager;
import app.consentinfo.DefaultUserAgentInterceptor;
import network.request.SimpleRequestSender;
import sdk.core.crosspromo.log.CrossPromoLogs;
import app.rx.RetryWithDelay;
import app.config.request.RetryDelays;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class CallbackRequest extends ConnectionHelper {
    public final OkHttpClient client;

    public CallbackRequest(@NotNull Context context, @NotNull ConnectionManager connectionManager) {
        super(context, connectionManager);
        // newBuilder keeps the shared client's pool and dispatcher; with redirects off, a 3xx
        // reply is returned as the Response itself.
        client = connectionManager.getHttpClient()
                .newBuilder()
                .addInterceptor(new DefaultUserAgentInterceptor(context))
                .followSslRedirects(false)
                .followRedirects(false)
                .build();
    }

    @NotNull
    public final Single<Response> request(@NotNull final String url) {
        return observeConnection()
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Boolean, SingleSource<? extends Response>>() {
                    @Override
                    public final SingleSource<? extends Response> apply(@NotNull Boolean it) {
                        // The Boolean is ignored, so the request goes out whatever the check
                        // emits; a new sender per emission means each retry sends afresh.
                        return new SimpleRequestSender(client, url).sendSimpleRequest();
                    }
                })
                .doOnError(ErrorLogger.INSTANCE)
                .retryWhen(new RetryCallback());
    }

    private static final class ErrorLogger implements Consumer<Throwable> {
        static final ErrorLogger INSTANCE = new ErrorLogger();

        @Override
        public final void accept(Throwable t) {
            // Only the fixed message is logged; the throwable itself is dropped.
            CrossPromoLogs.logger.error("CallbackRequest: error");
        }
    }

    private static final class RetryCallback extends RetryWithDelay {
        RetryCallback() {
            // The same 15, 25, 40 and 60 second schedule as the config and cross-promo requests.
            super(RetryDelays.getDelays());
        }

        @Override
        public void onRetry(int delay) {
            CrossPromoLogs.logger.debug("CallbackRequest: Retry in " + delay + "(s)");
        }
    }
}
