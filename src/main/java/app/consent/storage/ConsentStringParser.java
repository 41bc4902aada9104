/*
 * Decodes a URL-safe Base64 consent string into a bit string, reads purpose bits and vendor
 * consent bits from fixed offsets, and saves them to preferences together with the raw string.
 * updateConsent is the entry point: it stores GDPR applicability, then decodes, parses fields and
 * saves, in that order. Vendor consents arrive either as a plain bit field that is copied
 * directly, or as a list of single IDs and ranges that buildVendorConsents expands to one
 * character per vendor. Results are held in fields, so a parse that skips a step leaves earlier
 * values in place.
 */
package app.consent.storage;

import android.content.Context;
import android.util.Base64;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Parser for the IAB consent string; stores the parsed values in preferences.
 */

public class ConsentStringParser {

    public final Context context;

    /**
     * Starts as an empty string, so saving before any successful parse writes empty text rather
     * than null.
     */
    public String purposesString = "";
    /**
     * Count of vendors covered, which sets the length of vendorConsents in both encodings.
     */
    public int maxVendorId;
    public String vendorConsents = "";
    /**
     * Built only for range-encoded strings and null otherwise; buildVendorConsents reads it.
     */
    public ConsentHeader parsedConsent;

    public ConsentStringParser(Context context) {
        this.context = context;
        ConsentPreferences.setCmpPresent(context, true);
    }

    /**
     * Turns each byte into eight '0'/'1' characters, most significant bit first, by testing the
     * top bit and then shifting left; byte 0xA0 gives 10100000.
     */
    public final StringBuilder toBitString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            for (int i = 0; i < 8; i++) {
                sb.append((b & 0x80) == 0 ? 0 : 1);
                b <<= 1;
            }
        }
        return sb;
    }

    public final int parseBinary(String s) {
        // Reads the text as an unsigned base-2 number, e.g. "0000000000000101" is 5. Fields here
        // are at most 16 bits wide, so the result fits in an int.
        return Integer.parseInt(s, 2);
    }

    public final void buildVendorConsents() {
        // Collects every vendor ID named by an entry. A range whose start is greater than its end
        // adds nothing.
        List<Integer> boolConsentsList = new ArrayList<>();
        for (VendorRange vr : parsedConsent.getEntries()) {
            if (vr.getRangeFlag() == '0') {
                boolConsentsList.add(parseBinary(vr.getSingleVendorId()));
            } else {
                int startVendor = parseBinary(vr.getStartVendorId());
                int endVendor = parseBinary(vr.getEndVendorId());
                if (startVendor <= endVendor) {
                    for (int i = startVendor; i <= endVendor; i++) {
                        boolConsentsList.add(i);
                    }
                }
            }
        }
        vendorConsents = "";
        // Emits one character per ID from 1 to maxVendorId, and listed IDs get the opposite of the
        // default. With default '0', maxVendorId 4 and a range 2 to 3, the result is "0110".
        for (int g = 1; g <= maxVendorId; g++) {
            if (boolConsentsList.contains(g)) {
                vendorConsents += parsedConsent.getDefaultConsent() == '0' ? '1' : '0';
            } else {
                vendorConsents += parsedConsent.getDefaultConsent() == '0' ? '0' : '1';
            }
        }

    }

    public final void parseConsentFields(StringBuilder bitString) {
        // Fields sit at fixed bit offsets: purposes in bits 132 to 155, maxVendorId in 156 to 171,
        // and the encoding flag at 172. A string of 172 bits or fewer leaves every field
        // unchanged.
        if (bitString.length() > 172) {
            maxVendorId = parseBinary(bitString.substring(156, 172));
            char isRange = bitString.charAt(172);
            purposesString = bitString.substring(132, 156);
            if (isRange == '0') {
                // In the bit-field encoding one bit per vendor follows the flag, so with
                // maxVendorId 10 this takes bits 173 to 182.
                vendorConsents = bitString.substring(173, maxVendorId + 173);

            } else { // parse pieces of data
                // Range encoding needs the default bit at 173 and the 12-bit entry count at 174 to
                // 185 before any entry can be read.
                if (bitString.length() >= 186) {
                    parsedConsent = new ConsentHeader();
                    char defaultConsent = bitString.charAt(173);
                    parsedConsent.setDefaultConsent(defaultConsent);

                    int numEntries = parseBinary(bitString.substring(174, 186));
                    parsedConsent.setNumEntries(numEntries);

                    // Each entry is a flag bit followed by one 16-bit ID for a single vendor (17
                    // bits) or a start and end ID for a range (33 bits), so two single entries end
                    // at bit 220.
                    int index = 186; //start of the range entries
                    String startId;
                    String endId;
                    for (int e = 0; e < numEntries; e++) {
                        VendorRange vendorRange = new VendorRange();
                        parsedConsent.getEntries().add(vendorRange);
                        char rangeFlag = bitString.charAt(index);
                        vendorRange.setRangeFlag(rangeFlag);
                        index += 1;
                        if (rangeFlag == '0') {
                            startId = bitString.substring(index, 16 + index);
                            vendorRange.setSingleVendorId(startId);
                            index += 16;
                        } else {
                            startId = bitString.substring(index, 16 + index);
                            vendorRange.setStartVendorId(startId);
                            index += 16;
                            endId = bitString.substring(index, 16 + index);
                            vendorRange.setEndVendorId(endId);
                            index += 16;
                        }
                    }
                    // Runs only after every entry has been read, because it expands the whole
                    // entry list.
                    buildVendorConsents();
                }
            }
        }

    }

    public final void parseConsentString(String consentString) {

        String unixurl;
        byte[] decoded;
        try {
            // Maps the URL-safe alphabet back to standard Base64 ('_' to '/', '-' to '+') for
            // android.util.Base64 in DEFAULT mode.
            unixurl = consentString.replaceAll("_", "/");
            unixurl = unixurl.replaceAll("-", "+");
            // The raw string is saved before decoding, so it is kept even when decoding throws and
            // the method returns early.
            ConsentPreferences.setConsentString(context, consentString);
            decoded = Base64.decode(unixurl, Base64.DEFAULT);
        } catch (IllegalArgumentException exc) {
            String error = "Error parsing IABConsentString. " + exc.getLocalizedMessage();
            // On bad Base64 the parsed purpose and vendor entries in preferences keep their
            // previous values.
            return;
        }
        String consentInfo = "IABConsentString is " + unixurl;
        StringBuilder sb = toBitString(decoded);
        parseConsentFields(sb);
        // Saves whatever the fields now hold, including values from an earlier parse when this
        // string was too short to fill them.
        saveParsedConsent();

    }

    public final void saveParsedConsent() {
        ConsentPreferences.setParsedPurposeConsents(context, purposesString);
        ConsentPreferences.setParsedVendorConsents(context, vendorConsents);
    }

    public void updateConsent(Pair<String, SubjectToGdpr> pair) {
        // Applicability is written before parsing, so it is stored even when the consent string
        // fails to decode.
        ConsentPreferences.setSubjectToGdpr(context, pair.second);
        parseConsentString(pair.first);
    }

    public void setUspString(String usPrivacy) {
        ConsentPreferences.setUspString(context, usPrivacy);
    }

    /**
     * Inner data class for vendor consent string.
     */
    public class ConsentHeader {

        /**
         * The '0' or '1' read from bit 173; buildVendorConsents inverts it for listed vendors.
         */
        public char defaultConsent;

        /**
         * The parsing loop uses its own local count rather than this field.
         */
        public int numEntries;

        public List<VendorRange> entries;

        public char getDefaultConsent() {
            return defaultConsent;
        }

        public List<VendorRange> getEntries() {
            // Created on first access, so the parser can add entries without a separate setup
            // step.
            if (entries == null) {
                entries = new ArrayList<>();
            }
            return entries;
        }

        public void setDefaultConsent(char defaultConsent) {
            this.defaultConsent = defaultConsent;
        }

        public void setNumEntries(int numEntries) {
            this.numEntries = numEntries;
        }

        @Override
        public String toString() {
            return "\n" +
                    "defaultConsent=" + defaultConsent + "\n" +
                    "numEntries=" + numEntries + "\n"
                    + "entries=" + entries;

        }


    }

    /**
     * Class to represent vendor range pieces.
     */
    public class VendorRange {

        /**
         * '0' marks a single vendor held in singleVendorId; any other value marks a range held in
         * startVendorId and endVendorId.
         */
        public char rangeFlag;

        /**
         * IDs are kept as 16-character bit strings and only turned into numbers in
         * buildVendorConsents.
         */
        public String singleVendorId;

        public String startVendorId;

        public String endVendorId;

        public String getEndVendorId() {
            return endVendorId;
        }

        public char getRangeFlag() {
            return rangeFlag;
        }

        public String getSingleVendorId() {
            return singleVendorId;
        }

        public String getStartVendorId() {
            return startVendorId;
        }

        public void setEndVendorId(String endVendorId) {
            this.endVendorId = endVendorId;
        }

        public void setRangeFlag(char rangeFlag) {
            this.rangeFlag = rangeFlag;
        }

        public void setSingleVendorId(String singleVendorId) {
            this.singleVendorId = singleVendorId;
        }

        public void setStartVendorId(String startVendorId) {
            this.startVendorId = startVendorId;
        }

        @Override
        public String toString() {
            return "\n" +
                    "singleOrRange=" + rangeFlag + "\n" +
                    "singleVendorId=" + singleVendorId + "\n" +
                    "startVendorId=" + startVendorId + "\n" +
                    "endVendorId=" + endVendorId;
        }


    }
}
