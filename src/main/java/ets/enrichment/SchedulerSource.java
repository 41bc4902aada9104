package ets.enrichment;

import j.b.w;

import org.jetbrains.annotations.NotNull;

/** Scheduler provider for computation, io, background methods.
 *
 */
public interface SchedulerSource {

    @NotNull
    w computationScheduler();

    @NotNull
    w ioScheduler();

    /**
     * SchedulerProvider returns its computation scheduler here, not a separate one.
     */
    @NotNull
    w backgroundScheduler();
}
