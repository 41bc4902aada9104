/*
 * Maps the consent_easy object of the server reply, holding the pp_rev and t_rev values;
 * ConsentManager stores them in the same preferences it later sends back in requests.
 */
package app.consent.network.dto;

import com.google.gson.annotations.SerializedName;

public class ConsentEasyDto {

    @SerializedName("pp_rev")
    private String policyVersion;
    @SerializedName("t_rev")
    private String termsVersion;

    /**
     * Fields stay null unless the JSON carries their keys.
     */
    public ConsentEasyDto() {
    }

    public String getPolicyVersion() {
        return policyVersion;
    }

    public String getTermsVersion() {
        return termsVersion;
    }

    @Override
    public String toString() {
        return "ConsentEasyDto{"
                + "policyVersion='" + policyVersion + '\''
                + ", termsVersion='" + termsVersion
                + '\''
        + '}';
    }
}
