/*
 * Does nothing with the config; initDefaultConfig subscribes with it because saving happens inside
 * its chain.
 */
package app.config;

import io.reactivex.functions.Consumer;

public final class EmptyConfigConsumer implements Consumer<String> {
    public static final EmptyConfigConsumer INSTANCE = new EmptyConfigConsumer();

    @Override
    public final void accept(String config) {
    }
}
