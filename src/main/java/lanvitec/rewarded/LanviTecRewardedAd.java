/*
 * A rewarded ad backed by the LanviTec API. The base RewardedImpl decides whether a show may go
 * ahead, while this subclass forwards the show to LanviTec and feeds the API's reward event stream
 * into the base class's events. The subscription opens in the constructor and stays open until
 * destroy.
 */
package lanvitec.rewarded;

import android.app.Activity;

import com.lorrafen.ads.controller.rewarded.RewardedImpl;

import ads.rewarded.logging.RewardedPlacementEvents;
import app.ads.model.AdInfo;
import lanvitec.ui.LanviTecApi;
import app.lifecycle.session.SessionManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public final class LanviTecRewardedAd extends RewardedImpl {

    @NotNull
    public final LanviTecApi lanviTec;

    /**
     * Null after destroy; the null check there keeps a second destroy from disposing again.
     */
    public Disposable lanviTecSubscription;

    public LanviTecRewardedAd(@NotNull AdInfo impressionData,
                                @NotNull LanviTecApi lanviTec,
                                @NotNull RewardedPlacementEvents logger,
                                @NotNull SessionManager sessionTracker) {
        super(impressionData, logger, sessionTracker);

        this.lanviTec = lanviTec;
        // translates cross-promo reward event codes into rewarded ad states
        lanviTecSubscription = lanviTec
                .getRewardEvents()
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public final void accept(Integer it) {
                        // Each check tests for null first because the boxed Integer is unboxed for
                        // ==. For example, 103 dispatches 6, while null or any other code
                        // dispatches nothing.
                        if (it != null && it == 101) {
                            dispatchEvent(3);
                        } else if (it != null && it == 103) {
                            dispatchEvent(6);
                        } else if (it != null && it == 102) {
                            dispatchEvent(7);
                        }
                    }
                })
                .subscribe();
    }

    @Override
    public boolean show(@NotNull String placement, @NotNull Activity activity) {
        // LanviTec is shown only when the base show returns true; on false nothing is shown and
        // false is returned.
        if (super.show(placement, activity)) {
            lanviTec.show(activity);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void destroy() {
        Disposable lanviTecSubscription = this.lanviTecSubscription;
        if (lanviTecSubscription != null) {
            lanviTecSubscription.dispose();
        }
        this.lanviTecSubscription = null;
        super.destroy();
    }
}
