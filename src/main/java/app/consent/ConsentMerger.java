package app.consent;

import com.mopub.common.privacy.ConsentStatus;

import app.consent.model.ConsentAdsDto;

import io.reactivex.functions.BiFunction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stateless. The shared INSTANCE serves as the combineLatest combiner in syncMoPubConsent.
 */
public final class ConsentMerger implements BiFunction<ConsentAdsDto, ConsentStatus, ConsentAdsDto> {

    public static final ConsentMerger INSTANCE = new ConsentMerger();

    // MoPub's own status only triggers a new emission; the app's consent is what gets forwarded.
    @NotNull
    @Override
    public ConsentAdsDto apply(@NotNull ConsentAdsDto consentAdsDto, @Nullable ConsentStatus consentStatusMo) {
        return consentAdsDto;
    }
}
