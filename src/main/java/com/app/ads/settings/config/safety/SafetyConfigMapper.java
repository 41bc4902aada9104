package com.app.ads.settings.config.safety;

import ad.click.tracking.brokenrender.config.BrokenRenderConfig;
import ad.click.tracking.clickthrough.config.ClickThroughConfig;
import ad.click.tracking.closebutton.config.CloseClickConfig;
import ad.networks.config.AdsConfigDto;
import ad.networks.config.SafetyConfigDto;
import app.ads.AdNetwork;
import app.sdk.ads.safety.config.AdTrackerConfig;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds the ad tracker config from the remote safety section. A tracker is on for an ad type
 * only when its "*_enabled" value is 1, and it runs for the listed networks only. The remote
 * config has no times, so how long an ad must be shown before each tracker starts is given here.
 */
public final class SafetyConfigMapper {
    /**
     * Defaults: interstitial trackers start after 5 s, rewarded close click and click-through
     * after 30 s (the video usually runs before it can be closed), broken render checks after 3 s.
     */
    public static final long DEFAULT_INTER_TIMEOUT_MS = 5000L;
    public static final long DEFAULT_REWARDED_TIMEOUT_MS = 30000L;
    public static final long DEFAULT_BROKEN_RENDER_TIMEOUT_MS = 3000L;

    public final long interCloseClickTimeoutMs;
    public final long rewardedCloseClickTimeoutMs;
    public final long interClickThroughTimeoutMs;
    public final long rewardedClickThroughTimeoutMs;
    public final long interBrokenRenderTimeoutMs;
    public final long rewardedBrokenRenderTimeoutMs;

    public SafetyConfigMapper(long interCloseClickTimeoutMs, long rewardedCloseClickTimeoutMs,
                              long interClickThroughTimeoutMs, long rewardedClickThroughTimeoutMs,
                              long interBrokenRenderTimeoutMs, long rewardedBrokenRenderTimeoutMs) {
        this.interCloseClickTimeoutMs = interCloseClickTimeoutMs;
        this.rewardedCloseClickTimeoutMs = rewardedCloseClickTimeoutMs;
        this.interClickThroughTimeoutMs = interClickThroughTimeoutMs;
        this.rewardedClickThroughTimeoutMs = rewardedClickThroughTimeoutMs;
        this.interBrokenRenderTimeoutMs = interBrokenRenderTimeoutMs;
        this.rewardedBrokenRenderTimeoutMs = rewardedBrokenRenderTimeoutMs;
    }

    /**
     * Kotlin default-arguments constructor: each set bit of mask gives the matching timeout its
     * default.
     */
    public SafetyConfigMapper(Long interCloseClickTimeoutMs, Long rewardedCloseClickTimeoutMs,
                              Long interClickThroughTimeoutMs, Long rewardedClickThroughTimeoutMs,
                              Long interBrokenRenderTimeoutMs, Long rewardedBrokenRenderTimeoutMs,
                              int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? DEFAULT_INTER_TIMEOUT_MS : interCloseClickTimeoutMs,
                (mask & 2) != 0 ? DEFAULT_REWARDED_TIMEOUT_MS : rewardedCloseClickTimeoutMs,
                (mask & 4) != 0 ? DEFAULT_INTER_TIMEOUT_MS : interClickThroughTimeoutMs,
                (mask & 8) != 0 ? DEFAULT_REWARDED_TIMEOUT_MS : rewardedClickThroughTimeoutMs,
                (mask & 16) != 0 ? DEFAULT_BROKEN_RENDER_TIMEOUT_MS : interBrokenRenderTimeoutMs,
                (mask & 32) != 0 ? DEFAULT_BROKEN_RENDER_TIMEOUT_MS : rewardedBrokenRenderTimeoutMs);
    }

    /**
     * A missing section or value turns that tracker off.
     */
    @NotNull
    public final AdTrackerConfig map(@Nullable AdsConfigDto config) {
        SafetyConfigDto safety = config != null ? config.getSafetyConfig() : null;
        SafetyConfigDto.CloseClickIgnoredConfigDto closeClick = safety != null ? safety.getCloseClickIgnored() : null;
        SafetyConfigDto.ClickThroughIgnoredConfigDto clickThrough = safety != null ? safety.getClickThroughIgnored() : null;
        SafetyConfigDto.BrokenRenderConfigDto brokenRender = safety != null ? safety.getBrokenRender() : null;
        return new AdTrackerConfig(
                new CloseClickConfig(isOn(closeClick != null ? closeClick.getInterEnabled() : null),
                        networksOf(closeClick != null ? closeClick.getInterNetworks() : null), interCloseClickTimeoutMs),
                new CloseClickConfig(isOn(closeClick != null ? closeClick.getRewardedEnabled() : null),
                        networksOf(closeClick != null ? closeClick.getRewardedNetworks() : null), rewardedCloseClickTimeoutMs),
                new ClickThroughConfig(isOn(clickThrough != null ? clickThrough.getInterEnabled() : null),
                        networksOf(clickThrough != null ? clickThrough.getInterNetworks() : null), interClickThroughTimeoutMs),
                new ClickThroughConfig(isOn(clickThrough != null ? clickThrough.getRewardedEnabled() : null),
                        networksOf(clickThrough != null ? clickThrough.getRewardedNetworks() : null), rewardedClickThroughTimeoutMs),
                new BrokenRenderConfig(isOn(brokenRender != null ? brokenRender.getInterEnabled() : null),
                        networksOf(brokenRender != null ? brokenRender.getInterNetworks() : null), interBrokenRenderTimeoutMs),
                new BrokenRenderConfig(isOn(brokenRender != null ? brokenRender.getRewardedEnabled() : null),
                        networksOf(brokenRender != null ? brokenRender.getRewardedNetworks() : null), rewardedBrokenRenderTimeoutMs));
    }

    public static boolean isOn(@Nullable Integer enabled) {
        return enabled != null && enabled == 1;
    }

    /**
     * Network names that match no AdNetwork value become UNKNOWN.
     */
    @NotNull
    public static Set<AdNetwork> networksOf(@Nullable Set<String> names) {
        Set<AdNetwork> networks = new LinkedHashSet<>();
        if (names != null) {
            for (String name : names) {
                networks.add(AdNetwork.Companion.fromValue(name));
            }
        }
        return networks;
    }
}
