/*
 * Sets a User-Agent header on every request, using a value loaded when the interceptor is built.
 * The constructor subscribes to loadUserAgent, which first emits the system http.agent property
 * and then the WebView default agent; each emission overwrites the userAgent field. intercept
 * sends whatever value was stored last.
 */
package app.consentinfo;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class DefaultUserAgentInterceptor implements Interceptor {
    public String userAgent;

    public DefaultUserAgentInterceptor(@NotNull Context context) {
        // No scheduler is applied, so the subscription runs synchronously and the WebView lookup
        // happens on the thread that constructs this interceptor.
        this.loadUserAgent(context).doOnNext(new Consumer<String>() {
            @Override
            public final void accept(String it) {
                DefaultUserAgentInterceptor defaultuseragentinterceptor = DefaultUserAgentInterceptor.this;
                defaultuseragentinterceptor.userAgent = it;
            }
        }).subscribe();
    }

    @NotNull
    public final Observable<String> loadUserAgent(@NotNull Context context) {
        // If the WebView lookup throws, the system http.agent value is used instead, or "" when
        // that property is unset.
        Observable webViewUserAgent = Observable.fromCallable(new WebViewUserAgentLoader<Object>(context)).onErrorReturnItem(System.getProperty("http.agent", ""));
        String systemUserAgent = System.getProperty("http.agent", "");
        // startWith sets the field to the system value before the WebView lookup runs, so the
        // field receives, for example, "sys" and then the WebView string; any remaining error is
        // logged, then replaced by "".
        Observable userAgent = webViewUserAgent.startWith(systemUserAgent).doOnError(UserAgentErrorLogger.INSTANCE).onErrorReturnItem("");
        return userAgent;
    }

    @Override
    @NotNull
    public Response intercept(@NotNull Chain chain) throws IOException {
        // header() replaces any User-Agent already on the request.
        Request requestWithUserAgent = chain.request()
                .newBuilder()
                .header("User-Agent", this.userAgent)
                .build();
        Response response = chain.proceed(requestWithUserAgent);
        return response;
    }
}
