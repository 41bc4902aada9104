package app.core.ads.display.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;

/**
 * The layout a banner is shown in, with the banner height, the show cycle it belongs to and its
 * position. The loaders create their ad views with getContext() and put them in with addAdView or
 * addBannerView: full width, the given height, at the top or bottom by position.
 */
public final class BannerContainer {

    @NotNull
    private final FrameLayout layout;

    private final int height;

    private final int cycleIndex;

    @NotNull
    private final BannerPosition position;

    public BannerContainer(@NotNull FrameLayout layout, int height, int cycleIndex, @NotNull BannerPosition position) {
        this.layout = layout;
        this.height = height;
        this.cycleIndex = cycleIndex;
        this.position = position;
    }

    @NotNull
    public final FrameLayout getLayout() {
        return this.layout;
    }

    @NotNull
    public final Context getContext() {
        return this.layout.getContext();
    }

    /**
     * Banner height in pixels.
     */
    public final int getHeight() {
        return this.height;
    }

    public final int getCycleIndex() {
        return this.cycleIndex;
    }

    @NotNull
    public final BannerPosition getPosition() {
        return this.position;
    }

    /**
     * Moves the view into this container, out of any previous parent.
     */
    public final void addBannerView(@NotNull View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == this.layout) {
            return;
        }
        if (parent != null) {
            parent.removeView(view);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, this.height, this.position.getGravity());
        this.layout.addView(view, params);
    }

    public final void addAdView(@NotNull View view) {
        addBannerView(view);
    }

    public final void removeBannerView(@NotNull View view) {
        if (view.getParent() == this.layout) {
            this.layout.removeView(view);
        }
    }

    /**
     * Takes every banner view out of the container's layout.
     */
    public final void destroy() {
        this.layout.removeAllViews();
    }
}
