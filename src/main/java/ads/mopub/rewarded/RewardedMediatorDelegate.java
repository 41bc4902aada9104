/*
 * Splits the RewardedMediator contract between two held objects. Configuration, initialization,
 * canShow and ad unit id lookups go to the AdUnitIdProvider. Listener registration, showing, and
 * ad response and waterfall lookups go to the RewardedVideoApi. Each method forwards its argument
 * and returns the target's result unchanged, and the class keeps no state beyond these two
 * references.
 */
package ads.mopub.rewarded;

import app.ads.AdType;
import app.ads.config2.AdConfig;
import app.ads.mediator.AdUnitIdProvider;
import com.app.waterfall.WaterfallData;
import ads.mopub.RewardedVideoApi;

import com.mopub.network.AdResponse;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Joins a {@link AdUnitIdProvider} and a {@link RewardedVideoApi} into one {@link RewardedMediator} by delegation.
 */
public final class RewardedMediatorDelegate implements RewardedMediator, AdUnitIdProvider, RewardedVideoApi {
    /**
     * Target of every RewardedVideoApi method this class implements.
     */
    private final RewardedVideoApi rewardedWrapper;
    /**
     * Target of every AdUnitIdProvider method, including the config passed to setConfig.
     */
    private final AdUnitIdProvider mediator;

    public RewardedMediatorDelegate(@NotNull RewardedVideoApi moPubRewardedWrapper,
                                    @NotNull AdUnitIdProvider moPubMediator) {
        rewardedWrapper = moPubRewardedWrapper;
        mediator = moPubMediator;
    }

    @Override
    @NotNull
    public AdConfig getConfig() {
        return mediator.getConfig();
    }

    @Override
    @NotNull
    public Completable getInitCompletable() {
        return mediator.getInitCompletable();
    }

    @Override
    public void setConfig(@NotNull AdConfig value) {
        mediator.setConfig(value);
    }

    @Override
    public boolean canShow(@NotNull String adUnit) {
        return mediator.canShow(adUnit);
    }

    @Override
    public boolean isInitialized() {
        return mediator.isInitialized();
    }

    /**
     * removeListener also forwards to the same API, so pairing each add with its remove is handled
     * entirely by the wrapped API.
     */
    @Override
    public void addListener(@NotNull AdUnitRewardedListener listener) {
        rewardedWrapper.addListener(listener);
    }

    @Override
    public void removeListener(@NotNull AdUnitRewardedListener listener) {
        rewardedWrapper.removeListener(listener);
    }

    @Override
    @NotNull
    public String getAdUnitId(@NotNull AdType adType) {
        return mediator.getAdUnitId(adType);
    }

    @Override
    public void showRewardedVideo(@NotNull String adUnit) {
        rewardedWrapper.showRewardedVideo(adUnit);
    }

    @Override
    @Nullable
    public AdResponse getAdResponse(@NotNull String adUnit) {
        return rewardedWrapper.getAdResponse(adUnit);
    }

    @Override
    @Nullable
    public WaterfallData getWaterfallData(@NotNull String adUnit) {
        return rewardedWrapper.getWaterfallData(adUnit);
    }
}
