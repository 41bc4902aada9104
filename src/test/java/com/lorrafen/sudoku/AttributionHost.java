package com.lorrafen.sudoku;

import com.adjust.sdk.AdjustFactory;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.Certificate;
import javax.net.ssl.HttpsURLConnection;

/**
 * Points the Adjust SDK at the attribution stand-in of the backend stand-in
 * (127.0.0.1:18080/adjust) through the SDK's own url settings, so that no test calls Adjust's
 * servers. The SDK opens only https connections; the stand-in speaks plain http, so each
 * connection is handed on to an http one. It is part of the host, not of the app.
 */
final class AttributionHost {
    private static final String URL = "http://127.0.0.1:18080/adjust";

    private AttributionHost() {
    }

    static void install() {
        AdjustFactory.setBaseUrl(URL);
        AdjustFactory.setGdprUrl(URL);
        AdjustFactory.setSubscriptionUrl(URL);
        AdjustFactory.setHttpsURLConnectionProvider(url -> {
            try {
                return new PlainConnection(url);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The calls that the SDK makes, handed on to a plain http connection. */
    private static final class PlainConnection extends HttpsURLConnection {
        private final HttpURLConnection http;

        PlainConnection(URL url) throws IOException {
            super(url);
            http = (HttpURLConnection) url.openConnection();
        }

        @Override public void setRequestProperty(String key, String value) { http.setRequestProperty(key, value); }
        @Override public void setConnectTimeout(int timeout) { http.setConnectTimeout(timeout); }
        @Override public void setReadTimeout(int timeout) { http.setReadTimeout(timeout); }
        @Override public void setUseCaches(boolean useCaches) { http.setUseCaches(useCaches); }
        @Override public void setDoInput(boolean doInput) { http.setDoInput(doInput); }
        @Override public void setDoOutput(boolean doOutput) { http.setDoOutput(doOutput); }
        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { http.setRequestMethod(method); }
        @Override public void connect() throws IOException { http.connect(); }
        @Override public OutputStream getOutputStream() throws IOException { return http.getOutputStream(); }
        @Override public InputStream getInputStream() throws IOException { return http.getInputStream(); }
        @Override public InputStream getErrorStream() { return http.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return http.getResponseCode(); }
        @Override public void disconnect() { http.disconnect(); }
        @Override public boolean usingProxy() { return http.usingProxy(); }
        @Override public String getCipherSuite() { return null; }
        @Override public Certificate[] getLocalCertificates() { return null; }
        @Override public Certificate[] getServerCertificates() { return null; }
    }
}
