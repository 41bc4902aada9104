/*
 * Turns stored consent codes into the text labels sent in consent requests.
 */
package app.consent.util;

public class ConsentStatusLabels {
    public static String consentStateName(boolean consentState) {
        // Here true means the user opted out, so it maps to "rejected"; ConsentManager uses it for
        // the do-not-sell option.
        return consentState ? "rejected" : "accepted";
    }

    public static String consentResultName(int consentState) {
        // Only 1 and -1 are decided; 0 and every other value give "unknown".
        switch (consentState) {
            case 1:
                return "accepted";
            case -1:
                return "rejected";
            default:
                return "unknown";
        }
    }

    public static String applicabilityName(int applicability) {
        // Codes 0, 1 and 2 have names; any other value gives "UNKNOWN".
        switch (applicability) {
            case 0:
                return "NOT_APPLIES";
            case 1:
                return "APPLIES";
            case 2:
                return "APPLIES_CA";
            default:
                return "UNKNOWN";
        }
    }
}
