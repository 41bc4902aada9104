/*
 * Applies one app consent value to MoPub's PersonalInfoManager. It sets whether GDPR applies, then
 * grants or revokes consent only when MoPub's current status differs. When GDPR does not apply, it
 * asks for a sync instead.
 */
package app.consent;

import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.MoPubConsentRouter;
import com.mopub.common.privacy.PersonalInfoManager;

import com.app.ads.consent.log.DebugLog;
import app.consent.model.ConsentAdsDto;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public final class MoPubConsentAction implements Consumer<ConsentAdsDto> {

    public final PersonalInfoManager manager;

    public MoPubConsentAction(PersonalInfoManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(@NotNull ConsentAdsDto consentAds) {
        DebugLog.LOGGER.log("Sending consent to MoPub: applies=" + consentAds.isApplied() + ", consented=" + consentAds.canShowAds());
        MoPubConsentRouter.setGdprApplies(manager, consentAds.isApplied());

        // The status is read after setGdprApplies, so an EXPLICIT_YES or EXPLICIT_NO already held
        // is not sent again. Any other status leads to a grant or a revoke.
        ConsentStatus consentStatusMoPub = manager.getPersonalInfoConsentStatus();
        if (consentAds.isApplied()) {
            if (consentAds.canShowAds() && consentStatusMoPub != ConsentStatus.EXPLICIT_YES) {
                manager.grantConsent();
            } else if (!consentAds.canShowAds() && consentStatusMoPub != ConsentStatus.EXPLICIT_NO) {
                manager.revokeConsent();
            }
        } else {
            manager.requestSync(true);
        }
    }
}
