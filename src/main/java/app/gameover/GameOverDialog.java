/*
 * Runs the game-over popup and the ways out of it: starting or restarting a game, or taking a
 * second chance. Launcher shows it over the game screen with the game's stats in its arguments,
 * and pauses a GameActivity host. onCreate logs the popup, and onViewCreated loads a native ad and
 * wires the two buttons. continueGame grants the second chance at once for ad-free users;
 * otherwise it asks AdsManager for a rewarded ad and falls back to a countdown that can end in a
 * NoticeDialog alert. secondsLeft and timerDisposable carry that countdown through
 * updateRewardViews, startCountdown, onTimer and disposeTimer.
 */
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
import com.lorrafen.sudoku.R;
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
import app.newgame.NewGameDialog;
import app.game.ui.GameActivity;
import app.ui.util.ViewClicksKt;

import androidx.fragment.app.FragmentTransaction;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameOverDialog extends androidx.fragment.app.DialogFragment {
    public static final Launcher Launcher = new Launcher(null);
    /**
     * Subscription of the running countdown. It is kept outside disposables so the countdown can
     * be stopped and restarted on its own.
     */
    public io.reactivex.disposables.Disposable timerDisposable;
    /**
     * Holds the click and native-ad subscriptions of the current view; it is cleared in
     * onDestroyView and disposed in onDestroy. It is created in onCreate, and a null value in the
     * lifecycle methods throws the uninitialized-property error.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Empty-cell count read from the arguments and sent with the second-chance tap event.
     */
    public int emptyCount;
    /**
     * Set by dismiss() just before a real dismissal and read by onDestroyView.
     */
    public boolean dismissing;
    /**
     * True when the second chance needs no ad. It is set from AdsManager.isAdFree() in onCreate
     * and read when the reward views are drawn and on the continue tap.
     */
    public volatile boolean rewarded;
    public final AdsManager prefs = AdsManager.Companion.getInstance();
    /**
     * Seconds left in the fallback countdown; 0 means no countdown is shown.
     */
    public volatile int secondsLeft;
    /**
     * Native ad currently drawn in nativeAdContainer. It is destroyed and nulled when the view
     * goes away.
     */
    public AdUnit nativeAd;
    /**
     * Lazy map from view id to found view. findCachedViewById fills it and clearFindViewByIdCache
     * empties it.
     */
    public HashMap viewCache;

    
    public static final class Launcher {
        /**
         * Replaces any game-over dialog already shown with a new one built from game. The
         * arguments hold the log complexity, empty-cell count, target log name and filled count,
         * which onCreate reads back.
         */
        public final void showGameOver(@NotNull androidx.appcompat.app.AppCompatActivity activity, @NotNull GameMulti game) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(game, "game");
            // Dismissing first keeps the new dialog from stacking on an earlier one under the same
            // tag.
            dismissGameOverDialog(activity);
            androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "activity.supportFragmentManager");
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager.beginTransaction()");
            GameOverDialog gameOverDialog = new GameOverDialog();
            Bundle bundle = new Bundle();
            bundle.putString("game_over_complexity", LogFormatKt.toLogComplexity(game));
            bundle.putInt("game_over_count_empty", game.getBoard().countEmptyCells());
            bundle.putString("game_over_target", TargetUtilsKt.getLogName(game.getTarget()));
            bundle.putInt("game_over_target_status", game.getFilledCount());
            gameOverDialog.setArguments(bundle);
            // Style 1 is DialogFragment.STYLE_NO_TITLE, and theme 0 keeps the default theme.
            gameOverDialog.setStyle(1, 0);
            // Back presses and outside touches do not close the popup.
            gameOverDialog.setCancelable(false);
            // show() commits the transaction, which would throw once the manager's state is saved.
            // In that case nothing is shown and the host is not paused either.
            if (!supportFragmentManager.isDestroyed() && !supportFragmentManager.isStateSaved()) {
                gameOverDialog.show(transaction, "game_over_dialog");
                // A host that is not a GameActivity still gets the dialog but none of the game
                // setup below.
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

        /**
         * Dismisses the fragment tagged "game_over_dialog" when it exists and is a DialogFragment,
         * and does nothing otherwise.
         */
        public final void dismissGameOverDialog(@NotNull androidx.appcompat.app.AppCompatActivity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("game_over_dialog");
            if (!(fragment instanceof androidx.fragment.app.DialogFragment)) {
                fragment = null;
            }
            androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) fragment;
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public Launcher() {
        }

        public /* synthetic */ Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    public GameOverDialog() {
        // Retaining the instance keeps secondsLeft, rewarded and the subscriptions across
        // configuration changes. onCreate and onDestroy then run once, while the view methods run
        // again for each new view.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Created here rather than with the view because the retained instance reuses it for every
        // view; onDestroyView only clears it.
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // Ad-free users get the second chance without an ad, so the reward icon and countdown are
        // never shown for them.
        this.rewarded = this.prefs.isAdFree();
        Bundle arguments = getArguments();
        // Missing arguments fall back to empty strings and 0 in the log event.
        String complexity = "";
        String target = "";
        int targetStatus = 0;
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
        // Logs the popup with -1 and the current ad failure name: "fail" when online,
        // "no_connection" when offline.
        GameOverEvents.INSTANCE.trackPopupShown(complexity, -1, getErrorName(), target, targetStatus);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_game_over, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        // Disposes both the view subscriptions and the countdown when the retained instance is
        // finally destroyed.
        super.onDestroy();
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            disposeTimer();
            return;
        }
        // Reached when onCreate never set disposables.
        Intrinsics.throwUninitializedPropertyAccessException("createDisposable");
        throw null;
    }

    @Override
    public void onDestroyView() {
        // A view torn down during recreation clears the dialog's dismiss message, so the teardown
        // is not sent as a dismissal. dismiss() sets dismissing first, so real dismissals keep it.
        if (!this.dismissing && getRetainInstance()) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setDismissMessage(null);
            }
        }
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            // clear() rather than dispose() leaves the composite usable, so the next onViewCreated
            // on this retained instance can add to it again.
            compositeDisposable.clear();
            // The native ad is drawn in this view's container, so it is destroyed along with the
            // view.
            AdUnit adUnit = this.nativeAd;
            if (adUnit != null) {
                adUnit.destroy();
            }
            this.nativeAd = null;
            super.onDestroyView();
            // Cached views belong to the old view tree and must not be handed out for the next
            // one.
            clearFindViewByIdCache();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("createDisposable");
        throw null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Requests the "native_game_over" ad. onErrorComplete turns a load error into completion,
        // so the container is hidden both when no ad arrives and when loading fails.
        io.reactivex.disposables.Disposable nativeAdDisposable = this.prefs.getNativeAds().get("native_game_over").onErrorComplete().doOnSuccess(new Consumer<AdUnit>() {
            @Override
            public final void accept(AdUnit adUnit) {
                GameOverDialog.this.nativeAd = adUnit;
                FrameLayout frameLayout = (FrameLayout) GameOverDialog.this.findCachedViewById(R.id.nativeAdContainer);
                Intrinsics.checkExpressionValueIsNotNull(frameLayout, "nativeAdContainer");
                // 0 is View.VISIBLE. The ad then draws itself into the container with the
                // native_ad_game_over layout.
                frameLayout.setVisibility(0);
                int i = R.layout.native_ad_game_over;
                FrameLayout frameLayout2 = (FrameLayout) GameOverDialog.this.findCachedViewById(R.id.nativeAdContainer);
                Intrinsics.checkExpressionValueIsNotNull(frameLayout2, "nativeAdContainer");
                adUnit.show(i, frameLayout2);
            }
        }).doOnComplete(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                FrameLayout frameLayout = (FrameLayout) GameOverDialog.this.findCachedViewById(R.id.nativeAdContainer);
                Intrinsics.checkExpressionValueIsNotNull(frameLayout, "nativeAdContainer");
                // 8 is View.GONE.
                frameLayout.setVisibility(8);
            }
        }).subscribe();
        GameMulti game = getGame();
        // A season game (seasonId > 0) gets the restart-level label, which matches the season
        // branch in startNewGame. A missing game counts as -1 and keeps the default label.
        if ((game != null ? game.seasonId : -1) > 0) {
            ((Button) findCachedViewById(R.id.btnNewGame)).setText(R.string.restart_season_level);
        }
        Button button = (Button) findCachedViewById(R.id.btnNewGame);
        Intrinsics.checkExpressionValueIsNotNull(button, "btnNewGame");
        // Clicks pass through asThrottledClicks with 700 ms, and each click that gets through
        // calls startNewGame.
        io.reactivex.disposables.Disposable clicksDisposable = ViewClicksKt.asThrottledClicks(button, 700L).subscribe(new Consumer<kotlin.Unit>() {
            @Override
            public final void accept(kotlin.Unit unit) {
                startNewGame();
            }
        });
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            // Both subscriptions live in the composite, so onDestroyView cancels them together
            // with the view.
            compositeDisposable.add(clicksDisposable);
            compositeDisposable.add(nativeAdDisposable);
            ((LinearLayout) findCachedViewById(R.id.btnContinue)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    continueGame();
                }
            });
            // Ad-free users never see the reward icon. Everyone else gets updateRewardViews, which
            // also restarts a countdown left over from a previous view, because secondsLeft
            // survives on the retained instance.
            if (this.rewarded) {
                ImageView imageView = (ImageView) findCachedViewById(R.id.rewardImage);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "rewardImage");
                imageView.setVisibility(8);
            }
            if (!this.rewarded) {
                updateRewardViews();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("createDisposable");
        throw null;
    }

    @Override
    public void dismiss() {
        // DialogFragment.dismiss() commits a transaction, which is not allowed after state is
        // saved, so the call is skipped then and the dialog stays.
        if (!isStateSaved()) {
            this.dismissing = true;
            super.dismiss();
        }
    }

    /**
     * Stops any countdown and resets the reward views before leaving the popup. Season games
     * restart their level at once; other games get a NewGameDialog.
     */
    public final void startNewGame() {
        this.secondsLeft = 0;
        disposeTimer();
        updateRewardViews();
        GameOverEvents.INSTANCE.trackPopupNewGame();
        GameMulti game = getGame();
        String str = "requireContext()";
        // seasonId > 0 marks a season level. A null game gives -1 and takes the NewGameDialog path
        // with a null game.
        if ((game != null ? game.seasonId : -1) > 0) {
            GameMulti game2 = getGame();
            if (game2 != null) {
                game2.setHintState(GameAction.INTERRUPT);
                dismiss();
                Context requireContext = requireContext();
                Intrinsics.checkExpressionValueIsNotNull(requireContext, str);
                // The reset intent carries the season, level, difficulty and target of the current
                // game and is tagged as a season restart.
                Intent createResetIntent = ContextUtilsKt.getNavigator(requireContext).createResetIntent(requireContext(), game2.seasonId, game2.getLevelId(), game2.getDifficulty(), game2.getTarget());
                IntentExtras.putStartType(createResetIntent, GameStartType.SeasonGameRestart);
                // Users who are not ad-free first get a "start_level" interstitial that carries
                // the intent. When showInterstitialWithIntent returns true, this method returns
                // without starting the intent itself.
                if (!this.prefs.isAdFree()) {
                    AdsManager adsManager = this.prefs;
                    String simpleName = NewGameDialog.class.getSimpleName();
                    Intrinsics.checkExpressionValueIsNotNull(simpleName, "NewGameBottomSheet::class.java.simpleName");
                    if (adsManager.showInterstitialWithIntent("start_level", simpleName, createResetIntent)) {
                        return;
                    }
                }
                Activity activity = getActivity();
                // With a missing or dead activity nothing is started, even though the popup has
                // already been dismissed.
                if (activity == null || ActivityKt.isActivityDead(activity)) {
                    return;
                }
                activity.startActivity(createResetIntent, ContextBundles.INSTANCE.fetchSecondaryBundle(activity));
                return;
            }
            return;
        }
        // The anonymous subclass closes this popup only when the sheet starts or restarts a game.
        // Leaving the sheet any other way keeps the popup up.
        NewGameDialog sheet = new NewGameDialog(requireContext()) {
            @Override
            public void startGame(@NotNull Difficulty difficulty) {
                Intrinsics.checkParameterIsNotNull(difficulty, "complexity");
                GameOverDialog.this.dismiss();
                super.startGame(difficulty);
            }

            @Override
            public void restartGame() {
                GameOverDialog.this.dismiss();
                super.restartGame();
            }
        };
        sheet.setPlace(GamePlace.GAME_OVER);
        sheet.setAnswerFromCode(-1);
        sheet.setGame(getGame());
        sheet.show();
    }

    public final void continueGame() {
        // The last flag is true when an ad is needed for the second chance.
        GameOverEvents.INSTANCE.trackSecondChanceTap(-1, this.emptyCount, !this.rewarded);
        if (this.rewarded) {
            androidx.fragment.app.FragmentActivity activity = getActivity();
            if (!(activity instanceof GameActivity)) {
                activity = null;
            }
            GameActivity gameActivity = (GameActivity) activity;
            if (gameActivity != null) {
                // Cuts the mistakes to two, saves, resumes play and closes the popup. With another
                // host none of this happens, but the event below is still logged.
                gameActivity.getGame().reduceToTwoMistakes();
                gameActivity.getGame().notifySaveManager();
                gameActivity.resumeGame();
                dismiss();
            }
            GameOverEvents.INSTANCE.trackSecondChanceGot(false);
            return;
        }
        AdsManager adsManager = this.prefs;
        String str = "rewarded_gameover";
        GameMulti game = getGame();
        // A missing game sends game id 0. If showRewardedAd returns false, secondsLeft becomes 7
        // and updateRewardViews starts the countdown. For example, 7 yields 6, 5 ... 0, one value
        // per second, and at 0 onTimer shows the no-fill alert.
        if (!adsManager.showRewardedAd(str, game != null ? game.getGameId() : 0)) {
            this.secondsLeft = 7;
            updateRewardViews();
        }
    }

    @Nullable
    public final GameMulti getGame() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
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
        timber.log.Timber.e("Game over dialog lost game");
        return null;
    }

    /**
     * Picks the failure name from connectivity alone: connected gives AdLoadResult.fail and
     * offline gives no_connection.
     */
    public final String getErrorName() {
        Context requireContext = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        if (ContextUtilsKt.isConnected(requireContext)) {
            return AdLoadResult.fail.name();
        }
        return AdLoadResult.no_connection.name();
    }

    
    /**
     * Receives each mapped tick, meaning the seconds still left. Lost connectivity ends the
     * countdown at once with the no-connection alert, and reaching 0 while online shows the
     * no-fill alert.
     */
    public final void onTimer(long j) {
        this.secondsLeft = (int) j;
        Context requireContext = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        if (!ContextUtilsKt.isConnected(requireContext)) {
            this.secondsLeft = 0;
            disposeTimer();
            showAlert(R.string.error_no_connection, AdLoadResult.no_connection);
        } else if (this.secondsLeft < 1) {
            showAlert(R.string.error_no_fill, AdLoadResult.no_fill);
        }
        // updateRewardViews runs only once time is up. Calling it on every tick would restart the
        // timer through startCountdown.
        if (this.secondsLeft < 1) {
            updateRewardViews();
        }
    }

    /**
     * Shows a non-cancelable NoticeDialog with message i and passes the result name as the state
     * string for its dismissal event. Does nothing when the fragment has no FragmentManager.
     */
    public final void showAlert(int i, AdLoadResult adLoadResult) {
        String str = "beginTransaction()";
        androidx.fragment.app.FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(transaction, str);
            // An earlier alert under the same tag is removed in the same transaction, so a second
            // alert replaces the first.
            Fragment fragment = fragmentManager.findFragmentByTag("game_over_alert_dialog");
            if (fragment != null) {
                transaction.remove(fragment);
            }
            // The transaction goes on the back stack, so popping the stack removes the alert.
            transaction.addToBackStack(null);
            androidx.fragment.app.DialogFragment newInstance = NoticeDialog.Factory.newInstance(i, adLoadResult.name());
            newInstance.setCancelable(false);
            newInstance.show(transaction, "game_over_alert_dialog");
        }
    }

    /**
     * Draws the reward area from rewarded and secondsLeft. Ad-free hides both the icon and the
     * progress bar. Otherwise secondsLeft 7 shows the progress bar and starts the countdown, and 0
     * shows the icon instead.
     */
    public final void updateRewardViews() {
        if (this.rewarded) {
            ImageView imageView = (ImageView) findCachedViewById(R.id.rewardImage);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "rewardImage");
            imageView.setVisibility(8);
            ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.rewardProgress);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "rewardProgress");
            progressBar.setVisibility(8);
            return;
        }
        ImageView imageView2 = (ImageView) findCachedViewById(R.id.rewardImage);
        Intrinsics.checkExpressionValueIsNotNull(imageView2, "rewardImage");
        imageView2.setVisibility(this.secondsLeft > 0 ? 8 : 0);
        ProgressBar progressBar2 = (ProgressBar) findCachedViewById(R.id.rewardProgress);
        Intrinsics.checkExpressionValueIsNotNull(progressBar2, "rewardProgress");
        progressBar2.setVisibility(this.secondsLeft > 0 ? 0 : 8);
        // Each call with time left restarts the timer from the current secondsLeft, because
        // startCountdown first disposes any timer still running.
        if (this.secondsLeft > 0) {
            startCountdown();
        }
    }

    /**
     * Emits one tick per second on the io scheduler, takes secondsLeft of them and maps tick j to
     * secondsLeft - j - 1. With 3 left, ticks 0, 1, 2 become 2, 1, 0 and reach onTimer on the main
     * thread. Errors only print a stack trace.
     */
    public final void startCountdown() {
        // Disposing first keeps a single timer running at a time.
        disposeTimer();
        // The length is captured here, so later changes to secondsLeft do not change this stream.
        int i = this.secondsLeft;
        LambdaConsumer lambdaConsumer = new LambdaConsumer(new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object tick) {
                onTimer(((Number) tick).longValue());
                return kotlin.Unit.INSTANCE;
            }
        });
        // interval waits one period before its first tick, so onTimer first sees secondsLeft - 1
        // one second after the start.
        this.timerDisposable = Observable.interval(1L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io()).take((long) i).map(new CountdownMapper(i)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(lambdaConsumer, ErrorLogger.INSTANCE);
    }

    /**
     * Disposes the countdown if it is still live and always nulls the field, so a repeated call
     * does nothing.
     */
    public final void disposeTimer() {
        io.reactivex.disposables.Disposable disposable = this.timerDisposable;
        if (!(disposable == null || disposable.isDisposed())) {
            io.reactivex.disposables.Disposable disposable2 = this.timerDisposable;
            if (disposable2 != null) {
                disposable2.dispose();
            }
        }
        this.timerDisposable = null;
    }

    /**
     * Forgets every cached view; onDestroyView calls this.
     */
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks up view id i in the current view tree and caches the result by id. With no view it
     * returns null and caches nothing. A lookup that finds no view stores null, so the next call
     * looks it up again.
     */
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
