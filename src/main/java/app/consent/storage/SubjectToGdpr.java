/*
 * Three GDPR applicability states, each carrying the string code that is written to preferences.
 */
package app.consent.storage;

/**
 * Values for SubjectToGDPR IAB key
 */
public enum SubjectToGdpr {
    CMPGDPRUnknown("-1"),
    CMPGDPRDisabled("0"),
    CMPGDPREnabled("1");

    private final String value;

    SubjectToGdpr(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
