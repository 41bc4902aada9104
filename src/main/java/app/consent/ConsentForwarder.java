/*
 * Pushes the app's consent decisions into the mediated ad SDKs. Construction blocks briefly to
 * hand the first consent state to Facebook. setUp waits for the given Completable and, when it
 * completes, starts separate subscriptions that repeat each forward on every emission. Boolean
 * consent from observeConsentState goes to MoPub, Vungle and a group of SDKs, while the IAB
 * details from observeConsentDetails go to AdMob and the IAB-aware SDKs.
 */
package app.consent;

import android.content.Context;

import app.ads.AdNetwork;
import com.app.ads.consent.log.DebugLog;
import ads.mopub.MoPubAdUtils;
import app.consent2.ConsentObservable;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hyprmx.android.sdk.consent.ConsentStatus;
import com.hyprmx.android.sdk.core.HyprMX;
import com.ironsource.mediationsdk.IronSource;
import com.mopub.common.MoPub;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.VungleRouter;
import com.my.target.common.MyTargetPrivacy;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.warren.Vungle;
import com.yandex.mobile.ads.MobileAds;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.pubnative.lite.sdk.HyBid;

import org.jetbrains.annotations.NotNull;

public final class ConsentForwarder implements ConsentInitializer {

    public final ConsentObservable consentApi;
    public final Context appContext;

    public ConsentForwarder(@NotNull Context context, @NotNull ConsentObservable consentApi) {
        this.appContext = context;
        this.consentApi = consentApi;
        // Facebook needs its consent before anything else runs, so wait for it up to one second.
        boolean fbConsentSent = consentApi.observeConsentState()
                .observeOn(Schedulers.computation())
                .take(1L)
                .singleOrError()
                .doOnSuccess(FacebookConsentAction.INSTANCE)
                .ignoreElement()
                .onErrorComplete()
                .blockingAwait(1L, TimeUnit.SECONDS);
        // blockingAwait returns false only on timeout. onErrorComplete turns an error or an empty
        // stream into completion, so those cases skip this log.
        if (!fbConsentSent) {
            DebugLog.LOGGER.logError("Unable to provide FB Consent");
        }
    }

    @Override
    public void setUp(@NotNull Completable moPubInitCompletable) {
        moPubInitCompletable
                .doOnComplete(() -> {
                    // A null manager throws here and stops this block before any forwarding
                    // starts, so MoPub must be initialized by the time the Completable completes.
                    PersonalInfoManager moPub = Objects.requireNonNull(MoPub.getPersonalInformationManager());

                    // Each call only starts a subscription and returns. Three of them subscribe on
                    // the io scheduler, while the AdMob and IAB ones subscribe on the thread
                    // running this block.
                    syncMoPubConsent(moPub);
                    applySdkConsent(appContext);
                    updateAdMobConsent();
                    updateVungleConsent();
                    updateIabConsent();
                })
                .subscribe();
    }

    /**
     * Runs AdMobConsentAction for every emitted IAB consent detail.
     */
    public final void updateAdMobConsent() {
        consentApi.observeConsentDetails()
                .doOnNext(AdMobConsentAction.INSTANCE)
                .subscribe();
    }

    /**
     * Sends one canShowAds value to eight SDKs per emission, in each SDK's own form: boolean
     * setters, Unity metadata keys, grant or revoke calls, an enum, and inverted flags.
     */
    public final void applySdkConsent(Context context) {
        consentApi.observeConsentState()
                .doOnNext(consentAds -> {
                    logConsent(AdNetwork.IRONSOURCE, consentAds.canShowAds());
                    IronSource.setConsent(consentAds.canShowAds());
                    // The do-not-sell flag is the negation: allowed ads give "false" and refused
                    // ones give "true".
                    IronSource.setMetaData("do_not_sell", consentAds.canShowAds() ? "false" : "true");

                    logConsent(AdNetwork.UNITY, consentAds.canShowAds());
                    MetaData metaData = new MetaData(context);
                    metaData.set("gdpr.consent", consentAds.canShowAds());
                    metaData.set("privacy.consent", consentAds.canShowAds());
                    // commit sends the two keys set on this fresh MetaData object.
                    metaData.commit();

                    logConsent(AdNetwork.MYTARGET, consentAds.canShowAds());
                    MyTargetPrivacy.setUserConsent(consentAds.canShowAds());

                    logConsent(AdNetwork.YANDEX, consentAds.canShowAds());
                    MobileAds.setUserConsent(consentAds.canShowAds());

                    logConsent(AdNetwork.PUBNATIVE, consentAds.canShowAds());
                    if (consentAds.canShowAds()) {
                        HyBid.getUserDataManager().grantConsent();
                    } else {
                        HyBid.getUserDataManager().revokeConsent();
                    }

                    logConsent(AdNetwork.APPLOVIN, consentAds.canShowAds());
                    AppLovinPrivacySettings.setHasUserConsent(consentAds.canShowAds(), context);

                    logConsent(AdNetwork.TIKTOK, consentAds.canShowAds());
                    // Also inverted: 0 when ads may be shown, 1 when refused.
                    TTAdSdk.getAdManager().setGdpr(consentAds.canShowAds() ? 0 : 1);

                    logConsent(AdNetwork.HYPRMX, consentAds.canShowAds());
                    HyprMX.INSTANCE.setConsentStatus(consentAds.canShowAds() ? ConsentStatus.CONSENT_GIVEN
                            : ConsentStatus.CONSENT_DECLINED);
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Runs IabConsentAction for every emitted IAB consent detail, on the emitting thread.
     */
    public final void updateIabConsent() {
        consentApi.observeConsentDetails()
                .doOnNext(IabConsentAction.INSTANCE)
                .subscribe();
    }

    public final void syncMoPubConsent(PersonalInfoManager personalInfoManager) {
        // combineLatest emits once both streams have a value and again whenever either one
        // changes. ConsentMerger keeps only the app's consent, so a change in MoPub's own status
        // just re-applies the app's decision through MoPubConsentAction.
        Observable.combineLatest(consentApi.observeConsentState(),
                        consentStatusObservable(personalInfoManager), ConsentMerger.INSTANCE)
                .doOnNext(new MoPubConsentAction(personalInfoManager))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public final void updateVungleConsent() {
        // Consent is only observed after the Vungle router's init Completable finishes; if that
        // Completable errors, nothing is forwarded to Vungle.
        VungleRouter.getInitCompletable()
                .doOnComplete(VungleInitAction.INSTANCE)
                .andThen(consentApi.observeConsentState())
                .doOnNext(consentAds -> {
                    logConsent(AdNetwork.VUNGLE, consentAds.canShowAds());
                    // One value drives both the GDPR and the CCPA status.
                    Vungle.Consent consent = consentAds.canShowAds() ? Vungle.Consent.OPTED_IN : Vungle.Consent.OPTED_OUT;
                    Vungle.updateConsentStatus(consent, "");
                    Vungle.updateCCPAStatus(consent);
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * MoPub's own consent status: the current one, then each change MoPub reports, until disposed.
     */
    public static Observable<com.mopub.common.privacy.ConsentStatus> consentStatusObservable(PersonalInfoManager manager) {
        return Observable.create(emitter -> {
            com.mopub.common.privacy.ConsentStatusChangeListener listener =
                    (oldStatus, newStatus, canCollectPersonalInformation) -> emitter.onNext(newStatus);
            // The listener is registered before the current status is emitted, so a change in
            // between is still delivered. Disposal unregisters it.
            manager.subscribeConsentStatusChangeListener(listener);
            emitter.setCancellable(() -> manager.unsubscribeConsentStatusChangeListener(listener));
            emitter.onNext(manager.getPersonalInfoConsentStatus());
        });
    }

    /**
     * Logs grant or revoke for one network, using its AdNetwork value.
     */
    public final void logConsent(AdNetwork network, boolean granted) {
        DebugLog.LOGGER.log("Sending bool consent to " + network.getValue() + ": " + (granted ? "grant" : "revoke"));
    }
}
