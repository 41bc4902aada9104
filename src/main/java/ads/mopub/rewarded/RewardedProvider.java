package ads.mopub.rewarded;

import android.app.Activity;

import app.ads.model.Identifiable;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Providing loading capabilities for rewarded ads.
 *
 * @param <Config> Configuration applied with {@link #setConfig}.
 * @param <Params> Optional parameters for the {@link #load} method.
 */
public interface RewardedProvider<Config, Params> {

    /**
     * Whether the provider can load an ad now.
     */
    boolean isReady();

    /**
     * Set new custom configuration.
     */
    void setConfig(Config config);


    /**
     * Tries to load ad creative using [activity] and optional [params].
     *
     * @return [Single] with [RewardedResult] as load result wrapper.
     */
    @NotNull
    Single<RewardedResult> load(@NotNull Activity activity, @NotNull Identifiable impressionId, @Nullable Params params);
}
