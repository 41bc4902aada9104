/*
 * Models the outcome of one bid request as one of two cases. Success carries the network, its
 * price and the loaded ad object, and Failure carries the network and a text reason.
 * BaseBidAdapter.loadAd returns these inside a Single, and it turns disabled, uninitialized and
 * erroring providers into Failure values, so callers get a result instead of an error signal. Both
 * cases compare and hash by all their fields, so two results with the same network, price and ad
 * are equal.
 */
package app.bidding.adapter;

import ads.interstitial.BannerAdapter;
import ads.rewarded.NativeAdView;

import app.ads.AdNetwork;
import app.ads.interstitial.controller.AdUnit;
import app.core.ads.display.banner.BannerAd;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AdResult<AdT> {

    public AdResult() {}

    public static final class Success<AdT> extends AdResult<AdT> {
        @NotNull
        public final AdNetwork adNetwork;
        public final double price;
        @NotNull
        public final AdT ad;

        public Success(@NotNull AdNetwork adNetwork, double price, @NotNull AdT ad) {
            super();
            this.adNetwork = adNetwork;
            this.price = price;
            this.ad = ad;
        }

        /**
         * Releases the held ad by checking it against four ad types in order and calling destroy
         * on the first match. An ad of any other type is left untouched, so a new ad type needs
         * its own branch here.
         */
        public final void destroyAd() {
            AdT ad = this.ad;
            if (ad instanceof BannerAd) {
                ((BannerAd) ad).destroy();
            } else if (ad instanceof BannerAdapter) {
                ((BannerAdapter) ad).destroy();
            } else if (ad instanceof NativeAdView) {
                ((NativeAdView) ad).destroy();
            } else if (ad instanceof AdUnit) {
                ((AdUnit) ad).destroy();
            }
        }

        @NotNull
        public final AdT getAd() {
            return ad;
        }

        @NotNull
        public AdNetwork getAdNetwork() {
            return adNetwork;
        }

        public final double getPrice() {
            return price;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this != o) {
                if (o instanceof Success) {
                    Success<?> other = (Success<?>) o;
                    // Prices are compared with Double.compare rather than ==, so NaN equals NaN
                    // and 0.0 differs from -0.0. This keeps equals consistent with Double.hashCode
                    // below.
                    if (Intrinsics.areEqual(getAdNetwork(), other.getAdNetwork())
                            && Double.compare(price, other.price) == 0
                            && Intrinsics.areEqual(ad, other.ad)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            AdNetwork network = getAdNetwork();
            // Combines network, price and ad with the usual multiplier of 31, over the same three
            // fields that equals compares.
            int result = ((network != null ? network.hashCode() : 0) * 31 + Double.hashCode(price)) * 31;
            AdT ad = this.ad;
            return result + (ad != null ? ad.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "Success(adNetwork=" + getAdNetwork() + ", price=" + price + ", ad=" + ad + ")";
        }
    }

    public static final class Failure extends AdResult {
        @NotNull
        public final AdNetwork adNetwork;
        @NotNull
        public final String error;

        public Failure(@NotNull AdNetwork adNetwork, @NotNull String error) {
            super();
            this.adNetwork = adNetwork;
            this.error = error;
        }

        @NotNull
        public AdNetwork getAdNetwork() {
            return adNetwork;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this != o) {
                if (o instanceof Failure) {
                    Failure other = (Failure) o;
                    if (Intrinsics.areEqual(getAdNetwork(), other.getAdNetwork()) && Intrinsics.areEqual(error, other.error)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            AdNetwork network = getAdNetwork();
            // Mixes the network and the error text with a multiplier of 31, matching the two
            // fields compared in equals.
            int result = (network != null ? network.hashCode() : 0) * 31;
            String error = this.error;
            return result + (error != null ? error.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "Fail(adNetwork=" + getAdNetwork() + ", error=" + error + ")";
        }
    }
}
