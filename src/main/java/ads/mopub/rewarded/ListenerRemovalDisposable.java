/*
 * Unregisters one load listener from the provider's mediator. RewardedLoader installs it on the
 * Single emitter, so it runs when the load is disposed or the emitter finishes.
 */
package ads.mopub.rewarded;

import io.reactivex.functions.Cancellable;

public final class ListenerRemovalDisposable implements Cancellable {
    public final RewardedLoader loader;
    public final RewardedLoadListener listener;

    public ListenerRemovalDisposable(RewardedLoader loader, RewardedLoadListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public final void cancel() {
        loader.provider.mediator.removeListener(listener);
    }
}
