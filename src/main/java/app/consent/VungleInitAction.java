/*
 * Action that only logs that Vungle's router finished initializing, just before Vungle consent
 * forwarding starts.
 */
package app.consent;

import com.app.ads.consent.log.DebugLog;

import io.reactivex.functions.Action;

public final class VungleInitAction implements Action {

    public static final VungleInitAction INSTANCE = new VungleInitAction();

    @Override
    public final void run() {
        DebugLog.LOGGER.log("Vungle is initialized, start consent forwarding");
    }
}
