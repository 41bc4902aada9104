/*
 * Immutable value holding six tracker settings: one close click, one click-through and one broken
 * render config for each ad format. Equality, hash code and text form all cover the six fields in
 * constructor order. Two instances built from equal configs therefore compare equal, so they can
 * serve as map keys or for spotting a changed setting.
 */
package app.sdk.ads.safety.config;

import ad.click.tracking.brokenrender.config.BrokenRenderConfig;
import ad.click.tracking.clickthrough.config.ClickThroughConfig;
import ad.click.tracking.closebutton.config.CloseClickConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Safety settings of the ad trackers: one close click, click-through and broken render config
 * for interstitials and one for rewarded ads.
 */
public final class AdTrackerConfig {
    @NotNull
    public final CloseClickConfig interstitialCloseClick;
    @NotNull
    public final CloseClickConfig rewardedCloseClick;
    @NotNull
    public final ClickThroughConfig interstitialClickThrough;
    @NotNull
    public final ClickThroughConfig rewardedClickThrough;
    @NotNull
    public final BrokenRenderConfig interstitialBrokenRender;
    @NotNull
    public final BrokenRenderConfig rewardedBrokenRender;

    /**
     * Every argument must be non-null: the annotations check nothing at run time, and equals and
     * hashCode call methods on each field without a null check.
     */
    public AdTrackerConfig(@NotNull CloseClickConfig interstitialCloseClick,
                           @NotNull CloseClickConfig rewardedCloseClick,
                           @NotNull ClickThroughConfig interstitialClickThrough,
                           @NotNull ClickThroughConfig rewardedClickThrough,
                           @NotNull BrokenRenderConfig interstitialBrokenRender,
                           @NotNull BrokenRenderConfig rewardedBrokenRender) {
        this.interstitialCloseClick = interstitialCloseClick;
        this.rewardedCloseClick = rewardedCloseClick;
        this.interstitialClickThrough = interstitialClickThrough;
        this.rewardedClickThrough = rewardedClickThrough;
        this.interstitialBrokenRender = interstitialBrokenRender;
        this.rewardedBrokenRender = rewardedBrokenRender;
    }

    /**
     * Getters return the stored fields as they are; the fields are also public and final, so
     * reading them directly gives the same objects.
     */
    @NotNull
    public final CloseClickConfig getInterstitialCloseClick() {
        return this.interstitialCloseClick;
    }

    @NotNull
    public final CloseClickConfig getRewardedCloseClick() {
        return this.rewardedCloseClick;
    }

    @NotNull
    public final ClickThroughConfig getInterstitialClickThrough() {
        return this.interstitialClickThrough;
    }

    @NotNull
    public final ClickThroughConfig getRewardedClickThrough() {
        return this.rewardedClickThrough;
    }

    @NotNull
    public final BrokenRenderConfig getInterstitialBrokenRender() {
        return this.interstitialBrokenRender;
    }

    @NotNull
    public final BrokenRenderConfig getRewardedBrokenRender() {
        return this.rewardedBrokenRender;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so instanceof matches only AdTrackerConfig itself, and a null obj
        // fails the test and gives false.
        if (!(obj instanceof AdTrackerConfig)) {
            return false;
        }
        AdTrackerConfig other = (AdTrackerConfig) obj;
        // Compares the fields pair by pair through each config's own equals, stopping at the first
        // pair that differs.
        return this.interstitialCloseClick.equals(other.interstitialCloseClick)
                && this.rewardedCloseClick.equals(other.rewardedCloseClick)
                && this.interstitialClickThrough.equals(other.interstitialClickThrough)
                && this.rewardedClickThrough.equals(other.rewardedClickThrough)
                && this.interstitialBrokenRender.equals(other.interstitialBrokenRender)
                && this.rewardedBrokenRender.equals(other.rewardedBrokenRender);
    }

    @Override
    public int hashCode() {
        // Folds the six field hashes in constructor order as h1*31^5 + h2*31^4 + ... + h6, letting
        // int overflow wrap. If every field hash were 1, the result is
        // 1+31+961+29791+923521+28629151 = 29583456. Equal instances get equal hashes because the
        // same six fields feed both this and equals.
        int result = this.interstitialCloseClick.hashCode();
        result = result * 31 + this.rewardedCloseClick.hashCode();
        result = result * 31 + this.interstitialClickThrough.hashCode();
        result = result * 31 + this.rewardedClickThrough.hashCode();
        result = result * 31 + this.interstitialBrokenRender.hashCode();
        return result * 31 + this.rewardedBrokenRender.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        // Names each field in constructor order, followed by that config's own text form.
        return "AdTrackerConfig(interstitialCloseClick=" + this.interstitialCloseClick
                + ", rewardedCloseClick=" + this.rewardedCloseClick
                + ", interstitialClickThrough=" + this.interstitialClickThrough
                + ", rewardedClickThrough=" + this.rewardedClickThrough
                + ", interstitialBrokenRender=" + this.interstitialBrokenRender
                + ", rewardedBrokenRender=" + this.rewardedBrokenRender + ")";
    }
}
