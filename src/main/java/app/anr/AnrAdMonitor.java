/*
 * Watches for main-thread stalls while the visibility state is 101. For each stall it hands the
 * first currently showing ad's safety info to the logger and stores a timestamp. It also keeps a
 * flag in SafetySettings that is true while the last seen state is 101. On start the previous flag
 * is consumed, and if it is true the saved safety info is logged and a crash timestamp is
 * recorded. Safety info for each loaded ad is saved as it arrives, so that value is what a later
 * start can report.
 */
package app.anr;

import app.ads.model.AdInfo;
import app.ads.model.AdInfoProvider;
import app.ads.model.AdInfoSource;
import app.safety.info.SafetyInfoKt;
import app.sdk.ads.safety.logger.AdLogger;
import app.safety.settings.SafetySettings;
import activity.visibility.VisibilityProvider;
import app.time.Calendar2;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AnrAdMonitor implements AnrTracker {
    /**
     * Subscription of the running stall watch; it is non-null only between a switch to state 101
     * and the next switch away.
     */
    public Disposable anrDisposable;
    public final VisibilityProvider applicationTracker;
    public final List<AdInfoProvider> showingAdDataProviders;
    public final AdInfoSource loadedAdDataProvider;
    public final SafetySettings safetySettings;
    public final AdLogger logger;
    public final Calendar2 calendar;

    public AnrAdMonitor(
            @NotNull VisibilityProvider applicationTracker,
            @NotNull List<? extends AdInfoProvider> showingAdDataProviders,
            @NotNull AdInfoSource loadedAdDataProvider,
            @NotNull SafetySettings safetySettings,
            @NotNull AdLogger logger,
            @NotNull Calendar2 calendar) {

        this.applicationTracker = applicationTracker;
        this.showingAdDataProviders = (List<AdInfoProvider>) showingAdDataProviders;
        this.loadedAdDataProvider = loadedAdDataProvider;
        this.safetySettings = safetySettings;
        this.logger = logger;
        this.calendar = calendar;

        // ANR detection runs only while the visibility state is 101
        applicationTracker.observeVisibility(true)
                .map(ShowingStateMapper.INSTANCE)
                .distinctUntilChanged()
                .doOnNext(new Consumer<Boolean>() {

                    // distinctUntilChanged makes the values alternate, so a true never arrives
                    // while a watch is already held.
                    public final void handleVisibility(boolean visible) {
                        if (visible) {
                            anrDisposable = subscribeAnrDetection();
                        } else {
                            Disposable disposable = anrDisposable;
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            anrDisposable = null;
                        }
                    }

                    @Override
                    public void accept(Boolean visible) {
                        handleVisibility(visible);
                    }

                })
                .subscribe();
        // Called last, so every field its callbacks use is already assigned.
        setupTrackers();
    }

    /**
     * Each AnrObservable emission is one detected stall. The watch is subscribed on the io
     * scheduler and runs until the returned disposable is disposed.
     */
    public final Disposable subscribeAnrDetection() {
        Disposable subscribe = Observable.create(new AnrObservable())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Unit>() {

                    @Override
                    public final void accept(Unit ignored) {
                        List<AdInfo> adInfos = new ArrayList<>();
                        for (AdInfoProvider provider : showingAdDataProviders) {
                            AdInfo currentAdInfo = provider.getCurrentAdInfo();
                            if (currentAdInfo != null) {
                                adInfos.add(currentAdInfo);
                            }
                        }

                        // Only the first non-null ad, in provider order, is reported; with no ad
                        // showing the logger gets null.
                        AdInfo adInfo = CollectionsKt.firstOrNull(adInfos);
                        logger.setSafetyInfo(adInfo != null ? SafetyInfoKt.toSafetyInfo(adInfo) : null);

                        safetySettings.setLastAnrTimestamp(calendar.currentTimeMillis());
                    }
                })
                .subscribe();
        return subscribe;
    }

    public final void setupTrackers() {
        // The flag is read and cleared on the io scheduler, and only a true value reaches
        // doOnSuccess.
        Completable sessionCheck = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return safetySettings.consumeSessionInterrupted();
            }
        })
                .subscribeOn(Schedulers.io())
                .filter(InterruptedFilter.INSTANCE)
                .doOnSuccess(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean interrupted) {
                        logger.logSafetyInfo(safetySettings.consumeSafetyInfo());
                        safetySettings.setLastCrashTimestamp(calendar.currentTimeMillis());
                    }
                })
                .ignoreElement();
        // ignoreElement turns both outcomes into completion, so session tracking starts whether or
        // not the flag was set. It starts only after the flag was consumed, so writes from the new
        // session cannot replace the previous value before it is read.
        sessionCheck.doOnComplete(new FunctionRunnable(() -> {
            startSessionStateTracking();
            return Unit.INSTANCE;
        })).subscribe();

        // Every loaded ad overwrites the saved safety info, so the last loaded ad is the one a
        // later interrupted-session check logs.
        loadedAdDataProvider.getAdInfos()
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<AdInfo>() {
                    @Override
                    public void accept(AdInfo result) {
                        safetySettings.saveSafetyInfo(SafetyInfoKt.toSafetyInfo(result));
                    }
                })
                .subscribe();
    }

    /**
     * Writes true when the state becomes 101 and false when it leaves 101; distinctUntilChanged
     * limits writes to actual changes.
     */
    public final void startSessionStateTracking() {
        applicationTracker.observeVisibility(true)
                .observeOn(Schedulers.io())
                .map(SessionStateMapper.INSTANCE)
                .distinctUntilChanged()
                .doOnNext(new Consumer<Boolean>() {
                    public final void handleSessionInterrupted(boolean isSessionInterrupted) {
                        safetySettings.setSessionInterrupted(isSessionInterrupted);
                    }

                    @Override
                    public void accept(Boolean p1) {
                        handleSessionInterrupted(p1);
                    }
                })
                .subscribe();
    }

    /**
     * Lets only a true session flag through.
     */
    public static final class InterruptedFilter<T> implements Predicate<Boolean> {
        public static final InterruptedFilter<Object> INSTANCE = new InterruptedFilter<>();

        @Override
        public final boolean test(@NotNull Boolean interrupted) {
            return interrupted;
        }
    }

    /**
     * Maps state 101 to true and any other state to false.
     */
    public static final class ShowingStateMapper<T, R> implements Function<Integer, Boolean> {
        public static final ShowingStateMapper<Object, Object> INSTANCE = new ShowingStateMapper<>();

        @Override
        public final Boolean apply(@NotNull Integer it) {
            return it.intValue() == 101;
        }
    }

    /**
     * Same mapping as ShowingStateMapper: 101 gives true, anything else gives false.
     */
    public static final class SessionStateMapper<T, R> implements Function<Integer, Boolean> {
        public static final SessionStateMapper<Object, Object> INSTANCE = new SessionStateMapper<>();

        @Override
        public final Boolean apply(@NotNull Integer it) {
            return it.intValue() == 101;
        }
    }
}
