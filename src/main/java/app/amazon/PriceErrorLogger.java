/*
 * Shared consumer that logs a throwable from the Amazon slot price load as an error;
 * AmazonSlotController attaches it before onErrorComplete, so each error is recorded before it is
 * swallowed.
 */
package app.amazon;

import app.sdk.log.Logger2;
import app.sdk.ads.log.AdsLogger;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PriceErrorLogger<T> implements Consumer<Throwable> {
    public static final PriceErrorLogger INSTANCE = new PriceErrorLogger<>();


    @Override
    public final void accept(Throwable it) {
        Logger2 logger = AdsLogger.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        logger.error("Error on slot price controller initialization", it);
    }
}
