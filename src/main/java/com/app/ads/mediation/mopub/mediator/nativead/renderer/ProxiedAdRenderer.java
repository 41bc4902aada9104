package com.app.ads.mediation.mopub.mediator.nativead.renderer;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubAdRenderer;

import org.jetbrains.annotations.NotNull;

/**
 * A MoPub renderer whose layout is chosen per show: NativeAdView configures it with the ad's
 * order (its request type) and the layout of the screen that shows the ad, then lets MoPub create
 * and render the view. One renderer is kept per layout.
 */
public abstract class ProxiedAdRenderer<T extends BaseNativeAd> implements MoPubAdRenderer<T> {
    public int order;
    public int layoutId;
    @NotNull
    public final SparseArray<MoPubAdRenderer<T>> renderers = new SparseArray<>();

    /**
     * The layout must hold the native ad views (title, text, icon, main image, call to action and
     * privacy icon ids).
     */
    public final void configure(int order, int layoutId) {
        this.order = order;
        this.layoutId = layoutId;
    }

    /**
     * The renderer of the wrapped SDK for the given layout.
     */
    @NotNull
    public abstract MoPubAdRenderer<T> createRenderer(int layoutId);

    @NotNull
    public final MoPubAdRenderer<T> getRenderer() {
        MoPubAdRenderer<T> renderer = renderers.get(layoutId);
        if (renderer == null) {
            renderer = createRenderer(layoutId);
            renderers.put(layoutId, renderer);
        }
        return renderer;
    }

    @NotNull
    @Override
    public View createAdView(@NotNull Context context, ViewGroup parent) {
        return getRenderer().createAdView(context, parent);
    }

    @Override
    public void renderAdView(@NotNull View view, @NotNull T ad) {
        getRenderer().renderAdView(view, ad);
    }
}
