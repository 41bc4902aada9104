/*
 * Holds the current impression id, starting from a fresh UuidId, and replaces it with a new UuidId
 * on each regenerate call; every change goes through setImpressionId, which logs the old and new
 * values at debug level.
 */
package ads.analytics.impression;

import app.ads.model.Identifiable;
import app.ads.model.UuidId;
import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

public final class ImpressionIdManager implements ImpressionIdProvider {

    public final Logger2 logger;

    @NotNull
    public Identifiable impressionId = new UuidId();

    public ImpressionIdManager(@NotNull Logger2 log) {
        this.logger = log;
    }

    /**
     * Replaces the stored impression id with a new one.
     */
    @Override
    public void regenerate() {
        setImpressionId(new UuidId());
    }

    public final void setImpressionId(Identifiable id) {
        // Logs before assigning, so the message shows the outgoing id first and then the incoming
        // one.
        logger.debug("Update ImpressionId: " + this.impressionId + "->" + id);
        this.impressionId = id;
    }

    @NotNull
    @Override
    public Identifiable getId() {
        return impressionId;
    }
}
