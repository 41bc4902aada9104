/*
 * Read-only Smaato prebid settings: an enabled flag and an ad space id.
 */
package app.bidding.smaato.config;

import org.jetbrains.annotations.NotNull;

public interface SmaatoAdSpaceConfig {
    @NotNull
    String getAdSpaceId();

    boolean isEnabled();
}
