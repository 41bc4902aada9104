/*
 * Ignores the incoming elapsed time and returns RemoteConfigFetcher's fetchConfig Single, whose
 * string syncFirebaseConfig passes to requestFirebaseConfig.
 */
package app.config;

import config.remote.RemoteConfigFetcher;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class RemoteConfigSourceMapper implements Function<Long, SingleSource<? extends String>> {
    public static final RemoteConfigSourceMapper INSTANCE = new RemoteConfigSourceMapper();

    @Override
    public final SingleSource<? extends String> apply(@NotNull Long it) {
        return RemoteConfigFetcher.instance.fetchConfig();
    }
}
