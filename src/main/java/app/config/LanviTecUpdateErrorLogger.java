/*
 * Logs a failed LanviTec request; updateLanviTecConfig then swallows the error, so a later config
 * update can try again.
 */
package app.config;

import config.module.ConfigModule;

import io.reactivex.functions.Consumer;

public final class LanviTecUpdateErrorLogger implements Consumer<Throwable> {
    public static final LanviTecUpdateErrorLogger INSTANCE = new LanviTecUpdateErrorLogger();

    @Override
    public final void accept(Throwable e) {
        ConfigModule.instance.error("LanviTecConfig: update failed", e);
    }
}
