/*
 * Builds and sends consent analytics events through the shared EventTracker instance. Most senders
 * start from buildEvent. It names the event after a ConsentEvent constant or a given string and
 * adds the LAT flag and the applies value. The sender then adds consent-state labels read from the
 * preferences at that moment. sendLatChanged skips buildEvent and carries only the LAT flag, while
 * fillLatParams adds the common fields to a builder the caller made and sends it.
 */
package app.consent.event;

import app.analytics.EventListener;
import app.analytics.EventTracker;
import analytics.event.Event.EventBuilder;
import app.consent.util.ConsentStatusLabels;
import com.f2prateek.rx.preferences2.Preference;

public class ConsentEventTracker {

    /**
     * These preferences are read with get() on every send, so an event carries the values stored
     * when it is sent, not the values at construction.
     */
    public final Preference<Integer> easyState;
    public final Preference<Integer> adsState;
    public final Preference<Boolean> latEnabled;
    public final Preference<Integer> appliesFlag;
    public final Preference<String> regionCode;
    public final Preference<Boolean> ccpaFlag;
    /**
     * Fetched once, when the tracker is built.
     */
    public final EventListener eventSender = EventTracker.getInstance();

    public ConsentEventTracker(Preference<Integer> easyState,
                               Preference<Integer> adsState,
                               Preference<Boolean> latEnabled,
                               Preference<Integer> appliesFlag,
                               Preference<String> regionCode,
                               Preference<Boolean> ccpaFlag) {
        this.easyState = easyState;
        this.adsState = adsState;
        this.latEnabled = latEnabled;
        this.appliesFlag = appliesFlag;
        this.regionCode = regionCode;
        this.ccpaFlag = ccpaFlag;
    }

    /**
     * String.valueOf turns an enum constant into its name, so the event name matches the
     * ConsentEvent constant; sendConsentScreen passes its own string through unchanged.
     */
    public final EventBuilder buildEvent(Object category) {
        return new EventBuilder(String.valueOf(category))
                .putInt(ConsentParam.lat, getLatValue())
                .putValue(ConsentParam.applies, appliesFlag.get());
    }

    public final String getAdsStateName() {
        // The event carries the label consentResultName returns for the stored int, not the int
        // itself.
        return ConsentStatusLabels.consentResultName(adsState.get().intValue());
    }

    public final String getCcpaStateName() {
        return ConsentStatusLabels.consentStateName(ccpaFlag.get().booleanValue());
    }

    public final int getLatValue() {
        // true becomes 1 and false becomes 0, so LAT always travels as an int.
        return latEnabled.get().booleanValue() ? 1 : 0;
    }

    // Consent Screens
    public void sendAds1Impression() {
        buildEvent(ConsentEvent.gdpr_ads_1_impression)
                .toEvent()
                .send(eventSender);
    }

    public void sendAds2Impression() {
        buildEvent(ConsentEvent.gdpr_ads_2_impression)
                .toEvent()
                .send(eventSender);
    }

    public void sendAds3Impression() {
        buildEvent(ConsentEvent.gdpr_ads_3_impression)
                .toEvent()
                .send(eventSender);
    }

    public void sendAdsAccepted() {
        buildEvent(ConsentEvent.gdpr_ads_accepted)
                .toEvent()
                .send(eventSender);
    }

    /**
     * Unlike the screen events, this event and sendConsentSent also carry the easy-state label and
     * the region_detection value.
     */
    public void sendAppliesChanged() {
        buildEvent(ConsentEvent.gdpr_applies_changed)
                .putValue(ConsentParam.consent_easy_state, ConsentStatusLabels.consentResultName(easyState.get().intValue()))
                .putValue(ConsentParam.consent_ads_state, getAdsStateName())
                .putValue(ConsentParam.consent_ccpa_state, getCcpaStateName())
                .putValue(ConsentParam.region_detection, regionCode.get())
                .toEvent()
                .send(eventSender);
    }

    public void sendConsentSent() {
        buildEvent(ConsentEvent.gdpr_consent_sent)
                .putValue(ConsentParam.consent_easy_state, ConsentStatusLabels.consentResultName(easyState.get().intValue()))
                .putValue(ConsentParam.consent_ads_state, getAdsStateName())
                .putValue(ConsentParam.consent_ccpa_state, getCcpaStateName())
                .putValue(ConsentParam.region_detection, regionCode.get())
                .toEvent()
                .send(eventSender);
    }

    /**
     * The screen string itself becomes the event name, and only the ads and CCPA labels are added
     * to the common fields.
     */
    public void sendConsentScreen(String screen) {
        buildEvent(screen)
                .putValue(ConsentParam.consent_ads_state, getAdsStateName())
                .putValue(ConsentParam.consent_ccpa_state, getCcpaStateName())
                .toEvent()
                .send(eventSender);
    }

    public void sendLatChanged() {
        // Built without buildEvent, so this event has no applies value, only lat.
        new EventBuilder(String.valueOf(ConsentEvent.ad_lat_state_changed))
                .putInt(ConsentParam.lat, getLatValue())
                .toEvent()
                .send(eventSender);
    }

    public void sendLinkClick(String url, String consentPage) {
        EventBuilder builder = buildEvent(ConsentEvent.gdpr_link_click)
                .putValue(ConsentParam.link, url);
        // Both easy pages report terms. A page not listed here adds no screen value, but the event
        // is still sent. A null consentPage throws NullPointerException from the string switch.
        switch (consentPage) {
            case "CONSENT_PAGE_EASY":
                builder.putValue(ConsentParam.screen, "terms");
                break;
            case "CONSENT_PAGE_EASY_OPTIONS":
                builder.putValue(ConsentParam.screen, "terms");
                break;
            case "CONSENT_PAGE_ADS":
                builder.putValue(ConsentParam.screen, "ads_1");
                break;
            case "CONSENT_PAGE_ADS_OPTIONS":
                builder.putValue(ConsentParam.screen, "ads_2");
                break;
            case "CONSENT_PAGE_ADS_PREFERENCES":
                builder.putValue(ConsentParam.screen, "ads_3");
                break;
        }
        builder.toEvent()
                .send(eventSender);
    }

    public void sendSave(boolean accepted) {
        buildEvent(ConsentEvent.gdpr_save)
                .putValue(ConsentParam.consent_ads_state, getAdsStateName())
                .putInt(ConsentParam.option_state, accepted? 1 : 0)
                .putValue(ConsentParam.consent_ccpa_state, getCcpaStateName())
                .toEvent()
                .send(eventSender);
    }

    /**
     * pages is sent as given; ConsentManager passes 1 after the easy screen and 2 after the ads
     * screen.
     */
    public void sendScreensClosed(int pages) {
        buildEvent(ConsentEvent.gdpr_screens_closed)
                .putInt(ConsentParam.pages, pages)
                .putValue(ConsentParam.consent_ads_state, getAdsStateName())
                .putValue(ConsentParam.consent_ccpa_state, getCcpaStateName())
                .toEvent()
                .send(eventSender);
    }

    public void fillLatParams(EventBuilder builder) {
        // Adds the same lat, applies, ads and CCPA fields the screen events use, then sends the
        // builder through eventSender itself.
        builder.putInt(ConsentParam.lat, getLatValue())
                .putValue(ConsentParam.applies, appliesFlag.get())
                .putValue(ConsentParam.consent_ads_state, getAdsStateName())
                .putValue(ConsentParam.consent_ccpa_state, getCcpaStateName())
                .toEvent()
                .send(eventSender);
    }

    /**
     * The terms events carry only the common lat and applies fields.
     */
    public void sendTermsAccepted() {
        buildEvent(ConsentEvent.gdpr_terms_accepted)
                .toEvent()
                .send(eventSender);
    }

    public void sendTermsImpression() {
        buildEvent(ConsentEvent.gdpr_terms_impression)
                .toEvent()
                .send(eventSender);
    }

    public void sendTermsOptionsImpression() {
        buildEvent(ConsentEvent.gdpr_terms_options_impression)
                .toEvent()
                .send(eventSender);
    }
}
