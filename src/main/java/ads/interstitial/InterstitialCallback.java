package ads.interstitial;

import org.jetbrains.annotations.NotNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The interstitial callback states published by BannerState: 0 no ad available, 1 ad available,
 * 2 shown, 3 clicked, 4 closed (AdsManager.showInterstitial waits for 4).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface InterstitialCallback {

    @NotNull Companion Companion = new Companion();

    /**
     * Names the callback states for logs. Values outside 0–4 map to "Not Implemented!".
     */
    final class Companion {

        @NotNull
        public String toAdsState(int state) {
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
                    return "CLOSED";
                default:
                    return "Not Implemented!";
            }
        }
    }
}
