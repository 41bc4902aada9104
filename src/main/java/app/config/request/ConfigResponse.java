/*
 * Immutable value holding the two version headers and the raw config body of one config reply.
 */
package app.config.request;

import org.jetbrains.annotations.NotNull;

public final class ConfigResponse {

    @NotNull
    public final String privacyPolicyVersion;
    @NotNull
    public final String termsVersion;
    @NotNull
    public final String config;

    public ConfigResponse(@NotNull String privacyPolicyVersion, @NotNull String termsVersion,
            @NotNull String config) {
        this.privacyPolicyVersion = privacyPolicyVersion;
        this.termsVersion = termsVersion;
        this.config = config;
    }

    /**
     * The no-argument form sets every field to an empty string, giving a response that isValid
     * reports as invalid.
     */
    public ConfigResponse() {
        this("", "", "");
    }

    @NotNull
    public final String getConfig() {
        return config;
    }

    /**
     * Valid only when both versions are non-empty; a reply missing either header still passes on
     * its config, but no consent ids are stored.
     */
    public final boolean isValid() {
        return privacyPolicyVersion.length() > 0 && termsVersion.length() > 0;
    }

    @NotNull
    public final String getPrivacyPolicyVersion() {
        return privacyPolicyVersion;
    }

    @NotNull
    public final String getTermsVersion() {
        return termsVersion;
    }

    @Override
    @NotNull
    public String toString() {
        return "ConfigResponse(privacyPolicyVersion=" + privacyPolicyVersion + ", termsVersion=" + termsVersion
                + ", config='" + config + "')";
    }
}
