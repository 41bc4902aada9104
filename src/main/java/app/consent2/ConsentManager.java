/*
 * Keeps the app's consent preferences, inherited from ConsentPreferences, and uses them to decide
 * when to load consent info, when to show the consent UI and what the consent streams publish. The
 * constructor gives the same Preference objects to the event tracker, the ads and
 * limit-ad-tracking checkers and ConsentPresenter. It then seeds limitAdTrackingSubject and starts
 * the lifecycle and state subscriptions. needsConsent is the shared test: requestConsentIfNeeded
 * loads only when it is true and consentSent is false, and showConsent opens UI only when it is
 * false. loadConsentInfo and the connectivity wait are held in disposables, and clearing it
 * cancels them.
 */
package app.consent2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorrafen.consent.ConsentActivity;
import com.lorrafen.consent.browser.ConsentBrowserActivity;

import app.adid.AdIdManager;
import app.consent.base.ConsentPreferences;
import app.consent.event.ConsentEventTracker;
import app.consent.model.ConsentAdsDto;
import app.consent.model.ConsentAdsIab;
import app.consent.storage.ConsentStringParser;
import app.consent.storage.SubjectToGdpr;
import ads.tracking.AdIdRetryChecker;
import ads.tracking.LimitAdTrackingChecker;
import app.consent.ui.ConsentEventSource;
import app.consent.ui.ConsentFragmentPresenter;
import app.consent.util.ActivityHolder;
import app.consent.util.ConsentStatusLabels;
import app.consentinfo.ConnectionManager;
import app.device.AppInfoKt;
import activity.tracker.ActivityTracker;
import app.lifecycle.session.Session;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ConsentManager extends ConsentPreferences implements ConsentObservable {

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-built instance.
     */
    public static volatile ConsentManager instance;

    /**
     * Host for the consent UI. showConsent starts ConsentActivity when this is null or a
     * ConsentFragmentPresenter, and attaches it to the flow otherwise.
     */
    public ConsentEventSource callback;
    public final ConnectionManager consentInfo;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public final app.consent.loader.ConsentManager consentRequester;
    public final ConsentStringParser consentStorage;
    public final ConsentPresenter consentDialogFlow;
    public final BehaviorSubject<String> stringSubject = BehaviorSubject.create();
    public final BehaviorSubject<Boolean> limitAdTrackingSubject = BehaviorSubject.create();
    /**
     * Completed by setConsentCallback or by requestConsentForActivity with a non-null callback.
     * Once complete it stays complete, so later deferred shows run at once.
     */
    public final io.reactivex.subjects.CompletableSubject completionSubject = io.reactivex.subjects.CompletableSubject.create();

    public final ConsentEventTracker eventTracker;
    public final AdIdRetryChecker adsConsentSource;
    public final LimitAdTrackingChecker consentStateSource;

    /**
     * When true, showConsentWhenReady waits for completionSubject instead of showing the consent
     * straight away.
     */
    public boolean deferred;

    public ConsentManager(Context context) {
        super(context);

        consentInfo = ConnectionManager.getInstance(context);
        consentRequester = new app.consent.loader.ConsentManager(context,
                consentInfo, consentSent, gdprDetection);
        consentStorage = new ConsentStringParser(context);
        eventTracker = new ConsentEventTracker(
                consentEasyState,
                consentAdsState,
                limitAdTracking,
                gdprState,
                gdprDetection,
                doNotSellOption);
        adsConsentSource = new AdIdRetryChecker(consentRequester, consentInfo, eventTracker, gdprState, gdprPassed);
        consentStateSource = new LimitAdTrackingChecker(AdIdManager.getInstance(), limitAdTracking, gdprPassed);

        // The first limit-ad-tracking value goes into limitAdTrackingSubject, which is the stream
        // observeLimitAdTracking returns.
        consentStateSource.fetchLimitAdTracking()
                .doOnSuccess(limitAdTrackingSubject::onNext)
                .subscribe();

        // Must be built before requestConsentIfNeeded runs below, because needsConsent calls
        // consentDialogFlow.isAdsAccepted and would fail on a null field.
        this.consentDialogFlow = new ConsentPresenter(context,
                gdprState,
                limitAdTracking,
                consentEasyState,
                consentAdsState,
                gdprPassed,
                consentAdsVisible,
                eventTracker);

        ConsentStatusLabels.consentResultName(consentEasyState.get().intValue());
        ConsentStatusLabels.consentResultName(consentAdsState.get().intValue());

        requestConsentIfNeeded();

        // The subscriptions start only after every field is assigned, since their callbacks read
        // eventTracker, consentRequester and consentDialogFlow.
        subscribeConsentSources();
        subscribeAppState();
        subscribeConsentState();
    }

    /**
     * Throws NullPointerException until getInstance has created the instance;
     * observeConsentAllowed depends on this.
     */
    public static ConsentManager requireInstance() {
        return Objects.requireNonNull(instance);
    }

    /**
     * Gets ConsentManager instance
     *
     * @param context Context used to create the instance
     * @return ConsentManager instance
     */
    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConsentManager.class) {
                if (instance == null) {
                    // requireNonNull rejects a null context only on the creating call; later calls
                    // ignore the argument.
                    instance = new ConsentManager(Objects.requireNonNull(context));
                }
            }
        }

        return instance;
    }

    private void showConsentWithState(androidx.fragment.app.FragmentActivity activity, androidx.core.util.Pair<Boolean, Integer> latPair) throws Exception {
        showConsent(activity);
    }

    /**
     * The four values only signal that a watched preference emitted. The answer is re-read from
     * the preferences and consentDialogFlow through needsConsent.
     */
    private Boolean isConsentRequiredFrom(Integer easyState, Integer adsState, Boolean limitAd, Integer gdpr) throws Exception {
        return needsConsent();
    }

    private void showConsentAsync(Activity currentActivity) throws Exception {
        showConsent(currentActivity);
    }

    private void showConsentWhenReady(Activity activity) throws Exception {
        // Waits for a consent callback before showing the consent
        if (deferred) {
            // A CompletableSubject that has already completed completes new subscribers at once,
            // so the show is not lost when the callback arrived first.
            completionSubject
                    .doOnComplete(() -> showConsentAsync(activity))
                    .doOnError(error -> {
                    })
                    .subscribe();
        } else {
            showConsent(activity);
        }
    }

    private String buildConsentState(
            Integer gdpr,
            Integer adsState,
            Boolean limitAd,
            String gca,
            String ccpa
    ) throws Exception {
        final SubjectToGdpr gdprSubject;
        // && binds before ||, so this is enabled when gdpr is 1, or when gdpr is not 2 and LAT is
        // on. For example, gdpr 0 with LAT on gives enabled, and gdpr 2 gives disabled whatever
        // LAT is.
        if (gdpr == 1 || gdpr != 2 && limitAd) {
            gdprSubject = SubjectToGdpr.CMPGDPREnabled;
        } else {
            gdprSubject = SubjectToGdpr.CMPGDPRDisabled;
        }
        androidx.core.util.Pair<String, SubjectToGdpr> ee;
        // The IAB string is kept only for gdpr 1, ads state 1 and LAT off. gdpr 1 with ads state 2
        // stores an empty string with GDPR enabled.
        if (gdpr == 1 && adsState == 1 && !limitAd) {
            ee = new androidx.core.util.Pair<>(gca, gdprSubject);
        } else {
            ee = new androidx.core.util.Pair<>("", gdprSubject);
        }
        // Storage is rewritten on every emission of subscribeConsentState, and the same string
        // goes on to stringSubject.
        consentStorage.updateConsent(ee);
        consentStorage.setUspString(ccpa);

        return ee.first;
    }

    private ObservableSource<Boolean> fetchConsentState(Integer activityCount) throws Exception {
        // The activity count is ignored; each call reads limit ad tracking afresh.
        return consentStateSource.fetchLimitAdTracking()
                .toObservable();
    }

    private void onAppForeground(Session session) throws Exception {
        requestConsentIfNeeded();
    }

    private boolean isLatAllowed(Session session) throws Exception {
        return gdprPassed.get();
    }

    private void onAppBackground(Session session) throws Exception {
        refreshConsent();
    }

    private void onAppliesChanged(Boolean applies) throws Exception {
        eventTracker.sendAppliesChanged();
    }

    private void onLatStateChanged(Boolean lat) throws Exception {
        eventTracker.sendLatChanged();
    }

    private boolean isLatAllowedNow(Boolean applies) throws Exception {
        return gdprPassed.get();
    }

    private void onConsentAfterDelay(Boolean lat) throws Exception {
        // With gdpr state 2 and no do-not-sell value yet, records false with the current time
        // before loading, the same default applyConsentSource applies.
        if (gdprState.get() == 2 &&
                !doNotSellOption.isSet()) {
            doNotSellOption.set(false);
            ccpaDate.set(System.currentTimeMillis());
        }
        // Loads directly, without the needsConsent and consentSent checks of
        // requestConsentIfNeeded.
        loadConsentInfo();
    }

    private void onConsentRetry(Boolean isNetworkConnected) throws Exception {
        requestConsentIfNeeded();
    }

    public static Observable<Boolean> observeConsentAllowed() {
        return requireInstance().observeAdsConsent();
    }

    /**
     * Sessions with state 101 ask for consent and, once gdprPassed is set, also refresh it.
     * Activity counts of 101 re-read limit ad tracking into limitAdTrackingSubject. Neither pipeline is
     * kept in disposables.
     */
    public final void subscribeAppState() {
        ActivityTracker.observeActivityInfo()
                .filter(session -> session.getState() == 101)
                .doOnNext(session -> onAppForeground(session))
                .filter(session -> isLatAllowed(session))
                .doOnNext(session -> onAppBackground(session))
                .subscribe();
        ActivityTracker.observeVisibility()
                .filter(count -> count == 101)
                .flatMap(count -> fetchConsentState(count))
                .doOnNext(adsState -> {
                    String message = "Realtime LAT update on App state: " + String.valueOf(adsState);
                })
                .doOnNext(limitAdTrackingSubject::onNext)
                .subscribe();
    }

    public ConsentEventTracker getEventTracker() {
        return eventTracker;
    }

    public final void subscribeConsentSources() {
        // Only true values pass each source, and each sends its own event before the merge, so a
        // false value neither logs nor loads.
        Observable.merge(adsConsentSource.asObservable()
                        .filter(applies -> applies)
                        .doOnNext(applies -> onAppliesChanged(applies)),
                consentStateSource.asObservable()
                        .filter(lat -> lat)
                        .doOnNext(lat -> onLatStateChanged(lat))
        )
                .filter(lat -> isLatAllowedNow(lat))
                .debounce(1L, TimeUnit.SECONDS)
                .doOnNext(latAllowed -> onConsentAfterDelay(latAllowed))
                .subscribe();

    }

    /**
     * True when the stored choices cover what is required: easy state 1 always, plus a non-zero
     * ads state when GDPR applies with LAT off or consentDialogFlow reports ads accepted. Easy 1,
     * ads 0, gdpr 1 and LAT off gives false; the same values with LAT on and ads not accepted give
     * true.
     */
    public final boolean needsConsent() {
        final boolean easy = consentEasyState.get() == 1;
        final boolean ads = consentAdsState.get() != 0;
        boolean consentRequired = (!limitAdTracking.get()
                && gdprState.get() == 1)
                || consentDialogFlow.isAdsAccepted();

        return consentRequired? easy && ads : easy;
    }

    public final void requestConsentIfNeeded() {
        if (!needsConsent()) return;
        if (consentSent.get()) return;

        // Cancels any earlier load or connectivity wait before starting another.
        disposables.clear();

        if (!consentInfo.isNetworkConnected()) {
            // While offline, each reconnect calls requestConsentIfNeeded again. If the checks
            // still pass, its disposables.clear() disposes this very wait, so one retry follows
            // the reconnect.
            disposables.add(consentInfo.observeConnectivity()
                    .filter(isConnected -> isConnected)
                    .doOnNext(isConnected -> {
                    })
                    .doOnNext(connected -> onConsentRetry(connected))
                    .doOnError(error -> {
                    })
                    .subscribe());
        } else {
            loadConsentInfo();
        }
    }

    public final boolean hasStoredConsent() {
        // Both snapshots are written together in the consent_ads branch of applyConsentSource.
        return gdprStateFixed.isSet() && limitAdTrackingFixed.isSet();
    }

    public final void resetConsentState() {
        disposables.clear();
        // Clearing consentSent lets the following requestConsentIfNeeded load again.
        consentSent.set(false);
        requestConsentIfNeeded();
    }

    public final void loadConsentInfo() {
        // Held in disposables so clear() cancels it. A load that completes sends
        // gdpr_consent_sent, and errors are swallowed.
        disposables.add(consentRequester
                .loadConsent(this)
                .ignoreElement()
                .doOnComplete(eventTracker::sendConsentSent)
                .doOnError(error -> {
                })
                .doOnDispose(() -> {
                })
                .doOnSubscribe(result -> {
                })
                .subscribe()
        );
    }

    public void trackConsentScreen(String name) {
        eventTracker.sendConsentScreen(name);
    }

    public void storeConsentIds(String ppRevision, String termsRevision) {
        // lPpRev and lTermsRev keep the first revision stored, while sPpRev and sTermsRev always
        // take the latest; syncConsentId and syncConsentIdAds compare each pair.
        if (!lPpRev.isSet()) {
            lPpRev.set(ppRevision);
        }
        sPpRev.set(ppRevision);
        if (!lTermsRev.isSet()) {
            lTermsRev.set(termsRevision);
        }
        sTermsRev.set(termsRevision);
    }

    public void applyConsentSource(String origin, int sourceType) {
        ConsentStatusLabels.consentResultName(sourceType);

        // consent_ads stores the ads state and snapshots gdpr state and LAT into the fixed
        // preferences, and consent_easy stores the easy state. Any other origin changes nothing
        // but still runs the check below.
        switch (origin) {
            case "consent_ads": {
                consentAdsDate.set(System.currentTimeMillis());
                consentAdsState.set(sourceType);

                int gdpr = gdprState.get();
                boolean limit = limitAdTracking.get();
                ConsentStatusLabels.applicabilityName(gdpr);
                limitAdTrackingFixed.set(limit);
                gdprStateFixed.set(gdpr);

                consentSent.set(false);
                break;
            }
            case "consent_easy": {
                consentEasyDate.set(System.currentTimeMillis());
                consentEasyState.set(sourceType);
                consentSent.set(false);
                break;
            }
        }

        // Once the stored choices cover the requirement, the first completion logs screens closed
        // with 1 page for consent_easy and 2 otherwise. It then defaults CCPA, marks gdprPassed
        // and calls requestConsentIfNeeded, which loads because the known origins just cleared
        // consentSent.
        if (needsConsent()) {
            if (!gdprPassed.get()) {
                eventTracker.sendScreensClosed(origin.equals("consent_easy")? 1 : 2);
            }
            if (gdprState.get() == 2 &&
                    !doNotSellOption.isSet()) {
                doNotSellOption.set(false);
                ccpaDate.set(System.currentTimeMillis());
            }
            gdprPassed.set(true);
            requestConsentIfNeeded();
        }
    }

    public void setAdsAccepted(boolean accepted) {
        // Acts only on a first value or a change, so setting true twice stamps and reloads once.
        // The reload bypasses the checks of requestConsentIfNeeded.
        if (!doNotSellOption.isSet() || doNotSellOption.get() != accepted) {
            doNotSellOption.set(accepted);
            ccpaDate.set(System.currentTimeMillis());

            disposables.clear();
            loadConsentInfo();
        }
    }

    public void syncConsentId() {
        // A newer latest revision, such as lPpRev a with sPpRev b, sets lPpRev to b and resets
        // consent so it is loaded again.
        if (sPpRev.isSet() && !TextUtils.equals(sPpRev.get(), lPpRev.get())) {
            lPpRev.set(sPpRev.get());
            resetConsentState();
        }
    }

    public void setConsentCallback(ConsentEventSource source) {
        this.callback = source;

        // Releases any showConsentWhenReady waiting under deferred; a second onComplete has no
        // further effect.
        completionSubject.onComplete();
    }

    public void syncConsentIdAds() {
        if (sTermsRev.isSet() && !TextUtils.equals(sTermsRev.get(), lTermsRev.get())) {
            lTermsRev.set(sTermsRev.get());
            resetConsentState();
        }
    }

    public final void showConsent(Activity activity) {
        // Returns while needsConsent is true, so UI opens only while choices are missing.
        if (needsConsent()) {
            return;
        }

        // Inside ConsentActivity, a fresh ConsentFragmentPresenter replaces callback. Elsewhere, a
        // custom callback is attached in place, which requires the activity to be a
        // FragmentActivity; otherwise ConsentActivity is started with the force-acquire action.
        if (activity instanceof ConsentActivity) {
            callback = new ConsentFragmentPresenter(activity);
            consentDialogFlow.attach((androidx.fragment.app.FragmentActivity) activity, callback);
        } else {
            if (callback == null || callback instanceof ConsentFragmentPresenter) {
                Intent intent = new Intent(activity, ConsentActivity.class);
                intent.setAction("com.lorrafen.consent.ACTION_FORCE_ACQUIRE");
                activity.startActivity(intent);
            } else {
                consentDialogFlow.attach((androidx.fragment.app.FragmentActivity) activity, callback);
            }
        }
    }

    public void openSetupPanel(Runnable runnable) {
        final Activity currentActivity = ActivityTracker.getActivityLifecycle().getCurrentActivity();
        // With no current activity nothing opens and runnable is not handed on.
        if (currentActivity != null) {
            // Debuggable builds get the test panel.
            final String link = AppInfoKt.isDebuggable(currentActivity) ?
                    "https://test.vendor.example/setup-panel"
                    : "https://vendor.example/setup-panel";

            ConsentBrowserActivity.launch(currentActivity, runnable, link);
        }
    }

    public void openTerms() {
        final Activity currentActivity = ActivityTracker.getActivityLifecycle().getCurrentActivity();
        if (currentActivity != null) {
            ConsentBrowserActivity.openUrl(currentActivity, "https://vendor.example/terms");
        }
    }

    /**
     * ConsentAdsDto is built from gdpr state, ads state, limit ad tracking and the do-not-sell value.
     */
    @Override
    public Observable<ConsentAdsDto> observeConsentState() {
        // combineLatest waits for all four sources. limitAdTrackingSubject holds a value only
        // after a limit-ad-tracking read succeeds, so nothing emits before that.
        // distinctUntilChanged relies on ConsentAdsDto equality.
        return Observable.combineLatest(
                observeConsentStatus(),
                observeConsentMode(),
                observeLimitAdTracking(),
                observeAdsAccepted(),
                ConsentAdsDto::new)
                .distinctUntilChanged();
    }

    @Override
    public Observable<ConsentAdsIab> observeConsentDetails() {
        // stringSubject is fed by subscribeConsentState, which also waits on
        // limitAdTrackingSubject, so this emits only after both hold values.
        return Observable.combineLatest(
                observeConsentStatus(),
                observeConsentMode(),
                observeLimitAdTracking(),
                observeAdsAccepted(),
                stringSubject,
                consentCcpaString.asObservable(),
                ConsentStateCombiner.INSTANCE)
                .distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> observeLimitAdTracking() {
        // A BehaviorSubject, so each new subscriber gets the latest value first.
        return limitAdTrackingSubject;
    }

    public Observable<Boolean> requestConsentForActivity(androidx.fragment.app.FragmentActivity activity, ConsentEventSource callback, boolean ignore_waterfall) {
        // Overwrites callback even with null, which sends showConsent down the ConsentActivity
        // path.
        this.callback = callback;
        if (callback != null) {
            completionSubject.onComplete();
        }

        // Branches in order: ignore_waterfall shows at once; gdprPassed only observes; stored
        // snapshots restore gdpr state and LAT before showing; otherwise the show waits for
        // combineConsentStates. The showing branches dispose consentDialogFlow when the subscriber
        // disposes.
        if (ignore_waterfall) {
            showConsent(activity);
            return observeConsentAllowed().doOnDispose(consentDialogFlow::dispose);
        } else if (gdprPassed.get()) {
            return observeConsentAllowed();
        } else if (hasStoredConsent()) {
            ConsentStatusLabels.applicabilityName(gdprStateFixed.get());
            limitAdTrackingFixed.get();

            // Restoring the snapshots makes needsConsent judge against the values in force when
            // ads consent was recorded.
            gdprState.set(gdprStateFixed.get());
            limitAdTracking.set(limitAdTrackingFixed.get());

            showConsent(activity);

            return observeConsentAllowed().doOnDispose(consentDialogFlow::dispose);
        } else {
            return combineConsentStates()
                    .doOnSuccess(e -> showConsentWithState(activity, e))
                    .flatMapObservable((v) -> {
                        return observeConsentAllowed();
                    })
                    .doOnDispose(consentDialogFlow::dispose)
                    ;
        }
    }

    /**
     * Requests user consent if necessary.
     *
     * @param activity         host for the consent dialog
     * @param ignore_waterfall shows the consent at once
     * @return Observable that emits whether the consent is acquired
     */
    public Observable<Boolean> requestConsent(androidx.fragment.app.FragmentActivity activity, boolean ignore_waterfall) {
        return requestConsentForActivity(activity, null, ignore_waterfall);
    }

    public final Single<androidx.core.util.Pair<Boolean, Integer>> combineConsentStates() {
        // zip waits for both Singles and fails if either fails. The pair holds the LAT value and
        // the ad id check's Integer.
        return Single.zip(consentStateSource.observeLimitAdTracking(),
                adsConsentSource.observeAdId(),
                androidx.core.util.Pair::new);
    }

    /**
     * Stops pending consent requests and removes every stored consent value.
     */
    public void deleteUserData() {
        // Cancelling first stops a pending load from sending gdpr_consent_sent after the wipe.
        disposables.clear();
        settings.clear();
    }

    public void flushEvents() {
        settings.flush();
    }

    public Observable<Integer> observeConsentMode() {
        return consentAdsState.asObservable();
    }

    public Observable<Boolean> observeAdsConsent() {
        final Observable<Integer> easy = consentEasyState.asObservable();
        final Observable<Integer> ads = consentAdsState.asObservable();
        final Observable<Boolean> limit = limitAdTracking.asObservable();
        final Observable<Integer> gdpr = gdprState.asObservable();
        // Emits only when the needsConsent result changes. A change inside consentDialogFlow alone
        // triggers no re-evaluation, because only these four preferences drive it.
        return Observable.combineLatest(easy, ads, limit, gdpr, this::isConsentRequiredFrom)
                .distinctUntilChanged()
                .doOnNext(consentRequired -> {
                });
    }

    public Observable<Boolean> observeAdsAccepted() {
        return doNotSellOption.asObservable();
    }

    public final void refreshConsent() {
        // Ads state 0 means no ads choice has been recorded. After both checks, the current
        // activity from ActivityHolder gets the consent on the main thread; for any other ads
        // state the checks run and nothing is shown.
        if (consentAdsState.get() == 0) {
            combineConsentStates()
                    .flatMap(pair -> ActivityHolder.currentActivity())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSuccess(this::showConsentWhenReady)
                    .doOnError(error -> {
                    })
                    .subscribe();
        } else {
            combineConsentStates().subscribe();
        }
        // A missing CCPA string triggers a load regardless of consentSent.
        if (!consentCcpaString.isSet()) {
            loadConsentInfo();
        }
    }

    public Observable<Integer> observeConsentStatus() {
        return gdprState.asObservable();
    }

    /**
     * A change in gdpr, ads state, limit ad tracking, the IAB string or the CCPA string rebuilds the
     * string that observeConsentDetails publishes through stringSubject.
     */
    public final void subscribeConsentState() {
        final Observable<Integer> gdpr = gdprState.asObservable();
        final Observable<String> iabString = consentIabString.asObservable();
        final Observable<String> ccpaString = consentCcpaString.asObservable();
        final Observable<Integer> ads = consentAdsState.asObservable();
        final Observable<Boolean> limit = observeLimitAdTracking();

        // Each emission rewrites consent storage through buildConsentState, and nothing is built
        // until limitAdTrackingSubject has a value.
        Observable.combineLatest(gdpr, ads, limit, iabString, ccpaString, this::buildConsentState)
                .doOnNext(stringSubject::onNext)
                .doOnError(error -> {
                })
                .subscribe();
    }

}
