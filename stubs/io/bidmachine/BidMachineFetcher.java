// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads.
package io.bidmachine;

import java.util.Map;

public final class BidMachineFetcher {

    private BidMachineFetcher() {
    }

    /** No request here ever holds a bid, so there is nothing to fetch. */
    public static Map<String, String> fetch(AdRequest request) {
        return null;
    }

    public static final class MoPub {

        private MoPub() {
        }

        /** Joins the entries as MoPub keywords: key:value,key:value. */
        public static String toKeywords(Map<String, String> params) {
            StringBuilder keywords = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (keywords.length() > 0) {
                    keywords.append(',');
                }
                keywords.append(entry.getKey()).append(':').append(entry.getValue());
            }
            return keywords.toString();
        }
    }
}
