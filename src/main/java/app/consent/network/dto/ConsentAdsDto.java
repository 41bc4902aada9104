/*
 * Maps the consent_ads object of the server reply; Gson fills both strings from their iab_string
 * and ccpa_string keys, and ConsentResponse reads them through the getters.
 */
package app.consent.network.dto;

import com.google.gson.annotations.SerializedName;

public class ConsentAdsDto {

    @SerializedName("iab_string")
    private String iabString;
    @SerializedName("ccpa_string")
    private String ccpaString;

    public String getCcpaString() {
        return ccpaString;
    }

    public String getIabString() {
        return iabString;
    }

    @Override
    public String toString() {
        return "ConsentAdsDto{"
                + "iabString='" + iabString + '\''
                + ", ccpaString='" + ccpaString + '\''
        + '}';
    }
}
