/*
 * Returns the default WebView user agent string for the stored context;
 * DefaultUserAgentInterceptor runs it through Observable.fromCallable and falls back when it
 * throws.
 */
package app.consentinfo;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.concurrent.Callable;

public final class WebViewUserAgentLoader<V> implements Callable<String> {
    public final Context context;

    @Override
    public final String call() {
        String defaultUserAgent;
        // API 17 and later read the default without a WebView; older versions construct a WebView
        // only to read its settings.
        if (Build.VERSION.SDK_INT >= 17) {
            defaultUserAgent = WebSettings.getDefaultUserAgent(this.context);
        } else {
            WebSettings settings = (new WebView(this.context)).getSettings();
            defaultUserAgent = settings.getUserAgentString();
        }

        return defaultUserAgent;
    }

    public WebViewUserAgentLoader(Context context) {
        this.context = context;
    }
}
