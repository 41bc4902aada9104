/*
 * Logs a fixed error line when the Firebase config request fails; the throwable itself is not
 * included in the message.
 */
package app.config.request;

import config.module.ConfigModule;

import io.reactivex.functions.Consumer;

public final class FirebaseErrorLogger implements Consumer<Throwable> {

    public static final FirebaseErrorLogger INSTANCE = new FirebaseErrorLogger();

    @Override
    public final void accept(Throwable t) {
        ConfigModule.instance.error("Error on FirebaseConfigRequest");
    }
}
