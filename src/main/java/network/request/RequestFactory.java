/*
 * Holds one OkHttp client and one fixed URL, and builds GET and POST requests against that URL
 * with a caller-chosen cache policy. Subclasses pass the URL to the constructor and then send the
 * built requests through the shared client.
 */
package network.request;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public class RequestFactory {
    @NotNull
    public final OkHttpClient client;
    @NotNull
    public final String url;

    public RequestFactory(@NotNull OkHttpClient client, @NotNull String url) {
        this.client = client;
        this.url = url;
    }

    /**
     * Builds a request only and sends nothing. Every request from this factory targets the same
     * URL.
     */
    @NotNull
    public final Request createGetRequest(@NotNull CacheControl cacheControl) {
        return new Request.Builder()
                .url(url)
                .cacheControl(cacheControl)
                .get()
                .build();
    }

    @NotNull
    public final Request createPostRequest(
            @NotNull RequestBody requestBody,
            @NotNull CacheControl cacheControl
    ) {
        // The URL and cache policy are the same as for GET. Only the method and the body differ.
        return new Request.Builder()
                .url(url)
                .cacheControl(cacheControl)
                .post(requestBody)
                .build();
    }

    @NotNull
    public final OkHttpClient getClient() {
        return client;
    }

    @NotNull
    public final String getUrl() {
        return url;
    }
}
