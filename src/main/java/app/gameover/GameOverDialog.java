package app.gameover;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.ads.interstitial.controller.AdUnit;
import app.device.ActivityKt;
import app.core.game.LayoutIds;
import app.core.game.StringIds;
import app.core.game.ViewIds;
import app.ui.util2.ContextBundles;
import app.ui.util2.ContextUtilsKt;
import app.ui.util2.IntentExtras;
import app.level.generator.Difficulty;
import app.level.generator.LogFormatKt;
import app.level.config.GameMulti;
import app.level.config.TargetUtilsKt;
import app.game.session.GameAction;
import ads.manager2.AdsManager;
import app.analytics2.AdLoadResult;
import app.analytics2.GameOverEvents;
import app.newgame.GamePlace;
import app.newgame.GameStartType;
import app.core.game.ui.newgame.NewGameBottomSheet;
import app.game.ui.GameActivity;
import app.ui.util.ViewClicksKt;

import g.o.a.l_2;

import j.b.g0.f_2;
import j.b.r;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import k.x.d.g_2;
import k.x.d.k_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Retained dialog offering a second chance after a rewarded ad, or a new game. If no ad can be
 * shown, a countdown runs and then an alert explains why.
 */
public final class GameOverDialog extends g.o.a.b {
    public static final Launcher Launcher = new Launcher(null);
    public j.b.d0.c timerDisposable;
    public j.b.d0.b disposables;
    public int emptyCount;
    public boolean dismissing;
    public volatile boolean rewarded;
    public final AdsManager prefs = AdsManager.Companion.getInstance();
    public volatile int secondsLeft;
    public AdUnit nativeAd;
    public HashMap viewCache;

    
    public static final class Launcher {
        /**
         * Any existing dialog under the same tag is removed first, so at most one is shown. The
         * arguments snapshot the game only for analytics.
         */
        public final void showGameOver(@NotNull g.b.k.c activity, @NotNull GameMulti game) {
            k_2.f(activity, "activity");
            k_2.f(game, "game");
            dismissGameOverDialog(activity);
            g.o.a.h_2 supportFragmentManager = activity.getSupportFragmentManager();
            k_2.b(supportFragmentManager, "activity.supportFragmentManager");
            l_2 transaction = supportFragmentManager.b();
            k_2.b(transaction, "fragmentManager.beginTransaction()");
            GameOverDialog gameOverDialog = new GameOverDialog();
            Bundle bundle = new Bundle();
            bundle.putString("game_over_complexity", LogFormatKt.toLogComplexity(game));
            bundle.putInt("game_over_count_empty", game.getBoard().getEmptyCount());
            bundle.putString("game_over_target", TargetUtilsKt.getLogName(game.getTarget()));
            bundle.putInt("game_over_target_status", game.getFilledCount());
            gameOverDialog.setArguments(bundle);
            gameOverDialog.z(1, 0);
            gameOverDialog.x(false);
            // If either fragment-manager check fails, nothing is shown and the activity state
            // stays untouched.
            if (!supportFragmentManager.h() && !supportFragmentManager.i()) {
                gameOverDialog.B(transaction, "game_over_dialog");
                // Outside GameActivity the dialog still shows, but the game is not paused.
                if (!(activity instanceof GameActivity)) {
                    activity = null;
                }
                GameActivity gameActivity = (GameActivity) activity;
                if (gameActivity != null) {
                    gameActivity.setGameOverWaiting(false);
                    gameActivity.pauseGame();
                    gameActivity.destroyBanner();
                    gameActivity.setZoomLayoutActive(true);
                }
            }
        }

        public final void dismissGameOverDialog(@NotNull g.b.k.c activity) {
            k_2.f(activity, "activity");
            Fragment fragment = activity.getSupportFragmentManager().e("game_over_dialog");
            if (!(fragment instanceof g.o.a.b)) {
                fragment = null;
            }
            g.o.a.b dialog = (g.o.a.b) fragment;
            if (dialog != null) {
                dialog.q();
            }
        }

        public Launcher() {
        }

        public /* synthetic */ Launcher(g_2 marker) {
            this();
        }
    }

    /**
     * Retained instance: fields such as secondsLeft, rewarded and disposables outlive a view
     * recreation, and onCreate does not run again for it.
     */
    public GameOverDialog() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.disposables = new j.b.d0.b();
        // Ad-free users start as rewarded, so Continue revives without an ad.
        this.rewarded = this.prefs.isAdFree();
        Bundle arguments = getArguments();
        String complexity = "";
        String target = "";
        int targetStatus = 0;
        // With no arguments, events are logged with empty strings and zeros.
        if (arguments != null) {
            String string = arguments.getString("game_over_complexity");
            if (string != null) {
                complexity = string;
            }
            this.emptyCount = arguments.getInt("game_over_count_empty");
            String string2 = arguments.getString("game_over_target");
            if (string2 != null) {
                target = string2;
            }
            targetStatus = arguments.getInt("game_over_target_status");
        }
        GameOverEvents.INSTANCE.trackShown(complexity, -1, getErrorName(), target, targetStatus);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        k_2.f(layoutInflater, "inflater");
        return layoutInflater.inflate(LayoutIds.gameOverDialog, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        j.b.d0.b compositeDisposable = this.disposables;
        // disposables is set in onCreate, so the branch after this is reached only if onCreate
        // never ran.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            disposeTimer();
            return;
        }
        k_2.p("createDisposable");
        throw null;
    }

    @Override
    public void onDestroyView() {
        // A view torn down during recreation clears the dialog's dismiss message, so the teardown
        // is not sent as a dismissal. q() sets dismissing first, so real dismissals keep it.
        if (!this.dismissing && getRetainInstance()) {
            Dialog dialog = t();
            if (dialog != null) {
                dialog.setDismissMessage(null);
            }
        }
        j.b.d0.b compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            compositeDisposable.d();
            // The ad was shown into this view's container, so it is destroyed with the view and
            // must not be reused.
            AdUnit adUnit = this.nativeAd;
            if (adUnit != null) {
                adUnit.destroy();
            }
            this.nativeAd = null;
            super.onDestroyView();
            clearFindViewByIdCache();
            return;
        }
        k_2.p("createDisposable");
        throw null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        k_2.f(view, "view");
        super.onViewCreated(view, bundle);
        this.prefs.getNativeAds().get("native_game_over").r().j(new f_2<AdUnit>() {
            @Override
            public final void accept(AdUnit adUnit) {
                // Kept so onDestroyView can destroy it.
                GameOverDialog.this.nativeAd = adUnit;
                FrameLayout frameLayout = (FrameLayout) GameOverDialog.this.findCachedViewById(ViewIds.nativeAdContainer);
                k_2.b(frameLayout, "nativeAdContainer");
                frameLayout.setVisibility(0);
                int i = LayoutIds.nativeAdGameOver;
                FrameLayout frameLayout2 = (FrameLayout) GameOverDialog.this.findCachedViewById(ViewIds.nativeAdContainer);
                k_2.b(frameLayout2, "nativeAdContainer");
                adUnit.show(i, frameLayout2);
            }
        }).h(new j.b.g0.a() {
            @Override
            public final void run() {
                FrameLayout frameLayout = (FrameLayout) GameOverDialog.this.findCachedViewById(ViewIds.nativeAdContainer);
                k_2.b(frameLayout, "nativeAdContainer");
                frameLayout.setVisibility(8);
            }
        }).t();
        GameMulti game = getGame();
        // seasonId above 0 marks a season game. A missing game counts as -1, so the default label
        // stays.
        if ((game != null ? game.seasonId : -1) > 0) {
            ((Button) findCachedViewById(ViewIds.btnNewGame)).setText(StringIds.restartSeason);
        }
        Button button = (Button) findCachedViewById(ViewIds.btnNewGame);
        k_2.b(button, "btnNewGame");
        // Taps within 700 ms of each other count once.
        j.b.d0.c clicksDisposable = ViewClicksKt.asThrottledClicks(button, 700L).w0(new f_2<k.r>() {
            @Override
            public final void accept(k.r unit) {
                startNewGame();
            }
        });
        j.b.d0.b compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            compositeDisposable.b(clicksDisposable);
            ((LinearLayout) findCachedViewById(ViewIds.btnContinue)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    continueGame();
                }
            });
            if (this.rewarded) {
                ImageView imageView = (ImageView) findCachedViewById(ViewIds.rewardImage);
                k_2.b(imageView, "rewardImage");
                imageView.setVisibility(8);
            }
            // Ad-free users never see the reward spinner or countdown.
            if (!this.rewarded) {
                updateRewardViews();
                return;
            }
            return;
        }
        k_2.p("createDisposable");
        throw null;
    }

    @Override
    public void q() {
        // Skipped once state is saved. dismissing is then left false, so onDestroyView treats the
        // teardown as a recreation.
        if (!isStateSaved()) {
            this.dismissing = true;
            super.q();
        }
    }

    public final void startNewGame() {
        // Zeroing secondsLeft before updateRewardViews hides the spinner instead of restarting the
        // countdown.
        this.secondsLeft = 0;
        disposeTimer();
        updateRewardViews();
        GameOverEvents.INSTANCE.trackNewGame();
        GameMulti game = getGame();
        String str = "requireContext()";
        if ((game != null ? game.seasonId : -1) > 0) {
            GameMulti game2 = getGame();
            if (game2 != null) {
                game2.finish(GameAction.INTERRUPT);
                q();
                Context requireContext = requireContext();
                k_2.b(requireContext, str);
                Intent createResetIntent = ContextUtilsKt.getNavigator(requireContext).createResetIntent(requireContext(), game2.seasonId, game2.getLevelId(), game2.getDifficulty(), game2.getTarget());
                IntentExtras.putStartType(createResetIntent, GameStartType.SeasonGameRestart);
                // If showInterstitialWithIntent returns true, the intent is not started here.
                if (!this.prefs.isAdFree()) {
                    AdsManager adsManager = this.prefs;
                    String simpleName = NewGameBottomSheet.class.getSimpleName();
                    k_2.b(simpleName, "NewGameBottomSheet::class.java.simpleName");
                    if (adsManager.showInterstitialWithIntent("start_level", simpleName, createResetIntent)) {
                        return;
                    }
                }
                Activity activity = getActivity();
                // The intent is dropped when the activity is gone or dead.
                if (activity == null || ActivityKt.isActivityDead(activity)) {
                    return;
                }
                activity.startActivity(createResetIntent, ContextBundles.transitionOptions(activity));
                return;
            }
            return;
        }
        NewGameBottomSheet sheet = new NewGameBottomSheet(requireContext()) {
            @Override
            public void startGame(@NotNull Difficulty difficulty) {
                k_2.f(difficulty, "complexity");
                // The dialog is dismissed before the sheet starts or restarts the game.
                GameOverDialog.this.q();
                super.startGame(difficulty);
            }

            @Override
            public void restartGame() {
                GameOverDialog.this.q();
                super.restartGame();
            }
        };
        sheet.setPlace(GamePlace.GAME_OVER);
        sheet.setAnswerFromCode(-1);
        sheet.setGame(getGame());
        sheet.show();
    }

    public final void continueGame() {
        GameOverEvents.INSTANCE.trackSecondChanceTap(-1, this.emptyCount, !this.rewarded);
        // rewarded is checked before any ad is requested. The event flag is true when an ad is
        // needed.
        if (this.rewarded) {
            g.o.a.c activity = getActivity();
            if (!(activity instanceof GameActivity)) {
                activity = null;
            }
            GameActivity gameActivity = (GameActivity) activity;
            if (gameActivity != null) {
                // The game is revived and saved before resuming, so a resume never sees the
                // game-over state.
                gameActivity.getGame().revive();
                gameActivity.getGame().saveState();
                gameActivity.resumeGame();
                q();
            }
            GameOverEvents.INSTANCE.trackSecondChanceGot(false);
            return;
        }
        AdsManager adsManager = this.prefs;
        String str = "rewarded_gameover";
        GameMulti game = getGame();
        // A game id of 0 stands in when the game is missing. When no ad is shown, a 7-second
        // countdown starts.
        if (!adsManager.showRewardedAd(str, game != null ? game.getGameId() : 0)) {
            this.secondsLeft = 7;
            updateRewardViews();
        }
    }

    @Nullable
    public final GameMulti getGame() {
        g.o.a.c activity = getActivity();
        if (!(activity instanceof GameActivity)) {
            activity = null;
        }
        GameActivity gameActivity = (GameActivity) activity;
        if (gameActivity != null) {
            GameMulti game = gameActivity.getGame();
            if (game != null) {
                return game;
            }
        }
        o.a.a.b("Game over dialog lost game");
        return null;
    }

    public final String getErrorName() {
        Context requireContext = requireContext();
        k_2.b(requireContext, "requireContext()");
        // Being connected means the ad failed for another reason, so the reason is "fail" rather
        // than "no_connection".
        if (ContextUtilsKt.isConnected(requireContext)) {
            return AdLoadResult.fail.name();
        }
        return AdLoadResult.no_connection.name();
    }

    
    /**
     * Receives the seconds still left on each tick. A lost connection stops the countdown at once.
     */
    public final void onTimer(long j) {
        this.secondsLeft = (int) j;
        Context requireContext = requireContext();
        k_2.b(requireContext, "requireContext()");
        if (!ContextUtilsKt.isConnected(requireContext)) {
            this.secondsLeft = 0;
            disposeTimer();
            showAlert(StringIds.noConnection, AdLoadResult.no_connection);
        } else if (this.secondsLeft < 1) {
            showAlert(StringIds.noFill, AdLoadResult.no_fill);
        }
        // The views are updated only at zero. updateRewardViews restarts the countdown whenever
        // secondsLeft is positive, so calling it on every tick would reset the timer.
        if (this.secondsLeft < 1) {
            updateRewardViews();
        }
    }

    public final void showAlert(int i, AdLoadResult adLoadResult) {
        String str = "beginTransaction()";
        g.o.a.h_2 fragmentManager = getFragmentManager();
        // With no fragment manager, no alert is shown.
        if (fragmentManager != null) {
            l_2 transaction = fragmentManager.b();
            k_2.b(transaction, str);
            Fragment fragment = fragmentManager.e("game_over_alert_dialog");
            // Any earlier alert under the tag is removed first, so only one is shown.
            if (fragment != null) {
                transaction.n(fragment);
            }
            transaction.e(null);
            g.o.a.b newInstance = NoticeDialog.Factory.newInstance(i, adLoadResult.name());
            newInstance.x(false);
            newInstance.B(transaction, "game_over_alert_dialog");
        }
    }

    public final void updateRewardViews() {
        if (this.rewarded) {
            ImageView imageView = (ImageView) findCachedViewById(ViewIds.rewardImage);
            k_2.b(imageView, "rewardImage");
            imageView.setVisibility(8);
            ProgressBar progressBar = (ProgressBar) findCachedViewById(ViewIds.rewardProgress);
            k_2.b(progressBar, "rewardProgress");
            progressBar.setVisibility(8);
            return;
        }
        ImageView imageView2 = (ImageView) findCachedViewById(ViewIds.rewardImage);
        k_2.b(imageView2, "rewardImage");
        imageView2.setVisibility(this.secondsLeft > 0 ? 8 : 0);
        ProgressBar progressBar2 = (ProgressBar) findCachedViewById(ViewIds.rewardProgress);
        k_2.b(progressBar2, "rewardProgress");
        progressBar2.setVisibility(this.secondsLeft > 0 ? 0 : 8);
        // Each call with seconds left restarts the countdown from the current value.
        if (this.secondsLeft > 0) {
            startCountdown();
        }
    }

    public final void startCountdown() {
        // The previous timer is disposed first, so only one countdown feeds onTimer.
        disposeTimer();
        int i = this.secondsLeft;
        LambdaConsumer lambdaConsumer = new LambdaConsumer(new k.x.c.l_2() {
            @Override
            public Object invoke(Object tick) {
                onTimer(((Number) tick).longValue());
                return k.r.a;
            }
        });
        // The start value is captured once. CountdownMapper turns tick indexes into seconds left,
        // and errors are only printed.
        this.timerDisposable = r.e0(1L, TimeUnit.SECONDS, j.b.m0.a.c()).D0((long) i).g0(new CountdownMapper(i)).k0(j.b.c0.c.a.a()).x0(lambdaConsumer, ErrorLogger.INSTANCE);
    }

    /**
     * Safe to call repeatedly or with no timer running. The field always ends as null.
     */
    public final void disposeTimer() {
        j.b.d0.c disposable = this.timerDisposable;
        if (!(disposable == null || disposable.i())) {
            j.b.d0.c disposable2 = this.timerDisposable;
            if (disposable2 != null) {
                disposable2.dispose();
            }
        }
        this.timerDisposable = null;
    }

    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
