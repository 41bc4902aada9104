/*
 * Forwards BidMachine rewarded request callbacks to an RxJava SingleEmitter: expiry and failure
 * become errors, and success emits the request.
 */
package network.bidmachine.rewarded;

import io.bidmachine.AdRequest;
import io.bidmachine.models.AuctionResult;
import io.bidmachine.rewarded.RewardedRequest;
import io.bidmachine.utils.BMError;

import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;

/** Слушатель BidMachine. Используется для получения результата асинхронной загрузки рекламы  */
public final class BidMachineRewardedListener implements AdRequest.AdRequestListener<RewardedRequest> {

    private final SingleEmitter emitter;

    public BidMachineRewardedListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onRequestExpired(@NotNull RewardedRequest rewardedRequest) {
        // Expiry supplies no error object, so a fixed message identifies it.
        emitter.onError(new Exception("onRequestExpired"));
    }

    @Override
    public void onRequestFailed(@NotNull RewardedRequest rewardedRequest, @NotNull BMError bmError) {
        emitter.onError(new Exception(bmError.getMessage()));
    }

    @Override
    public void onRequestSuccess(@NotNull RewardedRequest rewardedRequest, @NotNull AuctionResult auctionResult) {
        // The request, not the auction result, is emitted, and parseBid reads the result back from
        // it.
        emitter.onSuccess(rewardedRequest);
    }
}
