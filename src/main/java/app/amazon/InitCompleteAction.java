/*
 * Shared action that logs the Amazon initialization message; AmazonSlotController runs it when the
 * price load completes, including after a load error has been turned into completion.
 */
package app.amazon;

import app.sdk.ads.log.AdsLogger;

import io.reactivex.functions.Action;

public final class InitCompleteAction implements Action {
    public static final InitCompleteAction INSTANCE = new InitCompleteAction();

    @Override
    public final void run() {
        String message = "[Amazon] Initialization complete.";
        AdsLogger.INSTANCE.info(message);
    }
}
