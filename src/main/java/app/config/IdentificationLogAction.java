/*
 * Logs at debug level once requestConfig's wait for the first ad id completes, just before the
 * config request starts.
 */
package app.config;

import config.module.ConfigModule;

import io.reactivex.functions.Action;

public final class IdentificationLogAction implements Action {
    public static final IdentificationLogAction INSTANCE = new IdentificationLogAction();

    @Override
    public final void run() {
        ConfigModule.instance.debug(
                "Identification. One of required IDs received"
        );
    }
}
