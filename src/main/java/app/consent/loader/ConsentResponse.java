/*
 * Holds the parsed server reply to a consent request. Gson fills its consent_easy and consent_ads
 * objects, and the getters expose the four strings that ConsentManager stores.
 */
package app.consent.loader;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import app.consent.network.dto.ConsentAdsDto;
import app.consent.network.dto.ConsentEasyDto;

public class ConsentResponse {

    @SerializedName("consent_easy")
    private ConsentEasyDto consentEasy;
    @SerializedName("consent_ads")
    private ConsentAdsDto consentAds;

    /**
     * Gson uses this no-arg constructor, so when a reply lacks one of the objects, the empty DTO
     * stays and its getters return null instead of throwing.
     */
    public ConsentResponse() {
        this.consentEasy = new ConsentEasyDto();
        this.consentAds = new ConsentAdsDto();
    }

    public static ConsentResponse fromJson(String json) {
        // Gson returns null for an empty input string.
        return new Gson().fromJson(json, ConsentResponse.class);
    }

    public String getCcpaString() {
        return consentAds.getCcpaString();
    }

    public String getIabString() {
        return consentAds.getIabString();
    }

    public String getPolicyVersion() {
        return consentEasy.getPolicyVersion();
    }

    public String getTermsVersion() {
        return consentEasy.getTermsVersion();
    }

    @Override
    public String toString() {
        return "ConsentResponse{ "
                + "consentEasy=" + consentEasy + ", consentAds=" + consentAds + '}';
    }
}
