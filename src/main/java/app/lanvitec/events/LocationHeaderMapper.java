/*
 * Turns an HTTP response into its Location header value, or an empty string when absent, for
 * ImpressionTracker's click result.
 */
package app.lanvitec.events;

import io.reactivex.functions.Function;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class LocationHeaderMapper implements Function<Response, String> {
    public static final LocationHeaderMapper INSTANCE = new LocationHeaderMapper();

    @Override
    public final String apply(@NotNull Response response) {
        return response.header("Location", "");
    }
}
