// Stand-in for a MoPub mediation adapter (not served here): only what this app calls. Serves no real ads.
package com.mopub.mobileads;

import io.reactivex.Completable;

public final class VungleRouter {

    private VungleRouter() {
    }

    /** There is no Vungle SDK to wait for: completes at once. */
    public static Completable getInitCompletable() {
        return Completable.complete();
    }
}
