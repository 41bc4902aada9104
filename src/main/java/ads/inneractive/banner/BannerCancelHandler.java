package ads.inneractive.banner;

import io.reactivex.functions.Cancellable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs when the subscriber disposes. A delivered ad's spot is left in place for the banner ad that
 * holds it.
 */
public final class BannerCancelHandler implements Cancellable {
    public final BannerEmitterSubscriber subscriber;
    public final AtomicBoolean active;

    // The spot is destroyed only while no ad has been delivered yet.
    @Override
    public final void cancel() {
        if (this.active.get()) {
            this.subscriber.spot.destroy();
        }
    }

    public BannerCancelHandler(BannerEmitterSubscriber subscriber, AtomicBoolean active) {
        this.subscriber = subscriber;
        this.active = active;
    }
}
