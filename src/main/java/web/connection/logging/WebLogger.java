/*
 * Shared Logger2 instance for the web module, built with two fixed strings, "WebModule" and a
 * package-style name; other classes log through its INSTANCE.
 */
package web.connection.logging;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

public final class WebLogger extends Logger2 {
    @NotNull
    public static final WebLogger INSTANCE = new WebLogger();

    public WebLogger() {
        super("WebModule", "com.example.web");
    }
}
