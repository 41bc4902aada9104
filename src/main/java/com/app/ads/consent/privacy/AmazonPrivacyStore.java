package com.app.ads.consent.privacy;

import java.util.Collections;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the IAB us_privacy string for Amazon, which takes it as a custom target of each bid request
 * rather than through an SDK call.
 */
public final class AmazonPrivacyStore {

    public static final AmazonPrivacyStore INSTANCE = new AmazonPrivacyStore();

    private static final String US_PRIVACY = "us_privacy";

    @Nullable
    private volatile String usPrivacyString;

    private AmazonPrivacyStore() {
    }

    @Nullable
    public String getUsPrivacyString() {
        return usPrivacyString;
    }

    public void setUsPrivacyString(@Nullable String value) {
        usPrivacyString = value;
    }

    /**
     * The custom targets to put on each Amazon bid request: us_privacy once a string is set, else
     * none.
     */
    @NotNull
    public Map<String, String> getConsentMap() {
        String value = usPrivacyString;
        if (value == null || value.length() == 0) {
            return Collections.emptyMap();
        }
        return Collections.singletonMap(US_PRIVACY, value);
    }
}
