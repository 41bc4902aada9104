/*
 * Ties ad streams to the activity lifecycle and feeds their results back into the game screen.
 * Each onResume requests an interstitial and watches for ready sessions, and both subscriptions
 * are held in the resume container that onPause clears. The watch started by
 * subscribeRewardedCache lives in the create container until onDestroy. Interstitial callback
 * Bundles pass through dispatchCallback into handleInterProcessCallback, which either starts an
 * activity or calls the onSimpleAction hook. A cached rewarded ad refreshes the hint badge through
 * gameControls.
 */
package app.debug;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.lorrafen.sudoku.gui.widgets.BaseControlPanelView;

import app.ads.AdsStaticApi;
import ads.manager2.AdsManager;
import app.game.ui.BaseGameActivity;
import app.gui.binding.BaseGameBinding;
import activity.tracker.ActivityTracker;
import app.newgame.NewGameDialog;
import app.prefs.AppPreferences;
import com.lorrafen.sudoku.R;
import app.ui.util2.ContextBundles;
import app.ui.util2.IntentExtras;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseAdActivity extends BaseGameActivity {

    /**
     * Ads control object
     */
    @NotNull
    public final AdsManager adsManager = AdsManager.getInstance();

    /**
     * Flag to control ads enable/disable status.
     */
    public boolean adsEnabled = true;

    /**
     * GUI game controls
     */
    @Nullable
    public BaseGameBinding gameControls;
    public long timestamp;
    public boolean debugMode;

    /**
     * Each emitted Bundle goes to handleInterProcessCallback. Errors are logged, then swallowed by
     * the empty error consumer so they never reach RxJava's global handler. The next onPause ends
     * this subscription.
     */
    public final void showAdForScreen(@NotNull String screenName) {
        Disposable subscription = adsManager.getInterstitialObservable(screenName)
                .doOnNext(cb -> dispatchCallback(this, cb, screenName))
                .doOnError(InterCallbackErrorLogger.INSTANCE)
                .subscribe(cb -> { }, e -> { });
        getResumeDisposable().add(subscription);
    }

    /**
     * Calling this twice adds a second subscription, so each cached value would refresh the badge
     * twice.
     */
    public final void subscribeRewardedCache() {
        getCreateDisposable().add(AdsStaticApi.getRewardedState()
                .filter(IsRewardedPredicate.INSTANCE)
                .doOnNext(it -> {
                    timber.log.Timber.v("[REWARDED] cached");
                    refreshControlPanel();
                })
                .doOnError(RewardedErrorLogger.INSTANCE)
                .subscribe(it -> { }, e -> { })
        );
    }

    @NotNull
    public final AdsManager getAdsManager() {
        return adsManager;
    }

    @Nullable
    public final BaseGameBinding getGameControls() {
        return gameControls;
    }

    public final boolean isAdsEnabled() {
        return adsEnabled;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean isDebugMode() {
        return debugMode;
    }

    public final void updateDebugMenuVersion(@NotNull MenuItem debugMenu) {
        MenuItem debugVersionLibMenu = debugMenu.getSubMenu().findItem(R.id.debug_version_lib);
        String ads = "Ads: v3.9.4";
        debugVersionLibMenu.setTitle(ads);
    }

    /**
     * An "INTENT" key wins over "SIMPLE_ACTION". Its Intent starts with the secondary bundle, and
     * this activity finishes only if IntentExtras says so; a null Intent does nothing. A Bundle
     * with neither key is only logged.
     */
    public final void handleInterProcessCallback(Bundle bundle, String screenName) {
        timber.log.Timber.v("inter process callback " + screenName);
        if (bundle.containsKey("INTENT")) {
            Intent intent = bundle.getParcelable("INTENT");
            if (intent != null) {
                timber.log.Timber.v("intent " + intent);
                startActivity(intent, ContextBundles.INSTANCE.fetchSecondaryBundle(this));
                if (IntentExtras.shouldFinishActivity(intent)) {
                    finish();
                }
            }
        } else if (bundle.containsKey("SIMPLE_ACTION")) {
            String simpleAction = bundle.getString("SIMPLE_ACTION");
            timber.log.Timber.v("simple action " + simpleAction);
            onSimpleAction(simpleAction);
        }
    }

    public void onSimpleAction(@Nullable String action) {
    }

    /**
     * @param gameControls GUI game controls
     */
    public final void setGameControls(@Nullable BaseGameBinding gameControls) {
        this.gameControls = gameControls;
    }

    public final void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public final boolean isAdsInitialized() {
        return ((io.reactivex.subjects.CompletableSubject) app.ads.AdsManager.getDefaultInstance().getInitCompletable()).hasComplete();
    }

    public final void refreshControlPanel() {
        // The field is read once so the null check and the call see the same binding; with no
        // binding or no panel, nothing happens.
        final BaseGameBinding _gameControls = this.gameControls;
        if (_gameControls != null) {
            BaseControlPanelView controlPanel = _gameControls.controlPanel;
            if (controlPanel != null) {
                controlPanel.updateHintBadge();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AppPreferences(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposed after super.onDestroy so no subscription from either container outlives the
        // activity.
        getCreateDisposable().dispose();
        getResumeDisposable().dispose();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing drops what onResume added, so each resume starts fresh instead of stacking
        // duplicate streams.
        getResumeDisposable().clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For sessions passing IsReadyStatePredicate, the app-open check runs only if adsEnabled
        // is true when the session is emitted.
        Disposable subscription = ActivityTracker.observeActivityInfo()
                .filter(IsReadyStatePredicate.INSTANCE)
                .doOnNext(it -> {
                    if (isAdsEnabled()) {
                        getAdsManager().isAppOpenReady(this);
                    }
                })
                .subscribe();
        getResumeDisposable().add(subscription);
        // Every resume requests an interstitial under the NewGameDialog screen name.
        final String simpleName = NewGameDialog.class.getSimpleName();
        showAdForScreen(simpleName);
    }

    /**
     * Static bridge from showAdForScreen's doOnNext to the instance method.
     */
    public static final void dispatchCallback(BaseAdActivity activity, Bundle bundle, String screenName) {
        activity.handleInterProcessCallback(bundle, screenName);
    }
}
