package h.e.b.t.log;

import com.app.log.Logger;

import org.jetbrains.annotations.NotNull;

public final class BidLogger extends Logger {

    /**
     * Shared instance through which the bid adapters write their log lines.
     */
    @NotNull
    public final static BidLogger instance = new BidLogger();

    public BidLogger() {
        super("BidManager", "com.example.ads.bid");
    }
}
