/*
 * Defines the analytics calls for the loading side of rewarded ads: a placement needing an ad, a
 * request, a cached ad, a failure, and a second cached event. It also inherits attempt logging
 * from LogAttemptUseCase.
 */
package ads.rewarded.logging;

import com.app.ads.controller.analytics.attempt.LogAttemptUseCase;
import app.ads.model.AdInfo;
import app.ads.model.Identifiable;

import org.jetbrains.annotations.NotNull;

public interface RewardedAnalytics extends LogAttemptUseCase {
    void logCached(@NotNull AdInfo adInfo);

    void logFailed(@NotNull Identifiable id);

    void logRequest(@NotNull Identifiable id);

    void logNeeded(@NotNull String placement);

    void logCachedLanviTec(@NotNull AdInfo adInfo);
}
