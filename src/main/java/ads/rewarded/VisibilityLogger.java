/*
 * Consumer that logs each Integer at info level through RewardedLog, prefixed by "[Callback] " and
 * rendered by RewardedCallback.Companion.asString; instance is the shared copy.
 */
package ads.rewarded;

import app.sdk.log.Logger2;

import io.reactivex.functions.Consumer;

import rewarded.log.RewardedLog;

public final class VisibilityLogger<T> implements Consumer<Integer> {
    public static final VisibilityLogger instance = new VisibilityLogger();

    @Override
    public final void accept(Integer it) {
        Logger2 rewardedLog = RewardedLog.INSTANCE;
        RewardedCallback.Companion formatter = RewardedCallback.Companion;
        rewardedLog.info("[Callback] " + formatter.asString(it));
    }
}
