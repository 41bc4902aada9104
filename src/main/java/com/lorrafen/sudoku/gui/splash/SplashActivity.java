/*
 * Startup screen that prepares stored games and then walks a chain of asynchronous stages before
 * routing to the first real screen. In onCreate it cleans up or deletes the game database and
 * waits for consent. Once consent is granted, it may wait a synthetic delay, then waits for A/B
 * test groups with a timeout. After that it runs a one-time date migration on a computation thread
 * and finally opens calendar stats, the daily calendar or the last unfinished game before
 * finishing. The two Disposable fields hold the pending stage so onDestroy can cancel it.
 */
package com.lorrafen.sudoku.gui.splash;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.core.abtest.AbTestManager;
import app.consent2.ConsentManager;
import app.res.SdkBaseApplication;
import app.level.config.GameMulti;
import app.storage.AppRepository;
import app.games.stats.GameStatsRepository;
import app.game.session.GameAction;
import app.game.ui.BaseGameActivity;
import app.ui.util.UiNavigatorPrefs;
import app.prefs.AppPreferences;
import app.ui.util2.ContextBundles;
import ads.manager2.SessionStorage;
import app.promo.abtest.LiveOpsSegmentTest;
import app.analytics2.CrashReporter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SplashActivity extends BaseGameActivity {

    public SplashActivity() {
        consent = ConsentManager.requireInstance();
        repository = AppRepository.factory.get();
        // dataSource is the repository's game state store; the cleanup in onCreate and the
        // unfinished-game lookup in openNextScreen both go through it.
        dataSource = repository.getGameStateStore();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppPreferences takes the activity, so it is built here; the field is null before
        // onCreate.
        this.settings = new AppPreferences(this);
        // With at least one counted session, unfinished games are deleted and lost season games
        // reset, each blocking this thread until done; with none, the "sudoku" database is deleted
        // instead.
        if (SessionStorage.readSessionCount(this) > 0) {
            dataSource.deleteUnfinishedGames().blockingAwait();
            // The emitted Integer is only logged, for example 2 gives "interrupted 2 season game
            // over games"; ignoreElement drops it so the wait covers just completion.
            dataSource.resetLostSeasonGames()
                    .map(new Function<Integer, Unit>() {

                        @Override
                        public Unit apply(Integer it) {
                            timber.log.Timber.v("interrupted " + it + " season game over games");
                            return Unit.INSTANCE;
                        }
                    }).ignoreElement().blockingAwait();
        } else {
            deleteDatabase("sudoku");
        }
        getAchievementsPreferences().setEnabled(true);
        // One-time cleanup guarded by a flag: the flag is set on the main thread only after
        // deleteUnfinishedDc3Months completes, so if it never completes the cleanup runs again on
        // a later start.
        if (!settings.isDcModesFixed()) {
            dataSource.deleteUnfinishedDc3Months()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(new Action() {

                        @Override
                        public final void run() {
                            settings.setDcModesFixed(true);
                        }
                    })
                    .subscribe();
        }
        Application application = getApplication();
        // Any other application class falls through to the non-fatal log and finish at the end of
        // onCreate.
        SdkBaseApplication app = (SdkBaseApplication) (!(application instanceof SdkBaseApplication) ? null : application);
        if (app != null) {
            Intent intent = getIntent();
            // Consent is requested in forced mode only when the launching intent's action equals
            // the force-acquire action; areEqual treats a null intent or action as no match.
            // combineLatest emits once both sources have emitted, and the combiner passes on only
            // the consent value.
            this.startupSubscription = Observable.combineLatest(this.consent.requestConsent(this,
                    Intrinsics.areEqual("com.lorrafen.consent.ACTION_FORCE_ACQUIRE", intent != null ? intent.getAction() : null)),
                    Observable.just(Boolean.TRUE).timeout(5L, TimeUnit.SECONDS).onErrorReturnItem(Boolean.FALSE), new BiFunction<Boolean, Boolean, Boolean>() {

                        @Override
                        public Boolean apply(Boolean hasConsent, Boolean fallback) {
                            return hasConsent.booleanValue();
                        }
                    }).doOnNext(new Consumer<Boolean>() {

                        @Override
                        public final void accept(Boolean it) {
                            it.booleanValue();
                            String message = "ConsentActivity. hasConsent " + true;
                            timber.log.Timber.v("splash: has consent " + true);
                        }
                    }).filter(new Predicate<Boolean>() {

                        // False values stop here, so nothing further runs until a true consent
                        // value arrives.
                        @Override
                        public final boolean test(Boolean it) {
                            return it.booleanValue();
                        }
                    }).doOnNext(new Consumer<Boolean>() {

                        @Override
                        public final void accept(Boolean bool) {
                            // waitForSyntheticDelay disposes startupSubscription, so only the
                            // first granted consent moves on and later emissions are dropped.
                            waitForSyntheticDelay();
                        }
                    }).doOnError(new Consumer<Throwable>() {

                        @Override
                        public final void accept(Throwable th) {
                        }
                    }).subscribe();
            // Returning here skips the wrong-application path below.
            return;
        }
        CrashReporter.logNonFatal("Wrong app class: " + getApplication().getClass().getSimpleName());
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isTablet()) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            // Immersive full-screen mode
            decorView.setSystemUiVisibility(5894);
        }
    }
    @Override
    public void onBackPressed() {
        // Back is ignored on the splash screen
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both stage subscriptions are disposed and cleared, so a pending consent wait, delay
        // timer or A/B test wait stops with the activity.
        Disposable subscription = this.startupSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        this.startupSubscription = null;
        Disposable delayed = this.delayedSubscription;
        if (delayed != null) {
            delayed.dispose();
        }
        this.delayedSubscription = null;
    }

    public final void scheduleInitialCheck() {
        // Runs checkSettingsAndProceed on a computation-scheduler thread rather than the caller's
        // thread.
        Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(@NotNull CompletableEmitter it) {
                checkSettingsAndProceed();
            }
        }).subscribeOn(Schedulers.computation()).subscribe();
    }

    public final void checkSettingsAndProceed() {
        // The date migration is guarded by a flag. A first start sets the flag without converting.
        // Otherwise both conversions run merged, and the flag is set and the next screen opened
        // only after both complete. On error, a non-fatal is logged and the activity finishes with
        // the flag still false, so the migration is tried again on the next launch.
        if (!settings.isArabicDateFixed()) {
            if (settings.isFirstStart()) {
                settings.setArabicDateFixed(true);
                openNextScreen();
            } else {
                CompletableSource[] sources = {AppRepository.factory.get().getGameStateStore().convertArabicDcDates(), AppRepository.factory.get().getProgressStore().migrateDateFormat()};
                Completable.mergeArray(sources).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {

                    @Override
                    public final void run() {
                        settings.setArabicDateFixed(true);
                        openNextScreen();
                    }
                }).doOnError(new Consumer<Throwable>() {

                    @Override
                    public final void accept(Throwable th) {
                        CrashReporter.logNonFatal("ArabicDcDateFix error callback issue.");
                        SplashActivity.this.finish();
                    }
                }).subscribe(io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer());
            }
        } else {
            openNextScreen();
        }
    }

    public final void waitForSyntheticDelay() {
        // The consent chain is disposed first so this stage starts once. With the delay flag on,
        // the total wait is 3 seconds plus up to 1 second for A/B groups, at most 4 seconds. The
        // flag is cleared after the first delay, so later starts wait only up to 2 seconds for
        // groups.
        Disposable subscription = this.startupSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        this.startupSubscription = null;
        if (settings.isSyntheticDelayEnabled()) {
            timber.log.Timber.v("splash: wait synthetic delay");
            // The timer's subscription is stored here; when it fires, loadAbTests replaces the
            // field with its own subscription.
            this.delayedSubscription = Single.timer(3L, TimeUnit.SECONDS).doOnSuccess(new Consumer<Long>() {

                @Override
                public final void accept(Long delay) {
                    timber.log.Timber.v("splash: continue after synthetic delay");
                    settings.setSyntheticDelayEnabled(false);
                    loadAbTests(1L);
                }
            }).doOnError(new Consumer<Throwable>() {

                @Override
                public final void accept(Throwable th) {
                    timber.log.Timber.e(th, "Wait ab test error.");
                }
            }).subscribe();
        } else {
            loadAbTests(2L);
        }
    }

    public final void loadAbTests(long timeoutSeconds) {
        // The filter lets an empty group map through only when this is not a first start. On a
        // first start the wait lasts until non-empty groups arrive or the timeout passes.
        // onErrorReturn turns the timeout, or any other error, into an empty map after running the
        // segment check, so the flow still continues. For example, on a first start with timeout 2
        // and no groups, an empty map arrives after 2 seconds.
        this.delayedSubscription = AbTestManager.getInstance().observeGroups().filter(new Predicate<Map<String, String>>() {

            @Override
            public final boolean test(@NotNull Map<String, String> group) {
                return !group.isEmpty() || !settings.isFirstStart();
            }
        }).timeout(timeoutSeconds, TimeUnit.SECONDS).onErrorReturn(new Function<Throwable, Map<String, String>>() {

            @Override
            @NotNull
            public final HashMap<String, String> apply(@NotNull Throwable it) {
                timber.log.Timber.d("splash: ab test timeout");
                LiveOpsSegmentTest.INSTANCE.check();
                return new HashMap<>();
            }
        }).doOnNext(new Consumer<Map<String, String>>() {

            @Override
            public final void accept(Map<String, String> map) {
                // The stored wait is disposed and cleared before the settings check starts, so
                // nothing stays pending for onDestroy.
                Disposable subscription = SplashActivity.this.delayedSubscription;
                if (subscription != null) {
                    subscription.dispose();
                }
                SplashActivity.this.delayedSubscription = null;
                SplashActivity.this.scheduleInitialCheck();
            }
        }).doOnError(new Consumer<Throwable>() {

            @Override
            public final void accept(Throwable th) {
                timber.log.Timber.e(th, "Error on all ab-tests acquire");
            }
        }).subscribe();
    }

    public final void openNextScreen() {
        // Routing order: the start-screen flag opens calendar stats; otherwise the DC_CALENDAR
        // intent action opens the daily calendar; otherwise, when a session has been counted, the
        // last unfinished game decides.
        final Bundle fetchBundle = ContextBundles.INSTANCE.fetchBundle(this);
        if (new UiNavigatorPrefs(this).isStatrScreenVisible()) {
            getNavigator().openCalendarStats(this, fetchBundle);
            finish();
        } else {
            Intent intent = getIntent();
            if (Intrinsics.areEqual("com.lorrafen.sudoku.action.DC_CALENDAR", intent != null ? intent.getAction() : null)) {
                getNavigator().openDcCalendar(this, fetchBundle);
                finish();
            } else if (SessionStorage.readSessionCount(this) > 0) {
                // The lookup either yields a game or completes empty, and the callbacks run on the
                // main thread because they start screens. A game that is out of mistakes is marked
                // INTERRUPT and sends the player to calendar stats; a game with a DC date reopens
                // daily play for its target; any other game reopens main play. No game also leads
                // to calendar stats.
                this.dataSource
                        .observeLastUnfinishedGame()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(new Consumer<GameMulti>() {

                            @Override
                            public final void accept(GameMulti game) {
                                if (game.isOutOfMistakes()) {
                                    game.setHintState(GameAction.INTERRUPT);
                                    getNavigator().openCalendarStats(SplashActivity.this, fetchBundle);
                                } else if (game.hasDcDate()) {
                                    getNavigator().openDcGamePlay(SplashActivity.this, fetchBundle, game.getTarget());
                                } else {
                                    getNavigator().openGamePlayMain(SplashActivity.this, fetchBundle);
                                }
                                SplashActivity.this.finish();
                            }
                        })
                        .doOnComplete(new Action() {

                            @Override
                            public final void run() {
                                getNavigator().openCalendarStats(SplashActivity.this, fetchBundle);
                                SplashActivity.this.finish();
                            }
                        })
                        .subscribe();
            }
        }
        // A later start ends the first start for the game data too: postcard events show from then.
        if (!this.settings.isFirstStart()) {
            new app.level.generator.GameDataStore(this).setFirstStart(false);
        }
        // Cleared last, so the check above still reads true on the very first launch.
        this.settings.setFirstStart(false);
    }

    public AppPreferences settings;
    /**
     * Consent chain; cleared once consent is granted or the activity is destroyed.
     */
    public Disposable startupSubscription;
    /**
     * Holds whichever later stage is pending: the delay timer, then the A/B test wait.
     */
    public Disposable delayedSubscription;
    public final ConsentManager consent;
    public final AppRepository repository;
    public final GameStatsRepository dataSource;
}
