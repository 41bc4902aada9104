/*
 * Turns the Amazon ad SDK's callbacks for one request into the result of an RxJava Single: the
 * response on success, an error on failure.
 */
package amazon.banner;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;

import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;

public final class AmazonBannerCallback implements DTBAdCallback {

  public final SingleEmitter emitter;

  public AmazonBannerCallback(SingleEmitter emitter) {
    this.emitter = emitter;
  }

  @Override
  public void onFailure(@NotNull AdError adError) {
    // Only the AdError's message is kept, wrapped in a plain Exception.
    emitter.onError(new Exception(adError.getMessage()));
  }

  @Override
  public void onSuccess(@NotNull DTBAdResponse dtbAdResponse) {
    emitter.onSuccess(dtbAdResponse);
  }
}
