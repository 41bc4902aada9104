/*
 * Forwards BidMachine interstitial request callbacks to an RxJava SingleEmitter: expiry and
 * failure end the Single with an error, and success emits the request.
 */
package network.bidmachine.interstitial;

import io.bidmachine.AdRequest;
import io.bidmachine.interstitial.InterstitialRequest;
import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;

/** Слушатель BidMachine. Используется для получения результата асинхронной загрузки рекламы  */
public final class BidMachineInterstitialListener implements AdRequest.AdRequestListener<InterstitialRequest> {

    private final SingleEmitter  emitter;

    public BidMachineInterstitialListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onRequestExpired(@NotNull InterstitialRequest interstitialRequest) {
        // Expiry carries no error object, so a fixed message marks this case.
        emitter.onError(new Exception("onRequestExpired"));
    }

    @Override
    public void onRequestFailed(@NotNull InterstitialRequest interstitialRequest, @NotNull BMError bmError) {
        emitter.onError(new Exception(bmError.getMessage()));
    }

    @Override
    public void onRequestSuccess(@NotNull InterstitialRequest interstitialRequest, @NotNull AuctionResult auctionResult) {
        // The request itself is emitted rather than the auction result, and the adapter reads the
        // result back from it in parseBid.
        emitter.onSuccess(interstitialRequest);
    }
}
