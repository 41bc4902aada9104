/*
 * Logs any error from the config-update chain at error level with a fixed message, as one shared
 * stateless consumer.
 */
package app.lanvitec.campaign;

import sdk.core.crosspromo.log.CrossPromoLogs;

public final class ConfigErrorLogger implements io.reactivex.functions.Consumer<Throwable> {
    public static final ConfigErrorLogger INSTANCE = new ConfigErrorLogger();

    @Override
    public final void accept(Throwable e) {
        CrossPromoLogs.logger.error("Error on configUpdate", e);
    }
}
