/*
 * No-op base for interstitial listeners. The load, show, click and dismiss callbacks have empty
 * bodies, so subclasses override only the ones they need. The failure callback is not implemented
 * here, so every concrete subclass must supply it.
 */
package app.mediation.mopub.interstitial;

import com.mopub.mobileads.MoPubInterstitial;

import org.jetbrains.annotations.NotNull;

public abstract
class DefaultInterstitialListener
   implements MoPubInterstitial.InterstitialAdListener {

  @Override
  public void onInterstitialClicked(@NotNull final MoPubInterstitial interstitial) {
  }

  @Override
  public void onInterstitialDismissed(@NotNull final MoPubInterstitial interstitial) {
  }

  @Override
  public void onInterstitialLoaded(@NotNull final MoPubInterstitial interstitial) {
  }

  @Override
  public void onInterstitialShown(@NotNull final MoPubInterstitial interstitial) {
  }
}
