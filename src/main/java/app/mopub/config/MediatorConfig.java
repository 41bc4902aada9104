/*
 * Per-ad-type switches and ad unit ids for the mediator. A static helper maps an AdType to the
 * matching enabled flag, so implementations need not repeat the switch.
 */
package app.mopub.config;

import app.ads.AdType;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public
interface MediatorConfig {

  public
  boolean isBannerEnabled();

  public
  boolean isRewardedEnabled();

  public
  boolean isInterstitialEnabled();

  public
  boolean isNativeEnabled();

  public
  boolean isAdTypeEnabled(@NotNull final AdType adType);

  @NotNull
  public
  String getNativeAdUnitId();

  @NotNull
  public
  String getRewardedAdUnitId();

  @NotNull
  public
  String getInterstitialAdUnitId();

  @NotNull
  public
  String getBannerAdUnitId();

  public
 final class AdTypeDispatch {

    public static
    boolean isEnabledFor(@NotNull MediatorConfig receiver,
                            @NotNull AdType adType
    ) {

      boolean enabled;
      // The switch handles banner, interstitial, rewarded and native. Any other AdType constant
      // reaches default and throws NoWhenBranchMatchedException, and a null adType throws
      // NullPointerException, so adding an ad type needs a new case here.
      switch (adType) {
        case BANNER:
          enabled = receiver.isBannerEnabled();
          break;
        case INTERSTITIAL:
          enabled = receiver.isInterstitialEnabled();
          break;
        case REWARDED:
          enabled = receiver.isRewardedEnabled();
          break;
        case NATIVE:
          enabled = receiver.isNativeEnabled();
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
      return enabled;

    }

  }

  public
 final class Companion {
    /**
     * A single shared instance of a class that declares no other members.
     */
    public static final Companion INSTANCE = new Companion();
  }

}
