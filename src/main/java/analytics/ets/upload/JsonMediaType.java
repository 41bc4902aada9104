/*
 * Holds the single JSON-with-UTF-8 media type that EventHttpSender attaches to every request body.
 */
package analytics.ets.upload;

import okhttp3.MediaType;

public final class JsonMediaType {
    public static final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

    public static final MediaType getMediaType() {
        return mediaType;
    }
}
