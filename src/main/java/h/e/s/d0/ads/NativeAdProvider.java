/*
 * Contract for handing out cached native ads per placement after initialize has been called.
 */
package h.e.s.d0.ads;

import app.ads.interstitial.controller.AdUnit;

import io.reactivex.Maybe;

import org.jetbrains.annotations.NotNull;

public interface NativeAdProvider
{
    @NotNull
    Maybe<AdUnit> get(@NotNull String placement);

    void initialize();
}
