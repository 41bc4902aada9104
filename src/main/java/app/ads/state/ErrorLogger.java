/*
 * Rx error consumer that logs a throwable through the given logger. Without a tag it logs at error
 * level with the throwable attached. With a tag it logs only "tag: message" as a warning and
 * leaves out the stack trace.
 */
package app.ads.state;

import app.sdk.log.Logger2;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer<Throwable> {
    public final Logger2 logger;
    public final String tag;

    @Override
    public final void accept(Throwable error) {
        if (this.tag == null) {
            Logger2 log = this.logger;
            StringBuilder sb = new StringBuilder();
            sb.append("Executing block finished with error: ");
            sb.append(error.getMessage());
            log.error(sb.toString(), error);
            return;
        }
        Logger2 log = this.logger;
        StringBuilder sb = new StringBuilder();
        sb.append(this.tag);
        sb.append(": ");
        sb.append(error.getMessage());
        log.warning(sb.toString());
    }

    public ErrorLogger(String tag, Logger2 logger) {
        this.tag = tag;
        this.logger = logger;
    }
}
