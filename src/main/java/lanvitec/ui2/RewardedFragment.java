/*
 * WebPageFragment variant that can keep the user in until a countdown ends. For a rewarded
 * campaign, onViewCreated shows the circular close button, starts a CountdownTimer and updates the
 * button's progress on each tick. When the timer completes, completeReward reports onReward once
 * and makes the dialog cancelable. Page script can call Android.ctaClick(), which counts the click
 * only once closing is allowed. onDestroy releases the subscription and the timer.
 */
package lanvitec.ui2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lorrafen.lanvitec.model.Campaign;
import com.lorrafen.lanvitec.ui.view.CircleCountdownView;

import sdk.core.crosspromo.log.CrossPromoLogs;
import sdk.core.crosspromo.util.CountdownTimer;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class RewardedFragment<CampaignT extends Campaign> extends WebPageFragment<CampaignT> {
    public HashMap rewardedViewCache;
    public CountdownTimer countdown;
    public boolean rewardGranted;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public final class JsBridge {
        @JavascriptInterface
        public final void ctaClick() {
            if (RewardedFragment.this.canClose()) {
                RewardedFragment.this.trackImpression();
            } else {
                CrossPromoLogs.logger.info("Click not possible");
            }

        }
    }

    /**
     * Non-rewarded campaigns can always close. Rewarded ones can close only after completeReward
     * has set rewardGranted.
     */
    public final boolean canClose() {
        return this.getCampaign().isRewarded() ? this.rewardGranted : true;
    }

    public final boolean isRewardPending() {
        return this.getCampaign().isRewarded() && !this.rewardGranted;
    }

    /**
     * Serves both as the timer length and as the divisor in the tick progress.
     */
    public final long getRewardDuration() {
        return this.getCampaign().getCountdownDuration();
    }

    public final void completeReward() {
        // The reward is reported at most once. setCancelable(true) and setupCloseButton still run when nothing
        // was pending.
        if (this.isRewardPending()) {
            this.rewardGranted = true;
            this.getPresentationApi().onReward(this.getCampaign());
        }

        this.setCancelable(true);
        this.setupCloseButton();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with setCancelable(true) in completeReward.
        this.setCancelable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing first stops tick and completion callbacks, so completeReward cannot run after
        // destroy. The timer is then stopped and the reference dropped.
        this.disposables.dispose();
        CountdownTimer countdown = this.countdown;
        if (countdown != null) {
            countdown.stop();
        }

        this.countdown = (CountdownTimer) null;
    }

    @Override
    @SuppressLint({"AddJavascriptInterface"})
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = this.getWebView();
        if (webView != null) {
            webView.addJavascriptInterface((Object) (new JsBridge()), "Android");
        }

        if (this.getCampaign().isRewarded()) {
            this.getButtonClose().setVisibility(0);
            CircleCountdownView buttonClose = this.getButtonClose();
            buttonClose.update(100, this.getCampaign().getCountdownDuration());
            androidx.fragment.app.FragmentActivity activity = this.requireActivity();
            CountdownTimer timer = new CountdownTimer(activity, this.getPageState(), RewardedFragment.class, this.getRewardDuration());
            this.countdown = timer;
            // Progress is the share of the countdown still remaining.
            this.disposables.add(timer.observeTicks().doOnNext(new io.reactivex.functions.Consumer<Long>() {
                @Override
                public final void accept(Long it) {
                    // Integer arithmetic, e.g. duration 30 and tick 12 give 100*(30-12)/30 = 60,
                    // and tick 1 gives 96 after truncation. A duration of 0 would make this long
                    // division throw ArithmeticException.
                    RewardedFragment.this.getButtonClose().update((int) (100L * (RewardedFragment.this.getRewardDuration() - it) / RewardedFragment.this.getRewardDuration()), it);
                }
            }).doOnComplete(new io.reactivex.functions.Action() {
                @Override
                public final void run() {
                    RewardedFragment.this.completeReward();
                }
            }).subscribe());

        } else {
            // Non-rewarded campaigns get the close button at once, with no timer.
            this.setupCloseButton();
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {

        if (this.rewardedViewCache != null) {
            this.rewardedViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }
}
