/*
 * Contract for an interstitial source. Callers check isReady, then request an ad for an activity
 * and impression id with optional Params, and receive a Single of InterstitialResult. setConfig
 * replaces the Config the provider consults.
 */
package app.mediation.mopub.interstitial;

import android.app.Activity;

import app.ads.model.Identifiable;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public
interface InterstitialProvider<Config, Params> {

  boolean isReady();

  @NotNull
  Single<InterstitialResult> loadAd(@NotNull final Activity activity,
                                           @NotNull final Identifiable impressionId,
                                           @Nullable final Params params);

  void setConfig(final Config config);

}
