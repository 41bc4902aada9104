/*
 * Banner view built on the MoPub SDK view. It rounds the reported ad height up to a standard size
 * and derives the ad width from that height. It also exposes a public atomic pending flag that
 * starts false and that nothing in this view reads or writes.
 */
package app.ads.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.mopub.mobileads.MoPubView;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public
final
class MoPubBannerView
    extends MoPubView {

    @NotNull
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @NotNull
    public final AtomicBoolean getPending() {
        return pending;
    }

    // Reported heights of 49 and 89 are rounded up to 50 and 90
    @Override
    public
    int getAdHeight() {
        final int adHeight = super.getAdHeight();
        return adHeight != 49 ? (adHeight != 89 ? adHeight : 90) : 50;
    }

    @Override
    public
    int getAdWidth() {
        // Width follows the normalized height. A reported 49 becomes 50 and gives width 320, while
        // 89 becomes 90 and gives 728; any other height of 90 or more also gives 728.
        return getAdHeight() < 90 ? 320 : 728;
    }

    public
    MoPubBannerView(@NotNull final Context context,
                    @Nullable final AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
