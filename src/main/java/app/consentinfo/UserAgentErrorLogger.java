/*
 * Error consumer that logs each Throwable at error level through WebLogger, saying the WebView
 * user agent lookup failed; DefaultUserAgentInterceptor calls it before replacing the error with
 * an empty agent.
 */
package app.consentinfo;

import web.connection.logging.WebLogger;
import app.sdk.log.Logger2;

import io.reactivex.functions.Consumer;

public final class UserAgentErrorLogger<T> implements Consumer<Throwable> {
    public static final UserAgentErrorLogger INSTANCE = new UserAgentErrorLogger();

    @Override
    public final void accept(Throwable e) {
        Logger2 logger = WebLogger.INSTANCE;
        logger.error("Error on getting WebViewUserAgent", e);
    }
}
