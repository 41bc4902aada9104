/*
 * Request body that Gson serializes for the consent POST: four version strings at the top level
 * plus two maps. consent_easy holds flat string values, while consent_ads mixes strings with
 * nested maps. ConsentManager fills it through the setters and put methods before ConsentApiClient
 * sends it.
 */
package app.consent.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class ConsentRequestDto {
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("build_number")
    private String buildNumber;
    @SerializedName("os_version")
    private String osVersion;
    @SerializedName("ads_module_version")
    private String adsModuleVersion;
    @SerializedName("consent_easy")
    private HashMap<String, String> consentEasy;
    /**
     * Values are typed Object so that strings from putAdsValue and maps from putAdsMap can share
     * one map; Gson writes a nested map as a JSON object, for example "gdpr": {"state": "unknown",
     * "date": ""}.
     */
    @SerializedName("consent_ads")
    private HashMap<String, Object> consentAds;

    public ConsentRequestDto() {
        this.consentEasy = new HashMap<>();
        this.consentAds = new HashMap<>();
    }

    /**
     * Putting an existing key replaces its value, which lets the same instance be refilled.
     */
    public void putAdsValue(String key, String value) {
        this.consentAds.put(key, value);
    }

    public void putAdsMap(String key, Map<String, String> value) {
        this.consentAds.put(key, value);
    }

    public void putEasyValue(String key, String value) {
        this.consentEasy.put(key, value);
    }

    public void setAdsModuleVersion(String adsModuleVersion) {
        this.adsModuleVersion = adsModuleVersion;
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
