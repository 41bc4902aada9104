// Stand-in for a MoPub mediation adapter (not served here): only what this app calls. Serves no real ads.
package com.mopub.mobileads;

import com.mopub.common.MediationSettings;

import java.util.HashMap;
import java.util.Map;

public class FacebookMediationSettings implements MediationSettings {

    private final Map<String, String> settings;

    public FacebookMediationSettings(Map<String, String> settings) {
        this.settings = new HashMap<>(settings);
    }
}
