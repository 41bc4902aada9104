/*
 * Hands one IAB consent value to five SDKs in turn (Verizon, Inneractive, BidMachine, InMobi and
 * Amazon) and logs what each receives. Each SDK gets the consent string, the personalized flag or
 * the US privacy string in its own shape. Some also get shouldShowConsent as their subject-to-GDPR
 * flag.
 */
package app.consent;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.mopub.mobileads.InMobiRouter;
import com.verizon.ads.VASAds;

import app.ads.AdNetwork;
import com.app.ads.consent.log.DebugLog;
import com.app.ads.consent.privacy.AmazonPrivacyStore;
import app.consent.model.ConsentAdsIab;
import app.sdk.log.Logger2;

import io.bidmachine.BidMachine;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class IabConsentAction implements Consumer<ConsentAdsIab> {

    public static final IabConsentAction INSTANCE = new IabConsentAction();

    @Override
    public final void accept(@NotNull ConsentAdsIab consentAdsIAB) {
        Logger2 logger = DebugLog.LOGGER;
        logger.log("Sending IAB consent to " + AdNetwork.VERIZON + ": "
                + (consentAdsIAB.isApplied() ? "applies" : "not applies") + " "
                + "[" + consentAdsIAB.getConsentString() + "], "
                + "Personalized = " + consentAdsIAB.isPersonalized() + ", "
                + "us_privacy [" + consentAdsIAB.getUsPrivacyString() + "]");
        // Verizon takes one nested map. The gdpr entry holds consentMap with the IAB string under
        // "iab", the ccpa entry holds the us_privacy string, and a collectionMode entry is added
        // only in one case.
        Map<String, Object> privacyData = new HashMap<>();
        Map<String, Object> gdpr = new HashMap<>();
        Map<String, String> consentMap = new HashMap<>();
        consentMap.put("iab", consentAdsIAB.getConsentString());
        gdpr.put("consentMap", consentMap);
        Map<String, String> ccpa = new HashMap<>();
        ccpa.put("us_privacy", consentAdsIAB.getUsPrivacyString());
        // DoNotCollect is set only when consent applies and is not personalized. For example,
        // applied with personalized true, or not applied at all, leaves the key out.
        if (consentAdsIAB.isApplied() && !consentAdsIAB.isPersonalized()) {
            privacyData.put("collectionMode", "DoNotCollect");
        }
        privacyData.put("gdpr", gdpr);
        privacyData.put("ccpa", ccpa);
        VASAds.setPrivacyData(privacyData);

        logger.log("Sending IAB consent to " + AdNetwork.INNERACTIVE + ": "
                + "[" + consentAdsIAB.getConsentString() + "], "
                + "Personalized = " + consentAdsIAB.isPersonalized() + ", "
                + "us_privacy [" + consentAdsIAB.getUsPrivacyString() + "]");
        // Inneractive gets the personalized flag as its GDPR consent, with no separate applies
        // flag.
        InneractiveAdManager.setGdprConsent(consentAdsIAB.isPersonalized());
        InneractiveAdManager.setGdprConsentString(consentAdsIAB.getConsentString());
        InneractiveAdManager.setUSPrivacyString(consentAdsIAB.getUsPrivacyString());

        logger.log("Sending IAB consent to " + AdNetwork.BIDMACHINE + ": "
                + "[" + consentAdsIAB.getConsentString() + "], "
                + "Personalized = " + consentAdsIAB.isPersonalized() + ", "
                + "subjectToGDPR = " + consentAdsIAB.shouldShowConsent() + ", "
                + "usPrivacyString = " + consentAdsIAB.getUsPrivacyString());
        // BidMachine and InMobi receive shouldShowConsent, not isApplied, as the subject-to-GDPR
        // flag.
        BidMachine.setSubjectToGDPR(consentAdsIAB.shouldShowConsent());
        BidMachine.setConsentConfig(consentAdsIAB.isPersonalized(), consentAdsIAB.getConsentString());
        BidMachine.setUSPrivacyString(consentAdsIAB.getUsPrivacyString());

        logger.log("Sending IAB consent to " + AdNetwork.INMOBI + ": "
                + "[" + consentAdsIAB.getConsentString() + "], "
                + "Personalized = " + consentAdsIAB.isPersonalized() + ", "
                + "subjectToGDPR = " + consentAdsIAB.shouldShowConsent());
        InMobiRouter.updateConsent(consentAdsIAB.isPersonalized(), consentAdsIAB.shouldShowConsent(), consentAdsIAB.getConsentString());

        logger.log("Sending us_privacy consent to " + AdNetwork.AMAZON + ": " + "[" + consentAdsIAB.getUsPrivacyString() + "]");
        // Amazon receives only the US privacy string, which is stored in AmazonPrivacyStore.
        AmazonPrivacyStore.INSTANCE.setUsPrivacyString(consentAdsIAB.getUsPrivacyString());
    }
}
