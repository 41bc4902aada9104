/*
 * A contract that pairs an AdNetwork with an attach check taking an ad type and a bid type and
 * returning a boolean.
 */
package ads.config;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;

import org.jetbrains.annotations.NotNull;

public interface ConfigBridge {

    @NotNull
    AdNetwork getRepository();

    boolean attach(@NotNull AdType adType,
                   @NotNull BidType bidType);

}
