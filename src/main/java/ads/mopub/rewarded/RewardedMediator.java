package ads.mopub.rewarded;

import app.ads.mediator.AdUnitIdProvider;
import ads.mopub.RewardedVideoApi;

/**
 * Mediator combining ad unit lookup with the rewarded video API.
 */
public interface RewardedMediator extends AdUnitIdProvider, RewardedVideoApi {
}
