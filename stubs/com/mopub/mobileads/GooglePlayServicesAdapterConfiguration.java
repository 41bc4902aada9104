// Stand-in for a MoPub mediation adapter (not served here): only what this app calls. Serves no real ads.
package com.mopub.mobileads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

/** Holds the AdMob "npa" extras and adds them to AdMob requests. */
public class GooglePlayServicesAdapterConfiguration {

    private static final Bundle npaBundle = new Bundle();

    public static void setNpaBundle(String npa) {
        npaBundle.putString("npa", npa);
    }

    public static Bundle getNpaBundle() {
        return npaBundle;
    }

    public static AdRequest.Builder forwardNpaIfSet(AdRequest.Builder builder) {
        if (!npaBundle.isEmpty()) {
            builder.addNetworkExtrasBundle(AdMobAdapter.class, npaBundle);
        }
        return builder;
    }
}
