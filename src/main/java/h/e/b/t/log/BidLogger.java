/*
 * Shared Logger2 instance for bid code, constructed with two fixed strings.
 */
package h.e.b.t.log;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

public final class BidLogger extends Logger2 {

    @NotNull
    public final static BidLogger instance = new BidLogger();

    public BidLogger() {
        super("BidManager", "com.example.ads.bid");
    }
}
