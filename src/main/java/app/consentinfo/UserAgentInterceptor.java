/*
 * Sets a fixed User-Agent, built once from the app package name and version name, on each request,
 * replacing any earlier value.
 */
package app.consentinfo;

import android.content.Context;

import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

import app.device.AppInfoKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class UserAgentInterceptor implements Interceptor {
    public final String userAgent;

    public UserAgentInterceptor(@NotNull Context context) {
        // Produces "package/android/version", for example "a.b/android/1.0"; Locale.US keeps the
        // formatting the same whatever the device locale.
        String userAgent = String.format(Locale.US, "%s/android/%s", Arrays.copyOf(new Object[]{context.getPackageName(), AppInfoKt.getVersionName(context)}, 2));
        this.userAgent = userAgent;
    }

    @Override
    @NotNull
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request requestWithUserAgent = chain.request().newBuilder().header("User-Agent", this.userAgent).build();
        Response response = chain.proceed(requestWithUserAgent);
        return response;
    }
}
