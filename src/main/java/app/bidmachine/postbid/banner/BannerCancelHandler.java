package app.bidmachine.postbid.banner;

import app.device.ViewExtensionsKt;

import io.reactivex.functions.Cancellable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs whenever the banner request's Single is disposed, including right after it emits.
 */
public final class BannerCancelHandler implements Cancellable {
    public final BannerEmitter bannerEmitter;
    public final AtomicBoolean isLoading;

    public BannerCancelHandler(BannerEmitter bannerEmitter, AtomicBoolean atomicBoolean) {
        this.bannerEmitter = bannerEmitter;
        this.isLoading = atomicBoolean;
    }

    @Override
    public final void cancel() {
        // Only tear the view down while it has not been handed out as a loaded ad.
        if (this.isLoading.get()) {
            // The listener is removed first so destroying the view cannot call back into the
            // finished request.
            this.bannerEmitter.view.setListener(null);
            this.bannerEmitter.view.destroy();
            ViewExtensionsKt.removeFromParent(this.bannerEmitter.view, false);
        }
    }
}
