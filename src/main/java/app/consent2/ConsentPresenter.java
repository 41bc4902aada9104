/*
 * Drives a five-page consent flow. It builds the pages once, listens to a ConsentNavigator's
 * events after attach, and in handleEvent maps each page id and event type to a tracking call, a
 * move to another page, a consent write through ConsentManager, or dispose. Type 300 events with a
 * bundle are handled as link clicks before any page logic. Stored preferences decide which page
 * attach shows first and whether the ads page follows the terms page, and adsAccepted carries over
 * between attach calls.
 */
package app.consent2;

import android.annotation.SuppressLint;
import android.content.Context;

import com.lorrafen.consent.model.ConsentPage;

import app.consent.model.ConsentPageEvent;
import app.consent.event.ConsentEventTracker;
import app.consent.ui.ConsentNavigator;
import consent.browser.ConsentBrowserFragment;
import app.device.ActivityKt;
import app.device.TextKt;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.f2prateek.rx.preferences2.Preference;
import com.lorrafen.sudoku.R;

public class ConsentPresenter {

    /**
     * Persistent settings read at attach and while handling events; adsConsentGiven is also
     * written when the ads page is shown while adsShown is false.
     */
    public final Preference<Integer> consentState;
    public final Preference<Boolean> firstLaunch;
    public final Preference<Integer> gdprRegionState;
    public final Preference<Integer> adsSetting;
    public final Preference<Boolean> adsShown;
    public final Preference<Boolean> adsConsentGiven;
    public final ConsentEventTracker actions;

    /**
     * Built once in the constructor; every navigation passes these same instances.
     */
    public final ConsentPage easyPage;
    public final ConsentPage easyOptionsPage;
    public final ConsentPage adsPage;
    public final ConsentPage adsOptionsPage;
    public final ConsentPage adsPreferencesPage;
    /**
     * dispose clears rather than disposes this container, so the same presenter can subscribe
     * again in a later attach.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;
    public ConsentNavigator navigator;
    public ConsentBrowserFragment linkFragment;
    public FragmentActivity activity;
    /**
     * Set when the ads page is shown and cleared once ads consent is saved; while it is set, a
     * later attach reopens the ads page.
     */
    public boolean adsAccepted;

    public ConsentPresenter(Context context, Preference<Integer> consentState, Preference<Boolean> firstLaunch, Preference<Integer> gdprRegionState, Preference<Integer> adsSetting, Preference<Boolean> adsShown, Preference<Boolean> adsConsentGiven, ConsentEventTracker actions) {
        this.consentState = consentState;
        this.firstLaunch = firstLaunch;
        this.gdprRegionState = gdprRegionState;
        this.adsSetting = adsSetting;
        this.adsShown = adsShown;
        this.adsConsentGiven = adsConsentGiven;
        this.actions = actions;

        disposables = new io.reactivex.disposables.CompositeDisposable();

        ConsentPage.Builder easyFlowPage = ConsentPage.newBuilder("CONSENT_PAGE_EASY");
        easyFlowPage.setTitle(R.string.consent_easy_title);
        easyFlowPage.setMessage(R.string.consent_easy_message);
        easyFlowPage.setAgreeText(R.string.consent_agree_button);
        easyPage = easyFlowPage.build();

        ConsentPage.Builder easyOptionsFlowPage = ConsentPage.newBuilder("CONSENT_PAGE_EASY_OPTIONS");
        easyOptionsFlowPage.setMessage(R.string.consent_easy_options_message);
        easyOptionsFlowPage.setAgreeText(R.string.consent_easy_options_back);
        easyOptionsPage = easyOptionsFlowPage.build();

        ConsentPage.Builder adsFlowPage = ConsentPage.newBuilder("CONSENT_PAGE_ADS");
        adsFlowPage.setTitle(R.string.consent_ads_title);
        adsFlowPage.setMessage(R.string.consent_ads_message);
        adsFlowPage.setAgreeText(R.string.consent_agree_button);
        adsPage = adsFlowPage.build();

        ConsentPage.Builder adsOptionsFlowPage = ConsentPage.newBuilder("CONSENT_PAGE_ADS_OPTIONS");
        adsOptionsFlowPage.setTitle(R.string.consent_ads_title);
        adsOptionsFlowPage.setMessage(R.string.consent_ads_options_message);
        adsOptionsFlowPage.setAgreeText(R.string.consent_ads_settings);
        adsOptionsFlowPage.setDescription(R.string.consent_ads_options_description);
        adsOptionsFlowPage.setOptionsText(R.string.consent_back_button);
        adsOptionsPage = adsOptionsFlowPage.build();

        ConsentPage.Builder adsPreferencesFlowPage = ConsentPage.newBuilder("CONSENT_PAGE_ADS_PREFERENCES");
        adsPreferencesFlowPage.setTitle(R.string.consent_ads_settings);
        adsPreferencesFlowPage.setMessage(R.string.consent_ads_preferences_message);
        adsPreferencesFlowPage.setOptOutText(R.string.consent_ads_preferences_opt_out);
        adsPreferencesFlowPage.setFooterText(R.string.consent_ads_preferences_footer);
        adsPreferencesFlowPage.setAgreeText(R.string.consent_back_button);
        adsPreferencesFlowPage.setOptionsText(R.string.consent_save_button);
        adsPreferencesFlowPage.setOptOut(false);
        adsPreferencesPage = adsPreferencesFlowPage.build();
    }

    /**
     * True only when consentState is 1, this is not the first launch and adsSetting is 0. Each
     * call reads the preferences afresh.
     */
    public final boolean canShowEasyFlow() {
        return consentState.get() == 1 && !firstLaunch.get() && adsSetting.get() == 0;
    }

    public boolean isAdsAccepted() {
        return adsAccepted;
    }

    public final boolean isNotGdprRegion() {
        return gdprRegionState.get() == 0;
    }

    /**
     * Does nothing, not even storing the activity, when the activity is already dead. Otherwise it
     * subscribes before showing the first page, so that page's own events are handled.
     */
    public void attach(FragmentActivity activity, ConsentNavigator navigator) {
        if (ActivityKt.isActivityDead(activity)) {
            return;
        }

        this.activity = activity;
        this.navigator = navigator;

        // handleEvent runs in doOnNext; the empty consumers end the subscription quietly if the
        // stream errors.
        disposables.add(navigator
                .getEvents()
                .doOnNext(event -> handleEvent(event))
                .doOnError(throwable -> {
                })
                .subscribe(event -> {
                }, throwable -> {
                }));

        // Outside the GDPR region the terms page opens. Inside it, the ads page opens only if one
        // of the three conditions holds; otherwise nothing is shown.
        if (isNotGdprRegion()) {
            this.navigator.showTerms(easyPage);
        } else {
            if (canShowEasyFlow() || adsConsentGiven.get() || adsAccepted) {
                this.navigator.showPrivacy(adsPage);
            }
        }
    }

    /**
     * Clearing first means events the navigator emits while closing are not handled. Expects
     * attach to have set navigator.
     */
    public void dispose() {
        disposables.clear();

        navigator.close();
    }

    @SuppressLint("SwitchIntDef")
    public final void handleEvent(ConsentPageEvent event) {
        ConsentPage page = event.getPage();
        int type = event.getType();
        // Link events are tracked and nothing else, and an empty link is ignored. A type 300 event
        // without a bundle falls into the page switch, which has no case for it.
        if (type == 300 && event.hasBundle()) {
            String url = event.getString("link");

            if (!TextKt.isNonEmptyText(url)) {
                return;
            }

            actions.sendLinkClick(url, page.getId());
            return;

        }

        switch (page.getId()) {
            case "CONSENT_PAGE_EASY":
                switch (type) {
                    case 1:
                        actions.sendTermsImpression();
                        break;
                    case 100:
                        // On acceptance of the terms page, records the consent source with value
                        // 1. The ads page follows if the easy-flow conditions or earlier ads
                        // consent allow it; otherwise the flow ends.
                        ConsentManager consentManager = ConsentManager.requireInstance();
                        consentManager.applyConsentSource("consent_easy", 1);

                        actions.sendTermsAccepted();

                        if (canShowEasyFlow() || adsConsentGiven.get()) {
                            navigator.showPrivacy(adsPage);
                        } else {
                            dispose();
                        }
                        break;
                    case 101:
                        navigator.showGdpr(easyOptionsPage);
                        break;
                    default:
                        break;
                }
                break;
            case "CONSENT_PAGE_EASY_OPTIONS":
                switch (type) {
                    case 1:
                        actions.sendTermsOptionsImpression();
                        break;
                    case 100:
                        navigator.showTerms(easyPage);
                        break;
                    default:
                        break;
                }
                break;
            case "CONSENT_PAGE_ADS":
                switch (type) {
                    case 1:
                        // Showing the ads page records consent only while ads have never been
                        // shown, and sets adsAccepted so a re-attach returns here.
                        if (!adsShown.get()) {
                            adsConsentGiven.set(Boolean.TRUE);
                        }
                        adsAccepted = true;

                        actions.sendAds1Impression();
                        break;
                    case 100:
                        ConsentManager consentManager2 = ConsentManager.requireInstance();
                        consentManager2.applyConsentSource("consent_ads", 1);
                        actions.sendAdsAccepted();
                        // Cleared before dispose, so the next attach does not reopen the ads page
                        // because of it.
                        adsAccepted = false;

                        dispose();
                        break;
                    case 101:
                        navigator.showAds(adsOptionsPage);
                        break;
                    default:
                        break;
                }
                break;
            case "CONSENT_PAGE_ADS_OPTIONS":
                switch (type) {
                    case 1:
                        actions.sendAds2Impression();
                        break;
                    case 200:
                        navigator.showPrivacy(adsPage);
                        break;
                    case 100:
                        navigator.showSettings(adsPreferencesPage);
                        break;
                    case 101:
                        // The privacy action on the options page is tracked under that page's id
                        // and opens a fixed link in the browser dialog.
                        String url = "https://privacy.example/privacy#targeted_ad";
                        actions.sendLinkClick(url, adsOptionsPage.getId());
                        showLink(url);
                        break;

                    default:
                        break;
                }
                break;
            case "CONSENT_PAGE_ADS_PREFERENCES":
                switch (type) {
                    case 1:
                        actions.sendAds3Impression();
                        break;
                    case 100:
                        navigator.showAds(adsOptionsPage);
                        break;
                    case 200:
                        // Defaults to agreed. When the event carries an opt_out string, only 1
                        // counts as agreed; for example, 0 records -1 as the consent value.
                        boolean isAgreed = true;
                        if (event.hasBundle() && event.getString("opt_out") != null) {
                            isAgreed = "1".equals(event.getString("opt_out"));
                        }

                        ConsentManager consentManager = ConsentManager.requireInstance();
                        consentManager.applyConsentSource("consent_ads", isAgreed ? 1 : -1);
                        adsAccepted = false;
                        actions.sendSave(isAgreed);

                        dispose();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Skips when there is no live activity; otherwise replaces any browser this presenter opened
     * with one for the new URL.
     */
    public final void showLink(String url) {
        if (activity == null) {
            return;
        }

        if (ActivityKt.isActivityDead(activity)) {
            return;
        }

        if (linkFragment != null && linkFragment.isAdded()) {
            linkFragment.dismissAllowingStateLoss();
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm != null) {
            linkFragment = ConsentBrowserFragment.newInstance(fm, url);
        }
    }
}
