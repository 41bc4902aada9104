/*
 * Gives MoPub banner listeners a base class whose callbacks only check that the banner argument is
 * non-null. Subclasses override just the events they handle: the loader's load listener takes
 * loaded and failed, and each shown ad takes clicked.
 */
package app.ads.banner;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BannerAdListenerAdapter implements MoPubView.BannerAdListener {

    @Override
    public void onBannerClicked(@NotNull MoPubView banner) {
        Intrinsics.checkNotNullParameter(banner, "banner");
    }

    @Override
    public void onBannerCollapsed(@NotNull MoPubView banner) {
        Intrinsics.checkNotNullParameter(banner, "banner");
    }

    @Override
    public void onBannerExpanded(@NotNull MoPubView banner) {
        Intrinsics.checkNotNullParameter(banner, "banner");
    }

    /**
     * The error code may be null and is not checked.
     */
    @Override
    public void onBannerFailed(@NotNull MoPubView banner, @Nullable MoPubErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(banner, "banner");
    }

    @Override
    public void onBannerLoaded(@NotNull MoPubView banner) {
        Intrinsics.checkNotNullParameter(banner, "banner");
    }
}
