/*
 * Keeps a fixed pair of Smaato sections: the pre-bid ad space config and the post-bid config. Both
 * are checked non-null when built and never change afterwards. The interface's default methods
 * read them through the getters to report the network and decide which bid types attach. Value
 * equality is what lets SmaatoWrapperImpl.setConfig ignore a config equal to the current one,
 * without logging or replacing it.
 */
package app.ads.smaato.config;

import app.bidding.postbid.config.PostBidConfig;
import app.bidding.smaato.config.SmaatoAdSpaceConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable value; two configs are equal when both sections are.
 */
public final class SmaatoConfigImpl implements SmaatoConfig {
    @NotNull
    public final SmaatoAdSpaceConfig preBidConfig;
    @NotNull
    public final PostBidConfig postBidConfig;

    public SmaatoConfigImpl(@NotNull SmaatoAdSpaceConfig preBidConfig, @NotNull PostBidConfig postBidConfig) {
        // A null section throws here at construction and names the parameter, instead of failing
        // later inside attach.
        Intrinsics.checkNotNullParameter(preBidConfig, "preBidConfig");
        Intrinsics.checkNotNullParameter(postBidConfig, "postBidConfig");
        this.preBidConfig = preBidConfig;
        this.postBidConfig = postBidConfig;
    }

    @NotNull
    @Override
    public SmaatoAdSpaceConfig getPreBidConfig() {
        return this.preBidConfig;
    }

    @NotNull
    @Override
    public PostBidConfig getPostBidConfig() {
        return this.postBidConfig;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof SmaatoConfigImpl) {
                SmaatoConfigImpl that = (SmaatoConfigImpl) other;
                // Each section is compared by its own equals, so the result depends on how those
                // classes define equality.
                return Intrinsics.areEqual(this.preBidConfig, that.preBidConfig) && Intrinsics.areEqual(this.postBidConfig, that.postBidConfig);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is pre * 31 + post, so swapped values give different hashes. For example, pre 1
        // with post 2 gives 33, while pre 2 with post 1 gives 63.
        return this.preBidConfig.hashCode() * 31 + this.postBidConfig.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "SmaatoConfigImpl(preBidConfig=" + this.preBidConfig + ", postBidConfig=" + this.postBidConfig + ")";
    }
}
