package ads.rewarded;

import org.jetbrains.annotations.NotNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The rewarded callback states published by NativeAdVisibilityTracker: 0 no ad available, 1 ad
 * available, 2 shown, 3 clicked, 4 rewarded (AdsManager grants the reward on 4), 5 closed.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RewardedCallback {

    @NotNull Companion Companion = new Companion();

    /**
     * Names the callback states for logs. Values outside 0–5 map to "Not Implemented!".
     */
    final class Companion {

        @NotNull
        public String asString(int state) {
            switch (state) {
                case 0:
                    return "NOT_AVAILABLE";
                case 1:
                    return "AVAILABLE";
                case 2:
                    return "SHOWN";
                case 3:
                    return "CLICKED";
                case 4:
                    return "REWARDED";
                case 5:
                    return "CLOSED";
                default:
                    return "Not Implemented!";
            }
        }
    }
}
