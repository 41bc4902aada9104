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
import app.sdk.consent.loader.ConsentRequester;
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

import j.b.n0.a;
import j.b.r;
import j.b.u;
import j.b.x;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide consent coordinator. It keeps the stored consent values inherited from
 * ConsentPreferences and republishes them as streams for ads code and the consent screens.
 */
public class ConsentManager extends ConsentPreferences implements ConsentObservable {

    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * constructed manager.
     */
    public static volatile ConsentManager instance;

    public ConsentEventSource callback;
    public final ConnectionManager consentInfo;
    public final j.b.d0.b disposables = new j.b.d0.b();
    public final ConsentRequester consentRequester;
    public final ConsentStringParser consentStorage;
    public final ConsentPresenter consentDialogFlow;
    public final a<String> stringSubject = a.V0();
    public final a<Boolean> adsAllowedSubject = a.V0();
    public final j.b.n0.b completionSubject = j.b.n0.b.N();

    public final ConsentEventTracker eventTracker;
    public final AdIdRetryChecker adsConsentSource;
    public final LimitAdTrackingChecker consentStateSource;

    /**
     * When true, showConsentWhenReady waits for completionSubject to complete instead of showing
     * the consent at once.
     */
    public boolean deferred;

    /**
     * The fields read here come from ConsentPreferences, so they exist only after super(context).
     * The subscribe calls come last because their pipelines use the sources and presenter built
     * above.
     */
    public ConsentManager(Context context) {
        super(context);

        consentInfo = ConnectionManager.getInstance(context);
        consentRequester = new ConsentRequester(context,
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

        // The first limit-ad-tracking value goes into adsAllowedSubject, which is the stream
        // observeAdsAllowed returns.
        consentStateSource.fetchLimitAdTracking()
                .n(adsAllowedSubject::onNext)
                .H();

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

        subscribeConsentSources();
        subscribeAppState();
        subscribeConsentState();
    }

    /**
     * Throws NullPointerException until getInstance has created the manager.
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
        // The outer test skips the lock once the manager exists. The inner test stops two threads
        // that both saw null from building two managers.
        if (instance == null) {
            synchronized (ConsentManager.class) {
                if (instance == null) {
                    instance = new ConsentManager(Objects.requireNonNull(context));
                }
            }
        }

        return instance;
    }

    private void showConsentWithState(g.o.a.c activity, g.i.n.e_2<Boolean, Integer> latPair) throws Exception {
        showConsent(activity);
    }

    private Boolean isConsentRequiredFrom(Integer easyState, Integer adsState, Boolean limitAd, Integer gdpr) throws Exception {
        return needsConsent();
    }

    private void showConsentAsync(Activity currentActivity) throws Exception {
        showConsent(currentActivity);
    }

    /**
     * completionSubject completes in setConsentCallback, or in requestConsentForActivity when it
     * gets a non-null callback. Errors while waiting are swallowed.
     */
    private void showConsentWhenReady(Activity activity) throws Exception {
        // Waits for a consent callback before showing the consent
        if (deferred) {
            completionSubject
                    .n(() -> showConsentAsync(activity))
                    .p(error -> {
                    })
                    .A();
        } else {
            showConsent(activity);
        }
    }

    /**
     * Builds the IAB string that stringSubject publishes, and stores it together with the CCPA
     * string. For example, gdpr 1, adsState 1 and limitAd false keep gca; any other mix stores an
     * empty string instead.
     */
    private String buildConsentState(
            Integer gdpr,
            Integer adsState,
            Boolean limitAd,
            String gca,
            String ccpa
    ) throws Exception {
        final SubjectToGdpr gdprSubject;
        // && binds tighter than ||, so this is enabled when gdpr is 1, or when gdpr is neither 1
        // nor 2 and limitAd is true. Examples: gdpr 0 with limitAd true gives enabled; gdpr 2
        // gives disabled. A null Integer or Boolean throws NullPointerException on unboxing.
        if (gdpr == 1 || gdpr != 2 && limitAd) {
            gdprSubject = SubjectToGdpr.CMPGDPREnabled;
        } else {
            gdprSubject = SubjectToGdpr.CMPGDPRDisabled;
        }
        g.i.n.e_2<String, SubjectToGdpr> ee;
        if (gdpr == 1 && adsState == 1 && !limitAd) {
            ee = new g.i.n.e_2<>(gca, gdprSubject);
        } else {
            ee = new g.i.n.e_2<>("", gdprSubject);
        }
        consentStorage.updateConsent(ee);
        consentStorage.setUspString(ccpa);

        // Returns the value that was stored, not gca itself.
        return ee.a;
    }

    private u fetchConsentState(Integer activityCount) throws Exception {
        return consentStateSource.fetchLimitAdTracking()
                .Q();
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

    /**
     * Only when gdpr state is 2 and no do-not-sell value is stored yet, false is stored with the
     * current time. Consent info is reloaded either way.
     */
    private void onConsentAfterDelay(Boolean lat) throws Exception {
        if (gdprState.get() == 2 &&
                !doNotSellOption.c()) {
            doNotSellOption.set(false);
            ccpaDate.set(System.currentTimeMillis());
        }
        loadConsentInfo();
    }

    private void onConsentRetry(Boolean isNetworkConnected) throws Exception {
        requestConsentIfNeeded();
    }

    public static r<Boolean> observeConsentAllowed() {
        return requireInstance().observeAdsConsent();
    }

    /**
     * Sessions with state 101 ask for consent and, once gdprPassed is set, also refresh it.
     * Activity counts of 101 re-read limit ad tracking into adsAllowedSubject. Neither pipeline is
     * kept in disposables.
     */
    public final void subscribeAppState() {
        ActivityTracker.observeActivityInfo()
                .J(session -> session.getState() == 101)
                .F(session -> onAppForeground(session))
                .J(session -> isLatAllowed(session))
                .F(session -> onAppBackground(session))
                .v0();
        ActivityTracker.observeActivityCount()
                .J(count -> count == 101)
                .M(count -> fetchConsentState(count))
                .F(adsState -> {
                    String message = "Realtime LAT update on App state: " + String.valueOf(adsState);
                })
                .F(adsAllowedSubject::onNext)
                .v0();
    }

    public ConsentEventTracker getEventTracker() {
        return eventTracker;
    }

    /**
     * Only true applies values and true LAT values are tracked here. Either kind then reaches
     * onConsentAfterDelay, but only once gdprPassed is set.
     */
    public final void subscribeConsentSources() {
        r.h0(adsConsentSource.observeAdsState()
                        .J(applies -> applies)
                        .F(applies -> onAppliesChanged(applies)),
                consentStateSource.observeLatState()
                        .J(lat -> lat)
                        .F(lat -> onLatStateChanged(lat))
        )
                .J(lat -> isLatAllowedNow(lat))
                .r(1L, TimeUnit.SECONDS)
                .F(latAllowed -> onConsentAfterDelay(latAllowed))
                .v0();

    }

    /**
     * Easy state must be 1. Ads state must also be non-zero when LAT is off and gdpr is 1, or when
     * the presenter reports ads accepted. Example: easy 1, ads 0, LAT off, gdpr 1 gives false.
     * With gdpr 2 and ads not accepted, the same values give true.
     */
    public final boolean needsConsent() {
        final boolean easy = consentEasyState.get() == 1;
        final boolean ads = consentAdsState.get() != 0;
        boolean consentRequired = (!limitAdTracking.get()
                && gdprState.get() == 1)
                || consentDialogFlow.isAdsAccepted();

        return consentRequired? easy && ads : easy;
    }

    /**
     * Does nothing unless needsConsent holds and consent has not been sent yet. Without a network
     * it waits for the first true connectivity value and then retries this method.
     */
    public final void requestConsentIfNeeded() {
        if (!needsConsent()) return;
        if (consentSent.get()) return;

        disposables.d();

        if (!consentInfo.isNetworkConnected()) {
            disposables.b(consentInfo.observeConnectivity()
                    .J(isConnected -> isConnected)
                    .F(isConnected -> {
                    })
                    .F(connected -> onConsentRetry(connected))
                    .D(error -> {
                    })
                    .v0());
        } else {
            loadConsentInfo();
        }
    }

    /**
     * True only after an ads consent in applyConsentSource has stored both a gdpr state and a LAT
     * value.
     */
    public final boolean hasStoredConsent() {
        return gdprStateFixed.c() && limitAdTrackingFixed.c();
    }

    /**
     * Clearing consentSent lets requestConsentIfNeeded send consent again.
     */
    public final void resetConsentState() {
        disposables.d();
        consentSent.set(false);
        requestConsentIfNeeded();
    }

    /**
     * On success the consent-sent event is tracked; errors are swallowed. The load is kept in
     * disposables together with the connectivity retry.
     */
    public final void loadConsentInfo() {
        disposables.b(consentRequester
                .loadConsent(this)
                .w()
                .n(eventTracker::sendConsentSent)
                .p(error -> {
                })
                .o(() -> {
                })
                .r(result -> {
                })
                .A()
        );
    }

    public void trackConsentScreen(String name) {
        eventTracker.sendConsentScreen(name);
    }

    /**
     * The l* values keep the first revision ever given, while the s* values always take the
     * newest. The sync methods compare the two.
     */
    public void storeConsentIds(String ppRevision, String termsRevision) {
        if (!lPpRev.c()) {
            lPpRev.set(ppRevision);
        }
        sPpRev.set(ppRevision);
        if (!lTermsRev.c()) {
            lTermsRev.set(termsRevision);
        }
        sTermsRev.set(termsRevision);
    }

    /**
     * origin is "consent_ads" or "consent_easy". Any other value skips the switch but still runs
     * the needsConsent step. A null origin throws NullPointerException in the switch.
     */
    public void applyConsentSource(String origin, int sourceType) {
        ConsentStatusLabels.consentResultName(sourceType);

        switch (origin) {
            case "consent_ads": {
                consentAdsDate.set(System.currentTimeMillis());
                consentAdsState.set(sourceType);

                // Takes a snapshot of the current gdpr state and LAT value.
                // requestConsentForActivity later restores them through hasStoredConsent.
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

        if (needsConsent()) {
            if (!gdprPassed.get()) {
                // Pages is 1 for the easy origin and 2 otherwise. It is sent only on the first
                // pass, before gdprPassed is set.
                eventTracker.sendScreensClosed(origin.equals("consent_easy")? 1 : 2);
            }
            if (gdprState.get() == 2 &&
                    !doNotSellOption.c()) {
                doNotSellOption.set(false);
                ccpaDate.set(System.currentTimeMillis());
            }
            gdprPassed.set(true);
            requestConsentIfNeeded();
        }
    }

    /**
     * Acts only when no value is stored yet or the new value differs. It then stores the time and
     * reloads consent info.
     */
    public void setAdsAccepted(boolean accepted) {
        if (!doNotSellOption.c() || doNotSellOption.get() != accepted) {
            doNotSellOption.set(accepted);
            ccpaDate.set(System.currentTimeMillis());

            disposables.d();
            loadConsentInfo();
        }
    }

    /**
     * When the newest privacy revision differs from the last accepted one, it is adopted and
     * consent is reset so it gets sent again.
     */
    public void syncConsentId() {
        if (sPpRev.c() && !TextUtils.equals(sPpRev.get(), lPpRev.get())) {
            lPpRev.set(sPpRev.get());
            resetConsentState();
        }
    }

    /**
     * Completing completionSubject releases any showConsentWhenReady that is waiting.
     */
    public void setConsentCallback(ConsentEventSource source) {
        this.callback = source;

        completionSubject.onComplete();
    }

    public void syncConsentIdAds() {
        if (sTermsRev.c() && !TextUtils.equals(sTermsRev.get(), lTermsRev.get())) {
            lTermsRev.set(sTermsRev.get());
            resetConsentState();
        }
    }

    /**
     * Returns at once when needsConsent is true. Inside ConsentActivity the fragment presenter is
     * attached. Elsewhere, ConsentActivity is started with the force-acquire action when there is
     * no callback or only a fragment presenter. Any other callback is attached directly.
     */
    public final void showConsent(Activity activity) {
        if (needsConsent()) {
            return;
        }

        if (activity instanceof ConsentActivity) {
            callback = new ConsentFragmentPresenter(activity);
            // The cast throws ClassCastException unless the activity is a g.o.a.c.
            consentDialogFlow.attach((g.o.a.c) activity, callback);
        } else {
            if (callback == null || callback instanceof ConsentFragmentPresenter) {
                Intent intent = new Intent(activity, ConsentActivity.class);
                intent.setAction("com.lorrafen.consent.ACTION_FORCE_ACQUIRE");
                activity.startActivity(intent);
            } else {
                consentDialogFlow.attach((g.o.a.c) activity, callback);
            }
        }
    }

    public void openSetupPanel(Runnable runnable) {
        final Activity currentActivity = ActivityTracker.requireLifecycle().currentActivity();
        if (currentActivity != null) {
            // Debuggable builds open the test panel.
            final String link = AppInfoKt.isDebuggable(currentActivity) ?
                    "https://test.vendor.example/setup-panel"
                    : "https://vendor.example/setup-panel";

            ConsentBrowserActivity.launch(currentActivity, runnable, link);
        }
    }

    public void openTerms() {
        final Activity currentActivity = ActivityTracker.requireLifecycle().currentActivity();
        if (currentActivity != null) {
            ConsentBrowserActivity.launchForUrl(currentActivity, "https://vendor.example/terms");
        }
    }

    /**
     * ConsentAdsDto is built from gdpr state, ads state, ads allowed and the do-not-sell value.
     */
    @Override
    public r<ConsentAdsDto> observeConsentState() {
        return r.j(
                observeConsentStatus(),
                observeConsentMode(),
                observeAdsAllowed(),
                observeAdsAccepted(),
                ConsentAdsDto::new)
                .y();
    }

    @Override
    public r<ConsentAdsIab> observeConsentDetails() {
        return r.h(
                observeConsentStatus(),
                observeConsentMode(),
                observeAdsAllowed(),
                observeAdsAccepted(),
                stringSubject,
                consentCcpaString.b(),
                ConsentStateCombiner.INSTANCE)
                .y();
    }

    @Override
    public r<Boolean> observeAdsAllowed() {
        return adsAllowedSubject;
    }

    /**
     * The order of checks matters. ignore_waterfall shows the consent at once. If gdprPassed is
     * set, the stream is only returned. Next, a stored snapshot is restored and the consent shown.
     * Otherwise it waits for the LAT and ad-id values first.
     */
    public r<Boolean> requestConsentForActivity(g.o.a.c activity, ConsentEventSource callback, boolean ignore_waterfall) {
        this.callback = callback;
        if (callback != null) {
            completionSubject.onComplete();
        }

        if (ignore_waterfall) {
            showConsent(activity);
            return observeConsentAllowed().B(consentDialogFlow::dispose);
        } else if (gdprPassed.get()) {
            return observeConsentAllowed();
        } else if (hasStoredConsent()) {
            ConsentStatusLabels.applicabilityName(gdprStateFixed.get());
            limitAdTrackingFixed.get();

            // Restores the values captured at the last ads consent before showing the consent.
            gdprState.set(gdprStateFixed.get());
            limitAdTracking.set(limitAdTrackingFixed.get());

            showConsent(activity);

            return observeConsentAllowed().B(consentDialogFlow::dispose);
        } else {
            return combineConsentStates()
                    .n(e -> showConsentWithState(activity, e))
                    .t((v) -> {
                        return observeConsentAllowed();
                    })
                    .B(consentDialogFlow::dispose)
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
    public r<Boolean> requestConsent(g.o.a.c activity, boolean ignore_waterfall) {
        return requestConsentForActivity(activity, null, ignore_waterfall);
    }

    /**
     * Pairs the LAT value with the ad-id value.
     */
    public final x<g.i.n.e_2<Boolean, Integer>> combineConsentStates() {
        return x.U(consentStateSource.observeLimitAdTracking(),
                adsConsentSource.observeAdId(),
                g.i.n.e_2::new);
    }

    public void flushEvents() {
        settings.flush();
    }

    public r<Integer> observeConsentMode() {
        return consentAdsState.b();
    }

    /**
     * isConsentRequiredFrom ignores its arguments and reads the stored values through
     * needsConsent. The four streams only decide when it is evaluated again.
     */
    public r<Boolean> observeAdsConsent() {
        final r<Integer> easy = consentEasyState.b();
        final r<Integer> ads = consentAdsState.b();
        final r<Boolean> limit = limitAdTracking.b();
        final r<Integer> gdpr = gdprState.b();
        return r.j(easy, ads, limit, gdpr, this::isConsentRequiredFrom)
                .y()
                .F(consentRequired -> {
                });
    }

    public r<Boolean> observeAdsAccepted() {
        return doNotSellOption.b();
    }

    /**
     * When no CCPA string is stored, consent info is loaded as well.
     */
    public final void refreshConsent() {
        if (consentAdsState.get() == 0) {
            combineConsentStates()
                    .r(pair -> ActivityHolder.currentActivity())
                    .C(j.b.c0.c.a.a())
                    .n(this::showConsentWhenReady)
                    .l(error -> {
                    })
                    .H();
        } else {
            combineConsentStates().H();
        }
        if (!consentCcpaString.c()) {
            loadConsentInfo();
        }
    }

    public r<Integer> observeConsentStatus() {
        return gdprState.b();
    }

    /**
     * A change in gdpr, ads state, ads allowed, the IAB string or the CCPA string rebuilds the
     * string that observeConsentDetails publishes through stringSubject.
     */
    public final void subscribeConsentState() {
        final r<Integer> gdpr = gdprState.b();
        final r<String> iabString = consentIabString.b();
        final r<String> ccpaString = consentCcpaString.b();
        final r<Integer> ads = consentAdsState.b();
        final r<Boolean> limit = observeAdsAllowed();

        r.i(gdpr, ads, limit, iabString, ccpaString, this::buildConsentState)
                .F(stringSubject::onNext)
                .D(error -> {
                })
                .v0();
    }

}
