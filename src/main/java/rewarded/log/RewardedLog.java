/*
 * Shared Logger2 singleton built with two fixed strings; the factory passes it to the toggle and
 * the impression id manager.
 */
package rewarded.log;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

public final class RewardedLog extends Logger2 {

    @NotNull
    public static final RewardedLog INSTANCE = new RewardedLog();

    public RewardedLog() {
        super("ExampleRewarded", "com.example.ads.rewarded");
    }
}
