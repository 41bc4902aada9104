/*
 * Compresses outgoing request bodies with gzip. intercept wraps the body in gzipBody, which
 * streams through a GzipSink, then passes it to bufferBody, which runs that write once into memory
 * so the compressed length is known. The rebuilt request keeps the original method and adds
 * Content-Encoding: gzip.
 */
package app.consentinfo;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class GzipRequestInterceptor implements Interceptor {

    @NotNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request originalRequest = chain.request();

        // Bodiless requests pass through unchanged, as do requests that already declare an
        // encoding, so a body is never compressed twice.
        if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest);
        }

        // Gzip wraps first and buffering second, so the buffer holds compressed bytes and
        // contentLength reports the compressed size.
        Request compressedRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method(), bufferBody(gzipBody(originalRequest.body())))
                .build();
        return chain.proceed(compressedRequest);
    }

    // Writes the body into memory so that its length is known.
    public final RequestBody bufferBody(final RequestBody body) throws IOException {
        // The wrapped body is written exactly once here; for a gzip body this is where compression
        // actually runs.
        Buffer buffer = new Buffer();
        body.writeTo(buffer);

        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return buffer.size();
            }

            @Override
            public void writeTo(@NotNull BufferedSink sink) throws IOException {
                // snapshot copies the bytes without draining the buffer, so writeTo can be called
                // more than once.
                sink.write(buffer.snapshot());
            }
        };
    }

    public final RequestBody gzipBody(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public void writeTo(@NotNull BufferedSink sink) throws IOException {
                // Closing finishes the gzip stream by writing its trailer, and also closes the
                // sink passed in.
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                gzipSink.close();
            }

            @Override
            public long contentLength() {
                // -1 marks the length as unknown; bufferBody provides the real length afterwards.
                return -1;
            }
        };
    }
}
