/*
 * Bridges the Amazon SDK's bid callback into an RxJava Single: a successful response is emitted as
 * the value, and a failure ends the Single with an Exception that carries only the SDK error
 * message.
 */
package app.amazon.prebid;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;

import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;

public final class AmazonBidCallback implements DTBAdCallback {

    public final SingleEmitter<DTBAdResponse> emitter;

    public AmazonBidCallback(SingleEmitter<DTBAdResponse> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(@NotNull AdError adError) {
        emitter.onError(new Exception(adError.getMessage()));
    }

    @Override
    public void onSuccess(@NotNull DTBAdResponse dtbAdResponse) {
        emitter.onSuccess(dtbAdResponse);
    }
}
