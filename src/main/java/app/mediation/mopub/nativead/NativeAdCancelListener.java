/*
 * Cancellation hook for a single native ad request. When the subscriber disposes, it destroys the
 * MoPubNative held in the shared holder, but only while the shared loading flag is still true.
 */
package app.mediation.mopub.nativead;

import com.mopub.nativeads.MoPubNative;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.functions.Cancellable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class NativeAdCancelListener implements Cancellable {
    public final AtomicBoolean loading;
    public final Ref.ObjectRef mpnHolder;

    @Override
    public final void cancel() {
        // Only a request that is still loading gets destroyed
        if (this.loading.get()) {
            MoPubNative moPubNative = (MoPubNative)this.mpnHolder.element;
            // This throws if cancel runs while the holder is still empty.
            if (moPubNative == null) {
                Intrinsics.throwUninitializedPropertyAccessException("moPubNativeAd");
            }

            moPubNative.destroy();
        }

    }

    public NativeAdCancelListener(AtomicBoolean loading, Ref.ObjectRef mpnHolder) {
        this.loading = loading;
        this.mpnHolder = mpnHolder;
    }
}
