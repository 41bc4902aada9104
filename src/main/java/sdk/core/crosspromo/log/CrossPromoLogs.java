package sdk.core.crosspromo.log;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

/**
 * Logger of the cross-promo (LanviTec) web pages, caches and reward timer, shared through the
 * static logger field.
 */
public final class CrossPromoLogs extends Logger2 {

    @NotNull
    public static final CrossPromoLogs logger = new CrossPromoLogs();

    private CrossPromoLogs() {
        super("CrossPromo", "com.lorrafen.crosspromo");
    }
}
