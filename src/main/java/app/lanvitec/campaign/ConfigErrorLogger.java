package app.lanvitec.campaign;

import app.lanvitec.log.LanviTecLogs;

public final class ConfigErrorLogger implements io.reactivex.functions.Consumer<Throwable> {
    public static final ConfigErrorLogger INSTANCE = new ConfigErrorLogger();

    @Override
    public final void accept(Throwable e) {
        // The error is only logged, not rethrown.
        LanviTecLogs.INSTANCE.error("Error on configUpdate", e);
    }
}
